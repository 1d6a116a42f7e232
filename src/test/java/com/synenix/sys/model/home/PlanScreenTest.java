package com.synenix.sys.model.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.synenix.sys.AppTest;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CycleAction;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.manager.PlanManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the plan screen tests: the system's part in moving between screens, and reading the server. */
public abstract class PlanScreenTest extends AppTest {

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Starts an activity as the system does and keeps its controller, so it can be paused when it leaves. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Starts the activity the app asked for last. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextScreen();
        assertNotNull("nothing started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** After the app has finished an activity: the system pauses, stops and destroys it. */
    protected static void leave(Activity activity) {
        org.junit.Assert.assertTrue(activity.isFinishing());
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    protected static void giveBack(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        leave(callee);
    }

    /** Lets time pass (animations, delayed posts), then waits for the requests they start. */
    protected static void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /** The next screen of the app the app asked for (other apps' screens, such as the permission dialog, left out), or null. */
    protected static Intent nextScreen() {
        Intent next = nextStarted();
        while (next != null && next.getComponent() == null) next = nextStarted();
        return next;
    }

    /** The class name of the next screen of the app that was asked for, or null. */
    protected static String nextScreenName() {
        Intent next = nextScreen();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static void assertNothingStarted() {
        assertNull(nextScreen());
    }

    /** The row of a RecyclerView that holds the view. */
    protected static View rowOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The text shown under root, scrolling its lists as a user does until it comes into view (null if it never does). */
    protected static android.widget.TextView reveal(View root, String text) {
        android.widget.TextView found = findText(root, text);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            if (list.getAdapter() == null) continue;
            for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle();
                found = findText(root, text);
            }
        }
        return found;
    }

    private static List<RecyclerView> lists(View root, List<RecyclerView> out) {
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof RecyclerView) out.add((RecyclerView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) lists(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    protected static List<EditText> inputs(View root) {
        List<EditText> out = new ArrayList<>();
        if (root instanceof EditText) out.add((EditText) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(inputs(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    protected static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** What the plan list stores for the next screens when the user taps an official plan. */
    protected static void choose(String planId, String name, String type, boolean rm) {
        PlanManager.Plan plan = new PlanManager.Plan();
        plan.planId = planId;
        plan.planName = name;
        plan.planType = type;
        plan.RMCompute = rm;
        plan.isShowButton = true;
        PlanManager.clean();
        PlanManager.save(plan);
    }

    /** Starts an official plan for the logged-in user through the app's API, with 1RM 100/140/180 kg. */
    protected static void startOfficial(String planId) {
        Holder<Result<Object>> h = call(new Holder<Result<Object>>() {
        }, l -> APIStore.createPlan(planId, null, 100d, 140d, 180d, l));
        assertNull(h.error);
    }

    /** The days of the user's running official plan, as the server holds them. */
    protected static List<DailyTask> days(String planId) {
        Holder<Result<RxArray<DailyTask>>> h = call(new Holder<Result<RxArray<DailyTask>>>() {
        }, l -> APIStore.queryDailyTask(planId, l));
        assertNull(h.error);
        return h.value.data.res;
    }

    protected static List<CycleAction> weeks(String planId) {
        Holder<Result<RxArray<CycleAction>>> h = call(new Holder<Result<RxArray<CycleAction>>>() {
        }, l -> APIStore.queryCycleActionList(planId, l));
        if (h.error != null) return null;
        return h.value.data.res;
    }
}
