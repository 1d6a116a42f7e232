/*
 * Tests of the running six-week plan screen: its week list, a day's detail, the menu's items and
 * editing the three one-rep maxes. running creates plan 501 on the server with 1RM 100/140/180 kg,
 * stores it as the chosen plan, then opens the screen through open, so later screens can be
 * followed and left. legs reads the first day of the first week from the server again on each
 * call, so a test can compare weights before and after a change.
 */
package com.synenix.sys.model.home.conventional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synenix.sys.R;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.PlanScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Following the six-week plan and changing its one-rep maxes. */
public class CanditoPlanTest extends PlanScreenTest {

    /**
     * The plan must exist on the server and be chosen in PlanManager before the screen opens,
     * since the screen shows that plan.
     */
    private static PlantCanditoActivity running(String phone) {
        login(phone, "secret-1");
        startOfficial("501");
        choose("501", "六周力量计划", "CANDITO", true);
        return open(PlantCanditoActivity.class, PlantCanditoActivity.newIntent(app()));
    }

    /**
     * Each call taps tvMenu again and takes the item from the newest dialog, so a test can open
     * the menu twice.
     */
    private static View menu(PlantCanditoActivity screen, int item) {
        click(screen.findViewById(R.id.tvMenu));
        return ShadowDialog.getLatestDialog().findViewById(item);
    }

    /**
     * weeks returns null when the request fails, so this then throws instead of returning a day.
     */
    private static DailyTask legs() {
        return weeks("501").get(0).sportUserPlanDailyListVoList.get(0);
    }

    @Test
    public void theWeeksListTheDaysAndADayOpensToTraining() {
        PlantCanditoActivity screen = running("13910000701");
        View weeks = content(screen);
        assertNotNull(findText(weeks, "适应期"));
        assertNotNull(findText(weeks, "第2天"));
        assertFalse(rowOf(findText(weeks, "休息")).findViewById(R.id.btnLook).isShown());
        // The week header folds its days away on the first tap and shows them again on the second,
        // which the tap on day 1 below needs.
        click(findText(weeks, "第一周"));
        assertNull(findText(weeks, "第1天"));
        click(findText(weeks, "第一周"));

        click(rowOf(findText(weeks, "第1天")).findViewById(R.id.btnLook));
        PlantCanditoDetailActivity day = follow(PlantCanditoDetailActivity.class);
        assertEquals("下肢", ((TextView) day.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(findText(content(day), "杠铃深蹲"));
        // The server holds 112.5 kg for this action (see the edit test), and the detail shows it
        // as 112.
        assertNotNull(findText(content(day), "2 x 6次 x 112kg"));

        click(day.findViewById(R.id.btnScience));
        Intent training = nextScreen();
        assertEquals(ActionTrainActivity.class.getName(), training.getComponent().getClassName());
        // Training starts on the server's own id for this day, and the detail screen finishes as
        // it starts it.
        assertEquals(legs().sportUserPlanDailyId, training.getStringExtra("KEY_PLAN_DAILY_ID"));
        assertTrue(day.isFinishing());
    }

    @Test
    public void theMenuShowsTheDescriptionWithoutCreatingAndResetsTheProgress() {
        PlantCanditoActivity screen = running("13910000702");
        click(menu(screen, R.id.layCoupe));
        PlanConventionalActivity description = follow(PlanConventionalActivity.class);
        // Lets the description screen's delayed posts and requests finish before its texts are
        // read.
        waitFor(1000);
        assertNotNull(findText(content(description), "六周力量计划说明"));
        // Opened from a running plan's menu, the description hides its create button.
        assertEquals(View.GONE, description.findViewById(R.id.btnCreatePlan).getVisibility());

        click(menu(screen, R.id.laySetting));
        // The reset dialog is not dismissed by a tap outside it, so only its buttons close it.
        assertFalse(org.robolectric.Shadows.shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvReset));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newOneRepMaxesNeedAllThreeAndReweighThePlan() {
        PlantCanditoActivity screen = running("13910000801");
        click(menu(screen, R.id.layEdit));
        RMValueActivity edit = follow(RMValueActivity.class);
        View done = edit.findViewById(R.id.tvCompleteSet);
        List<EditText> maxes = inputs(content(edit));

        String[] asked = {"请输入杠铃卧推预测值", "请输入深蹲预测值", "请输入硬拉预测值"};
        String[] typed = {"110", "160", "200"};
        // Each tap on done with a field still empty shows the toast for the first empty one, in
        // the order bench, squat, deadlift; the loop then fills that field, so the tap after the
        // loop is the first with all three.
        for (int i = 0; i < 3; i++) {
            click(done);
            assertEquals(asked[i], ShadowToast.getTextOfLatestToast());
            maxes.get(i).setText(typed[i]);
        }
        // Before saving, the squat still weighs 112.5 kg: 80% of 140 is 112, rounded to the next
        // 2.5.
        assertEquals("112.5", legs().sportUserPlanDailyActionListVoList.get(0).actionInfoList.get(0).actionWeight);
        click(done);

        // 80% of 160 kg squat, 75% of 200 kg deadlift
        assertEquals("127.5", legs().sportUserPlanDailyActionListVoList.get(0).actionInfoList.get(0).actionWeight);
        // 75% of 200 is exactly 150, and 80% of 160 is 128, which goes to 127.5 on the 2.5 kg
        // step.
        assertEquals("150.0", legs().sportUserPlanDailyActionListVoList.get(1).actionInfoList.get(0).actionWeight);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theCalculatorKeepsTheFractionOfTheWeight() {
        PlantCanditoActivity screen = running("13910000802");
        click(menu(screen, R.id.layEdit));
        RMValueActivity edit = follow(RMValueActivity.class);
        // Inputs come in layout order, and index 1 is the squat.
        EditText squat = inputs(content(edit)).get(1);

        // squat from the calculator: 102.5 kg for 3 reps, 102.5 / (1.0278 - 0.0278 * 3) = 108.5
        click(rowOf(squat).findViewById(R.id.btnPredictiveValue));
        // The intent is kept so the calculator's result can be handed back against it.
        Intent asked = nextScreen();
        PlantMenuFormulaActivity formula = open(PlantMenuFormulaActivity.class, asked);
        ((EditText) formula.findViewById(R.id.editWeightVal)).setText("102.5");
        ((EditText) formula.findViewById(R.id.editTimeVal)).setText("3");
        click(formula.findViewById(R.id.btnSure));
        giveBack(edit, asked, formula);
        // 102.5 / 0.9444 is 108.53, which the field shows rounded to a whole 109.
        assertEquals("109", squat.getText().toString());
    }
}
