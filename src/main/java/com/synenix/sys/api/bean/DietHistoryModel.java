/*
 * Holds a user's plan and meal records from history, and converts each meal record into a
 * DietChild.
 */
package com.synenix.sys.api.bean;

import com.synenix.sys.api.enums.DietType;

import java.util.List;

public class DietHistoryModel {

    public UserPlan sportFoodUserPlan;
    public List<Item> sportFoodUserMealList;

    public static class Item {
        public String id;
        public String foodId;
        public String foodName; //食物名称
        public String foodImagePath; //食物图片
        public String foodTypeId; //食物种类
        public String foodTypeName; //食物种类
        public int mealType;
        public float fatNum;
        public float carbohydrateNum;
        public float proteinNum;
        public float calorieNum;
        public int userFoodPlanId;
        public float weight;
    }

    /**
     * Copies ids, names and meal type, then derives dietType from mealType through
     * DietType.getDietType, so mealType must be set first. The weight becomes specsWeight and the
     * *Num values become the rates. The result's kcal total is therefore weight times calorieNum,
     * so 200 and 0.5 give 100. unitRatio and isCollection keep their defaults.
     */
    public static DietChild toDietChild(Item item) {
        DietChild dietChild = new DietChild();
        dietChild.id = item.id;
        dietChild.foodId = item.foodId;
        dietChild.foodTypeId = item.foodTypeId;
        dietChild.foodImagePath = item.foodImagePath;
        dietChild.foodName = item.foodName;
        dietChild.foodTypeName = item.foodTypeName;
        dietChild.mealType = item.mealType;
        dietChild.dietType = DietType.getDietType(dietChild.mealType);

        dietChild.specsWeight = item.weight;
        dietChild.calorie = item.calorieNum;
        dietChild.fats = item.fatNum;
        dietChild.carbohydrate = item.carbohydrateNum;
        dietChild.protein = item.proteinNum;
        return dietChild;
    }
}
