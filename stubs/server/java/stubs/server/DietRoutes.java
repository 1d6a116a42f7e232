// Stand-in for the app's backend: diet (seeded foods and ratios, each user's daily plans, meals,
// custom foods and favourites).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubs.server.StubServer.Fail;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DietRoutes {

    /** foodDate, read with or without leading zeros in month and day (2026-12-9, 2026-12-09). */
    private static final DateTimeFormatter FOOD_DATE = DateTimeFormatter.ofPattern("y-M-d");
    private static final String[] PLAN_FIELDS = {"foodDate", "fatNum", "carbohydrateNum", "proteinNum",
            "useCalorieNum", "useFatNum", "useProteinNum", "useCarbohydrateNum"};
    private static final String[] FOOD_FIELDS = {"foodTypeId", "foodTypeName", "foodName", "foodImagePath",
            "specsWeight", "fats", "carbohydrate", "protein", "calorie"};

    private final StubServer s;
    private final Db db;

    DietRoutes(StubServer server) {
        s = server;
        db = server.db;
        s.route("food/plan/getSportFoodTypeList", r -> s.seed.getJSONArray("foodTypes"));
        s.route("food/plan/getSportFoodPlanGroup", r -> s.seed.getJSONArray("dietPlans"));
        s.route("food/plan/getSportFoodPlanNutrient", r -> {
            for (Object o : s.seed.getJSONArray("dietRatios")) {
                JSONObject ratio = (JSONObject) o;
                if (ratio.getString("categoryId").equals(r.need("categoryId")) && ratio.getString("planName").equals(r.need("planName"))) {
                    JSONObject out = Db.pick(ratio, "categoryName", "planName", "protein", "fat", "carbohydrate");
                    out.put("bodyWeight", latestWeight(r.uid));
                    return out;
                }
            }
            throw new Fail("饮食方案不存在");
        });
        s.route("food/plan/getSportFoodListByFoodType", r -> {
            String type = r.need("foodTypeId");
            boolean favourites = "收藏".equals(typeName(type));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : foods(r.uid)) {
                if (favourites ? favourite(r.uid, f.getString("foodName")) == null : !type.equals(f.getString("foodTypeId"))) continue;
                JSONObject child = f.clone();
                perGram(child, f.getDoubleValue("specsWeight"), "calorie", "fats", "carbohydrate", "protein");
                child.put("foodId", f.getString("id"));
                child.put("unitRatio", f.getJSONArray("specs") == null ? new JSONArray() : f.getJSONArray("specs"));
                child.remove("specs");
                child.remove("userId");
                if (r.has("userId")) child.put("isCollection", favourite(r.uid, f.getString("foodName")) != null);
                out.add(child);
            }
            return out;
        });
        s.route("food/plan/getSportFoodSpecsByFoodId", r -> {
            JSONObject f = food(r.need("foodId"), r.uid);
            if (f == null) throw new Fail("食物不存在");
            JSONArray specs = new JSONArray();
            if (f.getJSONArray("specs") != null) specs.addAll(f.getJSONArray("specs"));
            JSONObject base = new JSONObject(true);
            base.put("specsName", "克");
            base.put("specsWeight", 100);
            specs.add(0, base);
            return specs;
        });
        // --- daily plan
        s.route("food/plan/addSportFoodUserPlan", r -> {
            String date = r.need("foodDate");
            if (db.first("foodPlan", "userId", r.uid, "foodDate", date) != null) throw new Fail("当日饮食计划已存在");
            JSONObject plan = new JSONObject(true);
            plan.put("userId", r.uid);
            copyPlan(r, plan);
            return db.insert("foodPlan", plan).getString("id");
        });
        s.route("food/plan/updateSportFoodUserPlan", r -> {
            copyPlan(r, db.own("foodPlan", r.need("id"), r.uid));
            return null;
        });
        s.route("food/plan/getHistoryPlanDate", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : plans(r.uid)) {
                JSONObject d = new JSONObject(true);
                d.put("planId", p.getString("id"));
                d.put("foodDate", p.getString("foodDate"));
                out.add(d);
            }
            return out;
        });
        s.route("food/plan/getUserMealFood", r -> {
            JSONObject plan = db.first("foodPlan", "userId", r.uid, "foodDate", r.need("foodDate"));
            JSONObject out = new JSONObject(true);
            out.put("sportFoodUserPlan", plan);
            out.put("sportFoodUserMealList", plan == null ? new JSONArray() : meals(plan, r.uid));
            return out;
        });
        s.route("food/plan/getUserSportFoodPlanCount", r -> {
            JSONObject plan = db.first("foodPlan", "userId", r.uid, "foodDate", r.need("foodDate"));
            List<JSONObject> meals = plan == null ? new ArrayList<>() : meals(plan, r.uid);
            JSONObject sum = new JSONObject(true);
            sum.put("planId", plan == null ? null : plan.getString("id"));
            for (String k : new String[]{"calorieNum", "fatNum", "carbohydrateNum", "proteinNum"}) {
                sum.put(k, round(meals.stream().mapToDouble(m -> m.getDoubleValue(k) * m.getDoubleValue("weight")).sum()));
            }
            sum.put("mealCount", meals.size());
            return sum;
        });
        // --- meals
        s.route("food/plan/addSportFoodUserMeal", r -> addMeal(r.uid, r.p));
        s.route("food/plan/addUserFoodPlanByHistoryPlan", r -> {
            db.own("foodPlan", r.need("userPlanId"), r.uid);
            for (Object o : r.list("sportFoodUserMealList")) {
                JSONObject m = ((JSONObject) o).clone();
                m.put("userFoodPlanId", r.s("userPlanId"));
                addMeal(r.uid, m);
            }
            return null;
        });
        s.route("food/plan/updateSportFoodSpecs", r -> {
            JSONObject meal = db.own("meal", r.need("id"), r.uid);
            double w = r.d("weight", 0);
            if (w <= 0) throw new Fail("重量必须大于0");
            meal.put("weight", w);
            return null;
        });
        s.route("food/plan/deleteSportFoodSpecs", r -> {
            db.delete("meal", db.own("meal", r.need("mealId"), r.uid).getString("id"));
            return null;
        });
        // --- custom foods and favourites
        s.route("food/plan/addSportFoodCustom", r -> {
            JSONObject f = new JSONObject(true);
            f.put("userId", r.uid);
            for (String k : FOOD_FIELDS) f.put(k, r.s(k));
            r.need("foodName");
            if (r.d("specsWeight", 0) <= 0) throw new Fail("规格重量必须大于0");
            return db.insert("food", f).getString("id");
        });
        s.route("food/plan/addUserCollection", r -> {
            String name = r.need("foodName");
            if (favourite(r.uid, name) != null) throw new Fail("已收藏");
            JSONObject f = new JSONObject(true);
            f.put("userId", r.uid);
            for (String k : FOOD_FIELDS) f.put(k, r.s(k));
            db.insert("favourite", f);
            return null;
        });
        s.route("food/plan/getUsersLikeFood", r -> favourite(r.uid, r.need("foodName")) != null);
        s.route("food/plan/unsetUserLikeFood", r -> {
            JSONObject f = favourite(r.uid, r.need("foodName"));
            if (f == null) throw new Fail("未收藏");
            return db.delete("favourite", f.getString("id"));
        });
    }

    private void copyPlan(Req r, JSONObject plan) {
        for (String k : PLAN_FIELDS) if (r.has(k)) plan.put(k, r.p.get(k));
    }

    private List<JSONObject> plans(String uid) {
        List<JSONObject> rows = db.where("foodPlan", "userId", uid);
        rows.sort(Comparator.comparing((JSONObject p) -> LocalDate.parse(p.getString("foodDate"), FOOD_DATE)).reversed());
        return rows;
    }

    private Object addMeal(String uid, JSONObject in) {
        JSONObject plan = db.own("foodPlan", in.getString("userFoodPlanId"), uid);
        JSONObject food = food(in.getString("foodId"), uid);
        if (food == null) throw new Fail("食物不存在");
        int mealType = in.getIntValue("mealType");
        if (mealType < 1 || mealType > 7) throw new Fail("餐次不正确");
        double weight = Double.parseDouble(String.valueOf(in.get("weight")));
        if (weight <= 0) throw new Fail("重量必须大于0");
        JSONObject meal = new JSONObject(true);
        meal.put("userId", uid);
        meal.put("userFoodPlanId", plan.getString("id"));
        meal.put("foodId", food.getString("id"));
        meal.put("mealType", mealType);
        meal.put("weight", weight);
        return db.insert("meal", meal).getString("id");
    }

    /** The day's meals with the food's nutrients per gram (the app multiplies them by the weight). */
    private List<JSONObject> meals(JSONObject plan, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.where("meal", "userFoodPlanId", plan.getString("id"))) {
            JSONObject f = food(m.getString("foodId"), uid);
            if (f == null) continue;
            JSONObject item = Db.pick(m, "id", "foodId", "mealType", "userFoodPlanId", "weight");
            item.putAll(Db.pick(f, "foodName", "foodImagePath", "foodTypeId", "foodTypeName"));
            item.putAll(Db.pick(f, "calorie", "fats", "carbohydrate", "protein"));
            perGram(item, f.getDoubleValue("specsWeight"), "calorie", "fats", "carbohydrate", "protein");
            item.put("calorieNum", item.remove("calorie"));
            item.put("fatNum", item.remove("fats"));
            item.put("carbohydrateNum", item.remove("carbohydrate"));
            item.put("proteinNum", item.remove("protein"));
            out.add(item);
        }
        return out;
    }

    /** Seeded foods plus this user's custom ones. */
    private List<JSONObject> foods(String uid) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : s.seed.getJSONArray("foods")) {
            JSONObject f = ((JSONObject) o).clone();
            f.put("foodTypeName", typeName(f.getString("foodTypeId")));
            all.add(f);
        }
        all.addAll(db.where("food", "userId", uid));
        return all;
    }

    private JSONObject food(String id, String uid) {
        for (JSONObject f : foods(uid)) if (f.getString("id").equals(id)) return f;
        return null;
    }

    private JSONObject favourite(String uid, String foodName) {
        return db.first("favourite", "userId", uid, "foodName", foodName);
    }

    private String typeName(String id) {
        for (Object o : s.seed.getJSONArray("foodTypes")) {
            if (((JSONObject) o).getString("id").equals(id)) return ((JSONObject) o).getString("foodTypeName");
        }
        return null;
    }

    private double latestWeight(String uid) {
        return db.where("body", "userId", uid).stream().filter(b -> b.containsKey("weight"))
                .max(Comparator.comparing(b -> b.getString("createTime")))
                .map(b -> b.getDoubleValue("weight")).orElse(0d);
    }

    /** Nutrients stored per specsWeight grams, as the app reads them: per gram. */
    private static void perGram(JSONObject row, double specsWeight, String... keys) {
        for (String k : keys) row.put(k, row.getDoubleValue(k) / Math.max(1e-9, specsWeight));
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
