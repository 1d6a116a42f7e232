/*
 * Checks the screen that runs a started cycle plan. running() selects a plan and opens
 * CycleActionActivity, day() moves through the day strip, and page() finds the pager page now on
 * screen. Results from other screens are fed back with receiveResult, and days() reads the stored
 * plan days from the server to confirm what the taps changed.
 */
package com.synenix.sys.model.home.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.library.http.Result;
import com.app.library.util.DateUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.SelectAction;
import com.synenix.sys.api.manager.TrainingTaskManger;
import com.synenix.sys.model.action.SelectMultipleActionActivity;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.PlanScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Following a cycle plan day by day. */
public class CyclePlanTest extends PlanScreenTest {

    private static CycleActionActivity running(String planId, String name) {
        choose(planId, name, "ROUTINE", false);
        CycleActionActivity screen = open(CycleActionActivity.class, CycleActionActivity.newIntent(app()));
        // Half a second of looper time lets the strip and pager fill before the caller inspects
        // them.
        waitFor(500);
        return screen;
    }

    /** Taps a day in the day strip; returns the page of that day. */
    private static View day(Activity screen, int index) {
        RecyclerView strip = screen.findViewById(R.id.rcvActionDay);
        // A holder exists only for a laid-out position, so the strip is scrolled there and idled
        // before findViewHolderForAdapterPosition is called.
        strip.scrollToPosition(index);
        idle();
        click(strip.findViewHolderForAdapterPosition(index).itemView);
        waitFor(500);
        return page(screen);
    }

    /** The page of the day the pager is on. */
    private static View page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The pager keeps neighbouring pages as side-by-side children; the shown one starts at
            // the current item times the pager width. For example, item 2 in a 1080-pixel pager
            // sits at left 2160.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) return child;
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void todayShowsItsActionsTakesMoreAndStartsTraining() {
        login("13910000501", "secret-1");
        startOfficial("502");
        CycleActionActivity screen = running("502", "三分化增肌");
        // The strip holds three days for this plan.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rcvActionDay)).getAdapter().getItemCount());
        // The screen shows today's date in year/month/day form.
        assertNotNull(findText(content(screen), DateUtils.dateToString(System.currentTimeMillis(), "yyyy/MM/dd")));
        View today = page(screen);
        assertNotNull(findText(today, "推"));
        assertNotNull(findText(today, "2 x 10次 x 40kg"));

        click(today.findViewById(R.id.btnAddAction));
        Intent picker = nextScreen();
        assertEquals(SelectMultipleActionActivity.class.getName(), picker.getComponent().getClassName());
        // The picker itself is never built. Its result, one action with id 107, is delivered
        // straight to the screen as if the picker had returned.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(SelectMultipleActionActivity.KEY_RESULT_DATA, new SelectAction(null, null, "107")));
        idle();
        DailyTask first = days("502").get(0);
        // On the server, the first day now holds three actions, the added one among them.
        assertEquals(3, first.sportUserPlanDailyActionListVoList.size());
        assertNotNull(findText(page(screen), "跑步"));

        click(page(screen).findViewById(R.id.btnTraining));
        Intent training = nextScreen();
        assertEquals(ActionTrainActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(first.sportUserPlanDailyId, training.getStringExtra("KEY_PLAN_DAILY_ID"));
        // Starting training passes on the first day's id and closes the plan screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneWorkoutRunsAtATimeLaterDaysStayLockedRestDaysShowArticlesAndResetAsksFirst() {
        login("13910000502", "secret-1");
        startOfficial("503");
        CycleActionActivity screen = running("503", "5×5 力量计划");

        // With an ActionTask saved as the running workout, the training button has to refuse.
        TrainingTaskManger.save(new TrainingTaskManger.ActionTask());
        click(page(screen).findViewById(R.id.btnTraining));
        // Cleaned before the asserts, so a failing check does not leave the task saved for later
        // tests.
        TrainingTaskManger.clean();
        assertEquals("每次只能启动一个训练", ShadowToast.getTextOfLatestToast());
        assertNothingStarted();

        // Day index 1 is a rest day; it shows the plan's article row instead of actions.
        View rest = day(screen, 1);
        assertNotNull(findText(rest, "休息日~没有修炼安排哦！"));
        click(rowOf(findText(rest, "5×5 力量计划说明")));
        assertEquals(ArticleActivity.class.getName(), nextScreenName());

        // Day index 2 lies ahead of today, so its training is still locked.
        click(day(screen, 2).findViewById(R.id.btnTraining));
        assertEquals("训练将在当日解锁", ShadowToast.getTextOfLatestToast());
        assertNothingStarted();

        String first = days("503").get(0).sportUserPlanDailyId;
        // The first day is started and completed through the API, giving reset some progress to
        // clear.
        Result<DailyTask> record = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.startScience(first, l)).value;
        assertNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.completeStartScienceTask(record.data.dailyRecordVoId, 600, l)).error);
        click(screen.findViewById(R.id.tvReset));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Reset asks first, in a dialog that a tap outside cannot dismiss.
        assertFalse(shadowOf(ask).isCancelableOnTouchOutside());
        // Choosing to wait leaves the completed day as it was.
        click(ask.findViewById(R.id.tvWait));
        assertTrue(days("503").get(0).dailyIsComplete);
        click(screen.findViewById(R.id.tvReset));
        // Confirming clears the first day's completion on the server and closes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvReset));
        assertFalse(days("503").get(0).dailyIsComplete);
        assertTrue(screen.isFinishing());
    }
}
