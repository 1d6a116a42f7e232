/*
 * Tests of creating an official plan from its description screen, where the plan type and the RM
 * flag pick the flow. A routine plan without maxes is created at once and opens
 * CycleActionActivity. A routine plan with maxes first asks for three 5RM weights in
 * PlanSettingActivity, and the six-week plan asks for three 1RMs in AssistActionActivity, where
 * the calculator can fill a field and an action can be replaced, before opening
 * PlantCanditoActivity. Each test then reads what the server holds through days or weeks.
 */
package com.synenix.sys.model.home.conventional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.library.http.Result;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionRecord;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.model.home.PlanScreenTest;
import com.synenix.sys.model.home.cycle.CycleActionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Starting an official plan from its description, in its three flows. */
public class CreatePlanTest extends PlanScreenTest {

    /**
     * The wait lets the screen's delayed posts and the requests they start finish, so its name and
     * subtitle are filled before a test reads them.
     */
    private static PlanConventionalActivity description(String planId, String name, String type, boolean rm) {
        choose(planId, name, type, rm);
        PlanConventionalActivity screen = open(PlanConventionalActivity.class, PlanConventionalActivity.newIntent(app()));
        waitFor(1000);
        return screen;
    }

    /**
     * Reads only the first info entry of the given action.
     */
    private static String weight(DailyTask day, int action) {
        return day.sportUserPlanDailyActionListVoList.get(action).actionInfoList.get(0).actionWeight;
    }

    @Test
    public void aRoutinePlanIsCreatedAtOnceAndOpensItsDays() {
        login("13910000401", "secret-1");
        PlanConventionalActivity screen = description("502", "三分化增肌", "ROUTINE", false);
        assertEquals("三分化增肌", ((TextView) screen.findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals("三分化增肌说明", ((TextView) screen.findViewById(R.id.tvSubtitle)).getText().toString());

        click(screen.findViewById(R.id.btnCreatePlan));

        // follow fails unless the next started screen of the app is CycleActionActivity.
        follow(CycleActionActivity.class);
        assertTrue(screen.isFinishing());
        List<DailyTask> days = days("502");
        assertEquals(3, days.size());
        assertEquals("推", days.get(0).dailyTitle);
        // This plan sets its weights itself, since it takes no maxes.
        assertEquals("40", weight(days.get(0), 0));
    }

    @Test
    public void aFiveRepMaxPlanTakesTheThreeWeightsFirst() {
        login("13910000402", "secret-1");
        PlanConventionalActivity description = description("503", "5×5 力量计划", "ROUTINE", true);
        click(description.findViewById(R.id.btnCreatePlan));
        PlanSettingActivity screen = follow(PlanSettingActivity.class);
        View done = screen.findViewById(R.id.tvCompleteSet);
        List<EditText> weights = inputs(content(screen));

        weights.get(0).setText("80");
        weights.get(1).setText("100");
        // Done stays disabled until all three weights are filled.
        assertFalse(done.isEnabled());
        weights.get(2).setText("140");
        assertTrue(done.isEnabled());
        click(done);

        follow(CycleActionActivity.class);
        assertTrue(screen.isFinishing());
        List<DailyTask> days = days("503");
        // 90% of each 5RM, to 2.5 kg
        assertEquals("90.0", weight(days.get(0), 0));
        // Each weight is 90% of a 5RM on a 2.5 kg step: 80 gives 72, stored as 72.5.
        assertEquals("72.5", weight(days.get(0), 1));
        // 140 gives 126, which the 2.5 kg step makes 125.0.
        assertEquals("125.0", weight(days.get(2), 0));
    }

    @Test
    public void aSixWeekPlanNeedsTheThreeOneRepMaxes() {
        login("13910000403", "secret-1");
        PlanConventionalActivity description = description("501", "六周力量计划", "CANDITO", true);
        click(description.findViewById(R.id.btnCreatePlan));
        AssistActionActivity screen = follow(AssistActionActivity.class);
        View done = screen.findViewById(R.id.tvCompleteSet);
        List<EditText> maxes = inputs(content(screen));

        String[] asked = {"请输入杠铃卧推预测值", "请输入深蹲预测值", "请输入硬拉预测值"};
        String[] typed = {"100", "140", "180"};
        // Done names the first empty field in a toast, bench, squat, deadlift in turn, and the
        // loop fills it before the next tap.
        for (int i = 0; i < 3; i++) {
            click(done);
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            maxes.get(i).setText(typed[i]);
        }
        // A null from weeks means the server holds no such plan yet, so the three taps with a
        // field empty sent nothing.
        assertNull("sent before all three were given", weeks("501"));
        click(done);

        follow(PlantCanditoActivity.class);
        DailyTask legs = weeks("501").get(0).sportUserPlanDailyListVoList.get(0);
        // 80% of the 140 squat is 112, stepped up to 112.5.
        assertEquals("112.5", weight(legs, 0));
        // 75% of the 180 deadlift is 135.
        assertEquals("135.0", weight(legs, 1));
    }

    @Test
    public void theCalculatorAndAReplacedActionGoIntoTheSixWeekPlan() {
        login("13910000404", "secret-1");
        // The user's own action is created first, so the replace screen can offer it.
        ActionItem row = new ActionItem();
        row.actionName = "弹力带划船";
        row.actionTypeId = "2";
        row.actionToolId = "13";
        assertNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.createSingleAction(new ActionRecord(5), row, l)).error);
        PlanConventionalActivity description = description("501", "六周力量计划", "CANDITO", true);
        click(description.findViewById(R.id.btnCreatePlan));
        AssistActionActivity screen = follow(AssistActionActivity.class);
        List<EditText> maxes = inputs(content(screen));
        maxes.get(0).setText("100");
        maxes.get(1).setText("140");

        // deadlift from the calculator: 150 kg for 5 reps
        click(rowOf(maxes.get(2)).findViewById(R.id.btnPredictiveValue));
        Intent asked = nextScreen();
        PlantMenuFormulaActivity formula = open(PlantMenuFormulaActivity.class, asked);
        // With the weight left empty, the calculator shows a toast and returns nothing.
        click(formula.findViewById(R.id.btnSure));
        assertEquals("请输入举起重量", ShadowToast.getTextOfLatestToast());
        ((EditText) formula.findViewById(R.id.editWeightVal)).setText("150");
        ((EditText) formula.findViewById(R.id.editTimeVal)).setText("5");
        click(formula.findViewById(R.id.btnSure));
        giveBack(screen, asked, formula);
        // 150 / (1.0278 - 0.0278 * 5) = 150 / 0.8888 = 168.8, shown rounded to 169.
        assertEquals("169", maxes.get(2).getText().toString());

        // the pull-up replaced by the user's own rowing action
        click(rowOf(reveal(content(screen), "引体向上")).findViewById(R.id.btnReplace));
        // asked now holds the replace screen's intent, which its result is handed back against.
        asked = nextScreen();
        ReplaceActionActivity replace = open(ReplaceActionActivity.class, asked);
        click(rowOf(findText(content(replace), "弹力带划船")));
        click(replace.findViewById(R.id.tvConfirm));
        giveBack(screen, asked, replace);
        // The replaced name is searched again by scrolling, since the row may sit outside the
        // visible part.
        assertTrue(reveal(content(screen), "弹力带划船") != null);

        click(screen.findViewById(R.id.tvCompleteSet));

        follow(PlantCanditoActivity.class);
        DailyTask legs = weeks("501").get(0).sportUserPlanDailyListVoList.get(0);
        DailyTask upper = weeks("501").get(0).sportUserPlanDailyListVoList.get(2);
        // The deadlift 169 from the calculator gives 75% of 169 = 126.75, stepped to 127.5.
        assertEquals("127.5", weight(legs, 1));
        // Day index 2 holds the pull-up's slot, now the user's own rowing action.
        assertEquals("弹力带划船", upper.sportUserPlanDailyActionListVoList.get(1).actionName);
    }
}
