/*
 * Drives two ways into ActionTrainActivity. The first clicks "+" on MainActivity to open
 * BottomActivity, picks the free workout, and checks the new screen's empty record and the
 * server's single open plan. The second creates a record through APIStore and starts its timer. It
 * then minimises the screen with ivSlices and taps MainActivity's floating card to reopen it,
 * checking that the clock kept the 3 s that ran.
 */
package com.synenix.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.library.http.Result;
import com.app.library.widget.RxWatchView;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Cultivation;
import com.synenix.sys.api.bean.PlanPercent;
import com.synenix.sys.model.action.activity.ActionTrainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/** Starting a free workout from "+" and resuming a minimised workout from the floating card (native graphics: the clocks tick only in a shown window). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingEntryTest extends AppTest {

    @Test
    public void freeWorkoutFromThePlusButtonOpensANewEmptyRecord() {
        login("13909160001", "secret-16");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ivAddRecord));
        // The "+" click only requests BottomActivity; start() builds it from that request, as the
        // system would.
        BottomActivity sheet = start(BottomActivity.class, nextStarted());

        click(sheet.findViewById(R.id.btnScience));

        assertTrue(sheet.isFinishing());
        Intent next = nextStarted();
        assertEquals(ActionTrainActivity.class.getName(), next.getComponent().getClassName());
        ActionTrainActivity train = start(ActionTrainActivity.class, next);
        assertEquals("自由训练", ((TextView) train.findViewById(R.id.editName)).getText().toString());
        assertEquals("0", ((TextView) train.findViewById(R.id.tvTotalAction)).getText().toString());
        // The server is asked directly for open plans; exactly one, with the free-workout title,
        // shows that the screen opened a record there.
        List<PlanPercent> open = call(new Holder<Result<List<PlanPercent>>>() {
        }, APIStore::completePersonalTemplatePlanPercent).value.data;
        assertEquals(1, open.size());
        assertEquals("自由训练", open.get(0).dailyTitle);
    }

    @Test
    public void aMinimisedWorkoutResumesFromTheFloatingCardWithItsClock() {
        login("13909160002", "secret-16");
        MainActivity main = start(MainActivity.class);
        View card = main.findViewById(R.id.cardView);
        // The card stays hidden until a workout is minimised.
        assertFalse(card.isShown());
        String record = call(new Holder<Result<Cultivation>>() {
        }, APIStore::generativeCultivation).value.data.dailyRecordVoId;
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), record, 0L, ""));
        click(train.findViewById(R.id.ivStartTiming));
        // Three seconds of main-looper time pass with the timer running; the final offset check of
        // at least 3000 ms depends on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        click(train.findViewById(R.id.ivSlices));

        assertTrue(train.isFinishing());
        assertTrue(card.isShown());
        assertTrue(((RxWatchView) main.findViewById(R.id.rxWatchView)).isTiming());
        // a tap between two ticks of the card's clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        idle();
        // performClick is used instead of click(), which would move the clock a whole second.
        assertTrue(card.performClick());
        idle();

        assertFalse(card.isShown());
        Intent next = nextStarted();
        assertEquals(ActionTrainActivity.class.getName(), next.getComponent().getClassName());
        ActionTrainActivity resumed = start(ActionTrainActivity.class, next);
        RxWatchView clock = resumed.findViewById(R.id.rxWatchView);
        assertTrue(clock.isTiming());
        // The clock's text is the failure message, so a short offset also shows what the resumed
        // screen displayed.
        assertTrue(clock.getText().toString(), clock.getOffset() >= 3000);
    }
}
