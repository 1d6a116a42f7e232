/*
 * Drives the weekly cycle center under Robolectric. Templates are made through the app's API, the
 * screens are tapped to tick weekdays, and scheduled() reads the schedule back from the server one
 * day at a time. Each child screen is built with start(), from the intent the previous screen
 * queued. Because the lists refresh on delayed posts, pass() runs a simulated second of the main
 * looper before the visible rows are checked.
 */
package com.synenix.sys.model.home.cycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.enums.FolderType;
import com.synenix.sys.api.enums.WeekType;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Planning the week: templates scheduled on weekdays. */
public class CycleCenterTest extends AppTest {

    /**
     * Stays null in the test that opens the center directly. JUnit makes a new instance per test,
     * so a value never carries over from an earlier test.
     */
    private ActivityController<MainActivity> main;

    /** Ends MainActivity, whose pages listen on the app-wide bus and would answer later tests' events. */
    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void aTemplateIsScheduledOnTheTickedWeekdays() {
        login("13911000021", "secret-11");
        template("深蹲日");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity home = main.get();

        click(home.findViewById(R.id.layCycleCenter));
        // The tap only queues the intent; building the center from it is what shows the screen,
        // which is empty until something is scheduled.
        Activity center = start(CycleCenterActivity.class, nextStarted());
        assertEquals(View.VISIBLE, center.findViewById(R.id.layEmptyData).getVisibility());
        click(center.findViewById(R.id.tvAddCycle));
        // The center asks for the chooser's result, so the intent is taken from the for-result
        // queue of the center's own shadow.
        Activity choose = start(ChooseTemplateActivity.class, shadowOf(center).getNextStartedActivityForResult().intent);
        click(row(choose, "深蹲日"));
        Activity days = start(ChooseCycleActivity.class, nextStarted());
        click(days.findViewById(R.id.layCycle_1));
        click(days.findViewById(R.id.tvCycle_3));
        // The summary puts a space after each ticked day's name, hence the trailing blank after
        // Wednesday.
        assertEquals("周一 周三 ", ((TextView) days.findViewById(R.id.tvCycle)).getText().toString());
        click(days.findViewById(R.id.btnSave));

        assertTrue(days.isFinishing());
        // Saving writes to the server at once. Tuesday stays empty because only the first and
        // third boxes were ticked.
        assertEquals("深蹲日", scheduled(WeekType.MONDAY));
        assertEquals("深蹲日", scheduled(WeekType.WEDNESDAY));
        assertNull(scheduled(WeekType.TUESDAY));
        // The center reloads after the day chooser closes; the simulated second lets that reload
        // reach the right-hand list before it is read.
        pass();
        assertNotNull(findText(center.findViewById(R.id.rightRcv), "深蹲日"));
        click(row(center, "周二"));
        assertNull(findText(center.findViewById(R.id.rightRcv), "深蹲日"));
        click(row(center, "周三"));
        assertNotNull(findText(center.findViewById(R.id.rightRcv), "深蹲日"));
    }

    @Test
    public void stopUnticksTheStoredDaysAndSavesAnEmptyWeek() {
        login("13911000022", "secret-11");
        String planId = template("深蹲日");
        // The days are stored through the API beforehand, so the chooser has to preload them
        // rather than open blank.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.setCycleCenterArrangeWeek(planId, Arrays.asList(WeekType.MONDAY, WeekType.FRIDAY), l));
        Activity center = start(CycleCenterActivity.class);

        click(row(center, "深蹲日"));
        Activity days = start(ChooseCycleActivity.class, nextStarted());
        assertEquals("周一 周五 ", ((TextView) days.findViewById(R.id.tvCycle)).getText().toString());
        assertTrue(((CheckBox) days.findViewById(R.id.tvCycle_5)).isChecked());
        // Stop unticks all the days together, leaving the summary empty.
        click(days.findViewById(R.id.tvStop));
        assertEquals("", ((TextView) days.findViewById(R.id.tvCycle)).getText().toString());
        click(days.findViewById(R.id.btnSave));

        assertNull(scheduled(WeekType.MONDAY));
        assertNull(scheduled(WeekType.FRIDAY));
        pass();
        assertEquals(View.VISIBLE, center.findViewById(R.id.layEmptyData).getVisibility());
    }

    /** The name of the first template the server has scheduled on that day, or null. */
    private static String scheduled(WeekType day) {
        // The empty braces make an anonymous Holder subclass, which keeps the full generic result
        // type in its class signature.
        List<ActionFolder.CycleContent> plans = call(new Holder<Result<RxArray<ActionFolder.CycleContent>>>() {
        }, l -> APIStore.queryCycleCenterTemplatePlan(day, l)).value.data.res;
        // Only the first entry is read, so a day holding several templates would report just one
        // name.
        return plans.isEmpty() ? null : plans.get(0).planName;
    }

    /** A template in a new personal folder, made through the app's API; returns its plan id. */
    private static String template(String name) {
        // Each call makes a fresh personal folder to hold the template; the fixed folder name is
        // never checked.
        String folderId = call(new Holder<Result<String>>() {
        }, l -> APIStore.addFolder("腿日", FolderType.MY_TEMPLATES, l)).value.data;
        return call(new Holder<Result<ActionFolder.PlanDaily>>() {
        }, l -> APIStore.createActionTemplate(folderId, name, l)).value.data.planId;
    }

    private static void pass() {
        // Ten steps of 100 ms give one simulated second, running the delayed posts and animations
        // due within it before the final idle.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle();
    }

    private static View row(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
