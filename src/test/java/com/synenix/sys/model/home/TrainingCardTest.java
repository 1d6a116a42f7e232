/*
 * Each test signs in with its own phone number, builds a one-action template and schedules it for
 * today's weekday through the app's own API requests, then starts MainActivity and works its
 * training card. Screens the app starts are read with nextStarted, and a test either opens that
 * intent or only checks its class name. scheduleForToday chains its requests, each taking an id
 * from the one before.
 */
package com.synenix.sys.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.bean.Cultivation;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.enums.WeekType;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.action.MoreActionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;

/** Today's training card on Home, "see more", and one workout at a time. */
public class TrainingCardTest extends AppTest {

    @Test
    public void todaysScheduledWorkoutShowsOnTheCardAndTappingItContinues() {
        login("13909010001", "secret-01");
        scheduleForToday("胸部日", "101");
        MainActivity main = start(MainActivity.class);

        View card = main.findViewById(R.id.swipeLayout);
        assertTrue(card.isShown());
        assertEquals("胸部日", text(main, R.id.tvPlanName));
        // The count is 1 because scheduleForToday adds a single action.
        assertEquals("1", text(main, R.id.tvActionCount));
        click(main.findViewById(R.id.cardViewAction));

        Intent next = nextStarted();
        assertEquals(ActionTrainActivity.class.getName(), next.getComponent().getClassName());
        // Opening the intent the card started, not a new one, carries its extras into the training
        // screen, whose name field then shows the template's name.
        ActionTrainActivity train = start(ActionTrainActivity.class, next);
        assertEquals("胸部日", text(train, R.id.editName));
        assertNotNull(findText(train.getWindow().getDecorView(), "杠铃卧推"));
    }

    @Test
    public void seeMoreListsEveryWorkoutInProgress() {
        login("13909010002", "secret-01");
        scheduleForToday("腿部日", "101");
        // A second workout is generated through the API beside the scheduled one, so the list
        // shows both rows, and the one titled 自由训练 is opened below.
        call(new Holder<Result<Cultivation>>() {
        }, APIStore::generativeCultivation);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.btnSeeMore));

        MoreActionActivity more = start(MoreActionActivity.class, nextStarted());
        assertNotNull(findText(more.getWindow().getDecorView(), "腿部日"));
        // row climbs from the title to the list item, so the tap lands on the item view itself.
        click(row(findText(more.getWindow().getDecorView(), "自由训练")));
        assertEquals(ActionTrainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aMinimisedWorkoutKeepsTheCardFromStartingASecondOne() {
        login("13909010003", "secret-01");
        scheduleForToday("背部日", "101");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.cardViewAction));
        ActionTrainActivity train = start(ActionTrainActivity.class, nextStarted());
        // ivSlices minimises the running workout, and the loop that follows drains every intent
        // started so far, so the final null check sees only what the second tap starts.
        click(train.findViewById(R.id.ivSlices));
        while (nextStarted() != null) ;

        click(main.findViewById(R.id.cardViewAction));
        assertEquals("每次只能启动一个训练", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** A template with one action, scheduled on today's weekday (cycle centre), through the app's requests. */
    private static void scheduleForToday(String name, String actionId) {
        // The folder request returns the new folder's id in data, and the template is created
        // under it.
        String folder = call(new Holder<Result<String>>() {
        }, l -> APIStore.addFolder("我的模板", FolderType.MY_TEMPLATES, l)).value.data;
        // The answer carries both ids used below: sportUserPlanDailyId for adding the action and
        // planId for the weekly arrangement.
        ActionFolder.PlanDaily plan = call(new Holder<Result<ActionFolder.PlanDaily>>() {
        }, l -> APIStore.createActionTemplate(folder, name, l)).value.data;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.addTemplateAction(plan.sportUserPlanDailyId, actionId, "", "", l));
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so on a Wednesday (4)
        // this picks WeekType.values()[3]; it relies on WeekType declaring its constants in that
        // order.
        WeekType today = WeekType.values()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        assertNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.setCycleCenterArrangeWeek(plan.planId, Collections.singletonList(today), l)).error);
    }

    /** The list row a view sits in. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // The view must sit inside a RecyclerView, because the climb stops only at a direct child
        // of one.
        return view;
    }
}
