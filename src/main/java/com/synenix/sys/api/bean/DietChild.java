/*
 * One food item in a meal, with nutrient rates per unit of weight. Each total is a rate times a
 * weight. The no-argument getters use specsWeight, while each one-argument overload uses the
 * weight passed in instead. Every string is formatted with NumberUtil's PATTERN_DECIMAL_0.
 */
package com.synenix.sys.api.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.app.library.util.NumberUtil;
import com.synenix.sys.api.enums.DietType;

import java.io.Serializable;
import java.util.List;

public class DietChild implements Serializable {

    public String id;
    public String foodId;
    public String foodName; //食物名称
    public String foodImagePath; //食物图片
    public String foodTypeId; //食物种类
    public String foodTypeName; //食物种类
    public List<UnitRatio> unitRatio; // 包含了(多种食物规格和重量比)

    /**
     * Starts at 100, so rate-times-weight totals describe 100 g until another weight is assigned.
     */
    public float specsWeight = 100; //规格重量（单位g）
    public float calorie; //热量
    public float fats; //脂肪
    public float carbohydrate; //碳水化合物
    public float protein; //蛋白质
    public boolean isChecked; //是否被点击执过
    public boolean isCollection; //是否收藏

    public int mealType;
    public DietType dietType;

    /**
     * Builds the per-100 text from calorie times 100, then colors only the leading number with a
     * fixed color. The span end is valStr.length(), which is correct because the value starts the
     * text. Example: calorie 1.5 yields 150, and with valStr "150" the span covers characters 0 to
     * 3 of "150千卡/100克".
     */
    public SpannableStringBuilder getFormula() {
        String valStr = NumberUtil.format(calorie * 100f, NumberUtil.PATTERN_DECIMAL_0);
        String formula = String.format("%s千卡/%s克", valStr, 100);

        int color = Color.parseColor("#FA6521");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(formula);
        stringBuilder.setSpan(colorSpan, 0, valStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    public String getWeightStr() {
        return NumberUtil.format(specsWeight, NumberUtil.PATTERN_DECIMAL_0);
    }

    /**
     * 热量
     */
    private float getKcalVal() {
        // Example: specsWeight 200 and calorie 0.5 give 100.
        return specsWeight * calorie;
    }

    public String getKcalStr() {
        return NumberUtil.format(getKcalVal(), NumberUtil.PATTERN_DECIMAL_0);
    }
    /**
     * Uses val in place of specsWeight and leaves the stored weight untouched; the fat,
     * carbohydrate and protein overloads work the same way.
     */
    public String getKcalStr(float val) {
        return NumberUtil.format(val * calorie, NumberUtil.PATTERN_DECIMAL_0);
    }

    /**
     * 脂肪
     */
    private float getFatVal() {
        return specsWeight * fats;
    }

    public String getFatStr() {
        return NumberUtil.format(getFatVal(), NumberUtil.PATTERN_DECIMAL_0);
    }

    public String getFatStr(float val) {
        return NumberUtil.format(val * fats, NumberUtil.PATTERN_DECIMAL_0);
    }

    /**
     * 碳水化合物
     */
    private float getCompoundVal() {
        return specsWeight * carbohydrate;
    }

    public String getCompoundStr() {
        return NumberUtil.format(getCompoundVal(), NumberUtil.PATTERN_DECIMAL_0);
    }

    public String getCompoundStr(float val) {
        return NumberUtil.format(val * carbohydrate, NumberUtil.PATTERN_DECIMAL_0);
    }

    /**
     * 蛋白质
     */
    private float getProteinVal() {
        return specsWeight * protein;
    }

    public String getProteinStr() {
        return NumberUtil.format(getProteinVal(), NumberUtil.PATTERN_DECIMAL_0);
    }

    public String getProteinStr(float val) {
        return NumberUtil.format(val * protein, NumberUtil.PATTERN_DECIMAL_0);
    }

    /**
     * Names a serving size with its weight as a double, unlike the float specsWeight of the item.
     */
    public static class UnitRatio implements Serializable {
        public String specsName;
        public double specsWeight;
    }
}
