/*
 * Exercises the diet diary and its side screens: meals picked and weighed on a keypad dialog,
 * daily nutrient targets, custom foods, copying a past day, and favourites. Each test signs in a
 * new account in logIn. What the screens did is checked twice: in the stored rows looked up by
 * userId, and in the views. A screen that was started is brought up with follow(), which peeks at
 * the for-result request without consuming it. It is closed with back(), which consumes that
 * request and hands the finished screen's result code and data to its caller, so the two must be
 * called in that order.
 */
package com.synenix.sys.model.home.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.DietHistoryModel;
import com.synenix.sys.api.bean.DietModel;
import com.synenix.sys.api.bean.UserPlan;
import com.synenix.sys.api.enums.DietType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;


/** Diet diary (behind the membership gate on Home): meals, targets, custom foods, copying a day, favourites. */
public class DietActivityTest extends AppTest {

    /**
     * Static, so the counter survives the new instance JUnit makes for each test, and each test in
     * the run signs in a different account.
     */
    private static int users;
    /**
     * The signed-in account's id, used to pick out that account's stored rows.
     */
    private String userId;

    @Before
    public void logIn() {
        // %02d pads the counter to two digits, so 1 becomes 01; a hundredth test would add a third
        // digit.
        userId = signIn("139120000" + String.format("%02d", ++users), "secret-12").userId;
    }

    @Test
    public void logsAMealFromTheFoodPicker() {
        DietActivity diet = start(DietActivity.class);
        // Group 0 is the first meal of the day, stored as mealType 1.
        click(group(diet, 0).findViewById(R.id.btnAddTip));
        DietListActivity list = (DietListActivity) follow(diet);
        click(item(list, R.id.rightRcv, 0).findViewById(R.id.cardView));
        // The weighing dialog is found by its keypad, not by being the latest dialog shown.
        View dialog = dialogWith(R.id.layKeyBoard);
        // Switching to the bowl unit makes the keypad count bowls instead of grams.
        check(dialog.findViewById(R.id.rdbUnit2));
        assertEquals("一碗", ((TextView) dialog.findViewById(R.id.tvWeightUnit)).getText().toString());
        // Delete first clears what the field held, so the typed 2 is the whole amount: two bowls
        // show as 300 grams, which is 150 each.
        click(key(dialog, null));
        click(key(dialog, "2"));
        assertEquals("300", ((TextView) dialog.findViewById(R.id.tvCountGramVal)).getText().toString());
        click(dialog.findViewById(R.id.tvSure));
        // The list was started for a result; back() returns that result so the diary reloads its
        // meals.
        back(diet, list);

        JSONObject meal = rows("meal", "userId", userId).get(0);
        assertEquals("201", meal.getString("foodId"));
        assertEquals(1, meal.getIntValue("mealType"));
        // The weight is stored in grams whichever unit was picked.
        assertEquals(300.0, meal.getDoubleValue("weight"), 0);
        View row = item(group(diet, 0), R.id.rcv, 0);
        assertEquals("米饭", text(row, R.id.tvName));
        assertEquals("300克", text(row, R.id.tvWeight));
        // 348 kcal for 300 g works out to 116 kcal per 100 g of this food.
        assertEquals("348", text(diet.getWindow().getDecorView(), R.id.tvAllKcal));
    }

    @Test
    public void aLoggedMealCanBeResizedAndDeleted() {
        // The meal is logged before the diary opens, so it is already in the first group.
        String mealId = logMeal(today(0), "204", "50", DietType.MORNING);
        DietActivity diet = start(DietActivity.class);
        click(item(group(diet, 0), R.id.rcv, 0).findViewById(R.id.cardView));
        View dialog = dialogWith(R.id.layKeyBoard);
        while (text(dialog, R.id.tvWeight).length() > 0) click(key(dialog, null));
        click(key(dialog, "8"));
        click(key(dialog, "0"));
        click(dialog.findViewById(R.id.tvSure));
        // The new weight is saved as soon as the dialog is confirmed, without leaving the diary.
        assertEquals(80.0, rows("meal", "id", mealId).get(0).getDoubleValue("weight"), 0);
        assertEquals("80克", text(item(group(diet, 0), R.id.rcv, 0), R.id.tvWeight));

        click(item(group(diet, 0), R.id.rcv, 0).findViewById(R.id.tvDelete));
        // Deleting removes the stored row. The empty group then shows its add button again, and
        // the day's total drops to 0.
        assertTrue(rows("meal", "id", mealId).isEmpty());
        assertEquals(View.VISIBLE, group(diet, 0).findViewById(R.id.btnAddTip).getVisibility());
        assertEquals("0", text(diet.getWindow().getDecorView(), R.id.tvAllKcal));
    }

    @Test
    public void setsTheDailyTargets() {
        DietActivity diet = start(DietActivity.class);
        DietCustomRatioActivity ratio = (DietCustomRatioActivity) fromMenu(diet, R.id.tvProportion);
        type(ratio, R.id.editAllPat, "60");
        type(ratio, R.id.editAllCarbohydrate, "250");
        type(ratio, R.id.editAllProtein, "120");
        click(ratio.findViewById(R.id.btnConfirmChange));
        back(diet, ratio);

        JSONObject plan = rows("foodPlan", "userId", userId).get(0);
        // The targets are stored on today's plan, using the unpadded year-month-day form that
        // today() builds.
        assertEquals(today(0), plan.getString("foodDate"));
        assertEquals(60, plan.getIntValue("fatNum"));
        assertEquals(250, plan.getIntValue("carbohydrateNum"));
        assertEquals(120, plan.getIntValue("proteinNum"));
        assertEquals("60", text(diet.getWindow().getDecorView(), R.id.tvAllFat));
        assertEquals("250", text(diet.getWindow().getDecorView(), R.id.tvAllCompound));
    }

    @Test
    public void targetsNeedEachTotalOrABodyWeightForAPlan() {
        DietCustomRatioActivity ratio = start(DietCustomRatioActivity.class,
                DietCustomRatioActivity.newIntent(app(), new DietModel(0, 0, 0)));
        // An empty fat total is refused with a toast, and the screen stays open.
        type(ratio, R.id.editAllPat, "");
        click(ratio.findViewById(R.id.btnConfirmChange));
        assertEquals("请脂肪重量", ShadowToast.getTextOfLatestToast());
        assertFalse(ratio.isFinishing());

        // The body-weight field is blanked so that the plan chips have to refuse.
        type(ratio, R.id.editBodyWeight, "");
        // The first chip of the inner list inside the first row of the outer list.
        View chip = item(item(ratio, R.id.rcv, 0), R.id.rcv, 0);
        assertEquals("训练日", text(chip, R.id.tvWeek));
        click(chip);
        assertEquals("请输入当前体重", ShadowToast.getTextOfLatestToast());

        // With 70 kg entered, the same chip opens a plan detail dialog instead.
        type(ratio, R.id.editBodyWeight, "70");
        click(chip);
        View dialog = dialogWith(R.id.tvTitleDetail);
        assertEquals("增肌", text(dialog, R.id.tvTitleDetail));
        click(dialog.findViewById(R.id.tvSure));
        DietModel result = (DietModel)
                shadowOf(ratio).getResultIntent().getSerializableExtra("KEY_RESULT");
        // For 70 kg this is 1 g fat, 5 g carbohydrate and 2 g protein per kilogram, giving 70, 350
        // and 140.
        assertEquals(70f, result.allFat, 0.01);
        assertEquals(350f, result.allCarbohydrate, 0.01);
        assertEquals(140f, result.allProtein, 0.01);
    }

    @Test
    public void addsACustomFood() {
        DietListActivity list = start(DietListActivity.class, DietListActivity.newIntent(app(), "今天-早餐", DietType.MORNING));
        // Left row 3 selects the category the new food is stored under, foodTypeId 4.
        click(item(list, R.id.leftRcv, 3));
        click(list.findViewById(R.id.layoutCustomDiet));
        DietCustomActivity custom = (DietCustomActivity) follow(list);
        type(custom, R.id.editFoodName, "蛋白棒");
        type(custom, R.id.editSpecsWeight, "50");
        type(custom, R.id.editFats, "5");
        type(custom, R.id.editCarbohydrate, "20");
        type(custom, R.id.editProtein, "15");
        type(custom, R.id.editCalorie, "200");
        click(custom.findViewById(R.id.tvSave));
        back(list, custom);

        JSONObject food = rows("food", "userId", userId).get(0);
        assertEquals("蛋白棒", food.getString("foodName"));
        assertEquals("4", food.getString("foodTypeId"));
        View row = item(list, R.id.rightRcv, 0);
        assertEquals("蛋白棒", text(row, R.id.tvName));
        // The formula is scaled to 100 g: 200 kcal per 50 g becomes 400 kcal per 100 g.
        assertEquals("400千卡/100克", text(row, R.id.tvFormula));
    }

    @Test
    public void aCustomFoodNeedsAName() {
        DietCustomActivity custom = start(DietCustomActivity.class, DietCustomActivity.newIntent(app(), "4", "自定义"));
        type(custom, R.id.editSpecsWeight, "50");
        click(custom.findViewById(R.id.tvSave));
        assertEquals("请输入食物的名称", ShadowToast.getTextOfLatestToast());
        // When the name is missing, nothing is stored and the screen stays open.
        assertTrue(rows("food", "userId", userId).isEmpty());
        assertFalse(custom.isFinishing());
    }

    @Test
    public void copiesMealsFromAPreviousDay() {
        logMeal("2024-12-16", "203", "120", DietType.NOONING);
        logMeal("2024-12-9", "204", "50", DietType.MORNING); // older, though it sorts later as text

        DietActivity diet = start(DietActivity.class);
        DietHistoryActivity history = (DietHistoryActivity) fromMenu(diet, R.id.tvRecord);
        // The first group shown is the lunch from the 16th, so the history orders days by date
        // rather than by their text.
        View noon = item(history, R.id.groupRcv, 0);
        assertEquals("午餐", text(noon, R.id.tvTitle));
        assertEquals("鸡胸肉", text(item(noon, R.id.childRcv, 0), R.id.chkName));
        click(history.findViewById(R.id.tvSelectAll));
        // Select all counts one food, the shown day's meal only.
        assertEquals("1", text(history.getWindow().getDecorView(), R.id.tvCountNum));
        click(history.findViewById(R.id.laySelectCopy));
        back(diet, history);

        // Today's plan is found by its date, and the copied meal by that plan's id.
        JSONObject todayPlan = rows("foodPlan", "userId", userId, "foodDate", today(0)).get(0);
        JSONObject copy = rows("meal", "userFoodPlanId", todayPlan.getString("id")).get(0);
        assertEquals("203", copy.getString("foodId"));
        // The copy keeps its meal type, so it lands in the lunch group at index 1.
        assertEquals(2, copy.getIntValue("mealType"));
        assertEquals(120.0, copy.getDoubleValue("weight"), 0);
        assertEquals("鸡胸肉", text(item(group(diet, 1), R.id.rcv, 0), R.id.tvName));
    }

    @Test
    public void favouritesAndUnfavouritesAFood() {
        DietListActivity list = start(DietListActivity.class, DietListActivity.newIntent(app(), "今天-早餐", DietType.MORNING));
        click(item(list, R.id.rightRcv, 0).findViewById(R.id.cardView));
        View dialog = dialogWith(R.id.chbCollect);
        // Ticking the collect box stores the favourite at once, before the dialog is closed.
        check(dialog.findViewById(R.id.chbCollect));
        assertEquals(1, rows("favourite", "userId", userId, "foodName", "米饭").size());
        click(dialog.findViewById(R.id.tvCancel));

        // Left row 4 lists favourites, which now hold exactly this one food.
        click(item(list, R.id.leftRcv, 4));
        View row = item(list, R.id.rightRcv, 0);
        assertEquals("米饭", text(row, R.id.tvName));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rightRcv)).getAdapter().getItemCount());
        click(row.findViewById(R.id.cardView));
        CheckBox collect = dialogWith(R.id.chbCollect).findViewById(R.id.chbCollect);
        assertTrue(collect.isChecked());
        // Unticking the box removes the favourite again.
        check(collect);
        assertTrue(rows("favourite", "userId", userId).isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs a meal for a day through the app's requests (the day's plan first), returning the meal's id. */
    private static String logMeal(String day, String foodId, String grams, DietType meal) {
        // A meal needs a day's plan to belong to, so the plan is created first and its id is read
        // back by date.
        UserPlan plan = new UserPlan();
        plan.foodDate = day;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addDietPlanNutrient(plan, l));
        String planId = call(new Holder<Result<DietHistoryModel>>() {
        }, l -> APIStore.getDietPlanByDay(day, l)).value.data.sportFoodUserPlan.id;
        // The meal id comes back as an untyped value; String.valueOf turns it into text, and a
        // null would become the word null.
        return String.valueOf(call(new Holder<Result<Object>>() {
        }, l -> APIStore.addDailyDiet(planId, "", foodId, grams, meal, l)).value.data);
    }

    /** Taps a check box or radio button (they toggle without a click listener). */
    private static void check(View box) {
        // The clock moves one second before each toggle, so successive toggles are at least a
        // second apart in app time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        box.performClick();
        idle();
    }

    private static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        // Calendar months count from 0, hence the +1. No part is padded, so month 12, day 9 comes
        // out as 12-9, the same form the tests pass to logMeal.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private static View group(DietActivity diet, int index) {
        return item(diet, R.id.rcv, index);
    }

    /** The keypad key typing the given text, or the delete key for null. */
    private static View key(View dialog, String text) {
        ViewGroup pad = dialog.findViewById(R.id.layKeyBoard);
        for (int i = 0; i < pad.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) pad.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View k = row.getChildAt(j);
                // A digit key is matched by its tag. For null, the first child that is not a
                // TextView is taken, so no other non-TextView key may come before delete.
                if (text == null ? !(k instanceof TextView) : text.equals(k.getTag())) return k;
            }
        }
        throw new AssertionError("no key " + text);
    }

    /** Opens the diary's settings menu and taps one of its entries, following the screen it opens. */
    private static Activity fromMenu(DietActivity diet, int entry) {
        click(diet.findViewById(R.id.ivSetting));
        // The menu is a popup window, reached through the application's latest popup rather than
        // the activity's view tree.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(entry));
        return follow(diet);
    }

    /** Starts the activity the given one asked for, as the system would. */
    private static Activity follow(Activity from) {
        // Peeking leaves the request queued, so back() can take it later and deliver the result to
        // the right caller.
        ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        try {
            // The class is loaded from the intent's component name; a name that cannot be loaded
            // fails the test as an AssertionError.
            Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(type, next.intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished activity's result back to the one that started it. */
    private static void back(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        // Consumes the request that follow() peeked at; its intent is handed back so the caller
        // can match the result to that request.
        ShadowActivity.IntentForResult request = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private static View dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first, so the topmost showing dialog that holds the view wins over older
        // or dismissed ones.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d.getWindow().getDecorView();
        }
        throw new AssertionError("no dialog with " + id);
    }
}
