/*
 * Converts weights between kilograms and pounds and turns a set's weight and reps into a capacity
 * figure. That figure is rounded through NumberUtil's one-decimal pattern and parsed back to a
 * double. The plain formula is weight in kg times reps; the body-weight variant subtracts the
 * assist weight from the body weight for each rep. All inputs arrive as strings parsed by
 * ValueUtil, so malformed values count as 0.
 */
package com.synenix.sys.comm.utils;

import android.text.TextUtils;

import com.app.library.util.NumberUtil;
import com.synenix.sys.api.enums.WeightUnitType;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WeightUnitUtil {

    /**
     * @return true:Kg false:lbs
     */
    public static boolean isKGUnit(String unit) {
        // Uses a substring match, so any unit text containing the KG name counts as kilograms.
        return ValueUtil.toString(unit).contains(WeightUnitType.KG.name);
    }

    public static String changeUnitVal(String weight, String unit) {
        double val;
        RoundingMode roundingMode;
        // For kg input, exactly 1 maps to "2". Other values are multiplied by 2.2065 and cut down
        // to one decimal: 20 gives 44.13 and then "44.1", and 10 gives 22.065 and then "22".
        if (isKGUnit(unit)) {
            // 等于kg
            if (ValueUtil.toDouble(weight) == 1) {
                return "2";
            }

            // 选取最大值
            val = 2.2065;
            roundingMode = RoundingMode.DOWN;
        } else {
            // 等于 lbs
            if (ValueUtil.toDouble(weight) == 2) {
                return "1";
            }

            // 选取最小值
            val = 0.4532;
            roundingMode = RoundingMode.UP;
        }

        double ret = ValueUtil.toDouble(weight) * val;
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(roundingMode);
        return df.format(ret);
    }

    /**
     * 容量计算
     */
    public static double computingCapacity(String volume, String unit, String times) {
        if (TextUtils.isEmpty(ValueUtil.toString(volume))) return 0;
        if (TextUtils.isEmpty(ValueUtil.toString(unit))) return 0;
        // Pounds are scaled by 0.4536, so volume 20 lbs with times 10 gives 0.4536 × 20 × 10 =
        // 90.72 before formatting. times goes through toInteger, so "8.5" counts as 8.
        double s = WeightUnitUtil.isKGUnit(unit) ? 1 : 0.4536;
        double d = s * ValueUtil.toDouble(volume) * ValueUtil.toInteger(times);
        String result = NumberUtil.format(d, NumberUtil.PATTERN_DECIMAL_1);
        return  ValueUtil.toDouble(result);
    }

    /**
     * 容量计算
     */
    public static double computingCapacity(String volume, String unit, String times, String bodyWeight) {
        if (TextUtils.isEmpty(ValueUtil.toString(volume))) return 0;
        if (TextUtils.isEmpty(ValueUtil.toString(unit))) return 0;
        // Only a unit exactly equal to the LBS name is converted, using changeUnitVal's rounded-up
        // pound-to-kilogram rule; body weight is used as given. For example, body 70, volume 20 kg
        // and times 10 give 700 - 200 = 500, and the result is negative when the assist weight
        // exceeds body weight.
        volume = WeightUnitType.LBS.name.equals(unit) ? changeUnitVal(volume, unit) : volume;
        double d = ValueUtil.toInteger(times) * ValueUtil.toDouble(bodyWeight) - ValueUtil.toInteger(times) * ValueUtil.toDouble(volume);
        String result = NumberUtil.format(d, NumberUtil.PATTERN_DECIMAL_1);
        return  ValueUtil.toDouble(result);
    }
}
