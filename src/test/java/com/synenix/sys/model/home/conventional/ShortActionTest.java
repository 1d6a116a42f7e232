/*
 * Tests dragging one training day onto the next in the adjust screen of a running routine plan,
 * and checks that the server swaps the days' titles while each date stays in its slot. touch
 * builds a single motion event at a row's horizontal centre with the gesture's shared down time,
 * hands it to the list and runs the main looper. dragOntoNext presses, waits for the long press,
 * moves and releases, so the list's drag handling sees a full gesture.
 */
package com.synenix.sys.model.home.conventional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synenix.sys.R;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.model.home.PlanScreenTest;
import com.synenix.sys.model.home.cycle.CycleActionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** Swapping training days of a running plan. */
public class ShortActionTest extends PlanScreenTest {

    private static void touch(View list, int action, View row, float y, long down) {
        // Every event of one gesture reuses the same down time; only the event time moves forward.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, row.getWidth() / 2f, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses a row and drags it a little past the next one. */
    private static void dragOntoNext(RecyclerView list, int index) {
        View row = list.getChildAt(index), target = list.getChildAt(index + 1);
        // The drop point lies 4 px past where the next row's centre would be: with rows at tops 0
        // and 120, 120 high, from is 60 and to is 184.
        float from = row.getTop() + row.getHeight() / 2f, to = from + target.getTop() - row.getTop() + 4;
        long down = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, row, from, down);
        // Moving the clock a full second passes the system's long-press timeout, so the press
        // turns into a drag.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        // Three moves 50 ms apart, all to the same point, let the drag follow before the release.
        for (int step = 0; step < 3; step++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            touch(list, MotionEvent.ACTION_MOVE, row, to, down);
        }
        touch(list, MotionEvent.ACTION_UP, row, to, down);
        // Lets the requests the drop starts finish, so days reads the new order.
        idle();
    }

    @Test
    public void aDayDraggedOntoAnotherSwapsWithItAndThePlanFollows() {
        login("13910000601", "secret-1");
        startOfficial("502");
        choose("502", "三分化增肌", "ROUTINE", false);
        CycleActionActivity plan = open(CycleActionActivity.class, CycleActionActivity.newIntent(app()));
        click(plan.findViewById(R.id.btnAdjust));
        ShortActionActivity screen = follow(ShortActionActivity.class);
        List<DailyTask> before = days("502");
        RecyclerView right = screen.findViewById(R.id.rcvRight);
        assertNotNull(findText(right.getChildAt(0), "推"));

        dragOntoNext(right, 0);

        List<DailyTask> after = days("502");
        assertEquals("拉", after.get(0).dailyTitle);
        assertEquals("推", after.get(1).dailyTitle);
        // Titles move while dates stay, so the first slot keeps its date.
        assertEquals(before.get(0).dateTime, after.get(0).dateTime);
        click(screen.findViewById(R.id.btnSave));
        // leave asserts the screen is finishing after save, then pauses, stops and destroys it.
        leave(screen);
        assertNotNull(findText(content(plan), "拉"));
    }
}
