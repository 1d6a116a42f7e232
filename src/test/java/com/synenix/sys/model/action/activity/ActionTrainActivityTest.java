/*
 * Drives the training screen end to end under Robolectric. Each test logs in with its own phone
 * number and creates a free workout through the app's requests. It then opens ActionTrainActivity
 * on that record and works its views and number pad. Finally it reads the record back with
 * queryStartScienceActionData to check what was saved. The helpers newRecord, customAction and
 * task wrap those request calls, so setup happens before the activity starts and checks on saved
 * data happen after it finishes or after the main looper is idled. Dialogs and popups are reached
 * as the latest one shown, so each step must open its dialog before the next lookup.
 */
package com.synenix.sys.model.action.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.PhoneMedia;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionRecord;
import com.synenix.sys.api.bean.Cultivation;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.SelectAction;
import com.synenix.sys.model.action.SelectMultipleActionActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Training a workout, sharing it, and the checks they rest on (native graphics: the stopwatch ticks only in a shown window). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionTrainActivityTest extends AppTest {

    @Test
    public void trainAWorkoutRecordsASetTimesItAndFinishes() {
        login("13909150001", "secret-15");
        String record = newRecord("101");
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), record, 0L, ""));
        assertNotNull(findText(train.getWindow().getDecorView(), "杠铃卧推"));

        // The stopwatch is started first so the session has time to count; the five-second idle
        // further down is what lets the saved trainTimes reach at least 5.
        click(train.findViewById(R.id.ivStartTiming));
        click(train.findViewById(R.id.layItemView));
        click(train.findViewById(R.id.btnAddAGroup));
        // Weight is typed as the keys 6 then 0, giving 60, and reps as 8; 60 × 8 = 480 is the
        // total capacity asserted after the rest timer is skipped.
        click(train.findViewById(R.id.layVolume));
        type(train, "6", "0");
        click(train.findViewById(R.id.layTimes));
        type(train, "8");
        // Ticking the set complete opens the rest timer dialog, which must be skipped before the
        // total is read.
        click(train.findViewById(R.id.cbIsComplete));
        Dialog rest = ShadowDialog.getLatestDialog();
        assertNotNull("rest timer", rest.findViewById(R.id.timeView));
        click(rest.findViewById(R.id.btnSkip));
        assertEquals("480", ((TextView) train.findViewById(R.id.tvTotalCapacity)).getText().toString());

        click(train.findViewById(R.id.ivAddAction));
        // The add button starts the picker for a result; the test answers that request itself with
        // a SelectAction holding action id 102 instead of driving the picker.
        ShadowActivity.IntentForResult picker = shadowOf(train).getNextStartedActivityForResult();
        assertEquals(SelectMultipleActionActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(train).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(SelectMultipleActionActivity.KEY_RESULT_DATA, new SelectAction(null, new ArrayList<>(), "102")));
        // Idling lets the delivered result be handled before the list is searched for the new
        // action.
        idle();
        assertNotNull(findText(train.findViewById(R.id.rcv), "哑铃飞鸟"));
        ((TextView) train.findViewById(R.id.editName)).setText("卧推日");
        // Five seconds of main-looper time let the stopwatch tick, which the saved trainTimes must
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(train.findViewById(R.id.tvComplete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnComplete));

        assertTrue(train.isFinishing());
        DailyTask saved = task(record);
        assertTrue(saved.dailyIsComplete);
        assertEquals("卧推日", saved.dailyTitle);
        assertTrue(saved.trainTimes, Integer.parseInt(saved.trainTimes) >= 5);
        // Two actions are expected: 101 added by newRecord plus 102 from the picker.
        assertEquals(2, saved.sportUserPlanDailyActionListVoList.size());
        DailyTask.RecordItem set = saved.sportUserPlanDailyActionListVoList.get(0).actionInfoList.get(0);
        // The weight is parsed as a double so either string form of 60 passes.
        assertEquals(60.0, Double.parseDouble(set.actionWeight), 0);
        assertEquals("8", set.actionNums);
        assertTrue(set.actionIsComplete);
    }

    @Test
    public void finishingWithoutActionsOffersToCancelAndThatDeletesTheSession() {
        login("13909150002", "secret-15");
        // No action is added, so the workout is empty, which is what makes finishing ask to
        // cancel.
        String record = newRecord(null);
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), record, 0L, ""));

        click(train.findViewById(R.id.tvComplete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还未添加任何动作！\n确定取消本次修炼吗？", ((TextView) ask.findViewById(R.id.tvTip)).getText().toString());
        click(ask.findViewById(R.id.tvSure));

        assertTrue(train.isFinishing());
        // After cancelling, the same query that reads a record returns an error instead of data,
        // showing the session was deleted.
        Holder<Result<DailyTask>> gone = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.queryStartScienceActionData(record, l));
        assertEquals("记录不存在", gone.error.getMessage());
    }

    @Test
    public void sessionNotesRefuseEmptyTextAndTheSavedNoteReachesTheRecord() {
        login("13909150003", "secret-15");
        String record = newRecord("101");
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), record, 0L, ""));
        click(train.findViewById(R.id.ivMore));
        // The popup's edit entry starts the notes screen for a result; the test starts that screen
        // itself from the same intent.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit));
        ShadowActivity.IntentForResult asked = shadowOf(train).getNextStartedActivityForResult();
        ActionTipsActivity notes = start(ActionTipsActivity.class, asked.intent);

        click(notes.findViewById(R.id.tvSave));
        assertEquals("请输入一些今天的感悟", ShadowToast.getTextOfLatestToast());
        assertFalse(notes.isFinishing());
        ((TextView) notes.findViewById(R.id.editContent)).setText("最后一组很吃力");
        click(notes.findViewById(R.id.tvSave));
        assertTrue(notes.isFinishing());
        // The notes screen's result code and intent are handed back to the training screen as an
        // activity result, and the note is then read from the saved record.
        shadowOf(train).receiveResult(asked.intent, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        idle();

        assertEquals("最后一组很吃力", task(record).remarks);
    }

    @Test
    public void shareAFinishedWorkoutAsAnImage() {
        login("13909150004", "secret-15");
        // PhoneMedia is installed before sharing so the album save is recorded in
        // PhoneMedia.files, checked at the end.
        PhoneMedia.install();
        String record = newRecord("101");
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), record, 0L, ""));
        click(train.findViewById(R.id.layItemView));
        click(train.findViewById(R.id.btnAddAGroup));
        click(train.findViewById(R.id.tvComplete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnShare));

        Intent next = nextStarted();
        assertEquals(ActionShareActivity.class.getName(), next.getComponent().getClassName());
        ActionShareActivity share = start(ActionShareActivity.class, next);
        View page = share.findViewById(R.id.NestedScrollView);
        assertNotNull(findText(page, "自由训练"));
        assertNotNull(findText(page, "杠铃卧推"));
        // A drawable on the QR code view shows the code was rendered onto the share page.
        assertNotNull(((android.widget.ImageView) share.findViewById(R.id.ivQrCode)).getDrawable());

        click(share.findViewById(R.id.layPhotoAlbum));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one saved file is expected, and its third field is a File that must exist on
        // disk.
        assertEquals(1, PhoneMedia.files.size());
        assertTrue(((File) PhoneMedia.files.get(0)[2]).exists());
    }

    @Test
    public void aRestCountdownRecordsNoTimeIntoTheSetThatMovesUpWhenAnEarlierSetIsDeleted() {
        login("13909150005", "secret-15");
        String record = newRecord(customAction("平板支撑", 4));
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), record, 0L, ""));
        click(train.findViewById(R.id.layItemView));
        click(train.findViewById(R.id.btnAddAGroup));
        click(train.findViewById(R.id.btnAddAGroup));
        click(train.findViewById(R.id.btnAddAGroup));
        train.findViewById(R.id.radEastern).performClick(); // a radio button has no click listener of its own
        idle();
        ViewGroup sets = train.findViewById(R.id.layItemContainer);
        // Three sets were added, so the container holds three set views.
        assertEquals(3, sets.getChildCount());

        // The countdown is started on the middle set, index 1.
        click(sets.getChildAt(1).findViewById(R.id.btnStartCountdown));
        Dialog rest = ShadowDialog.getLatestDialog();
        // a tap beside the rest dialog moves its countdown above the list, which stays usable
        rest.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -500, -500, 0));
        idle();
        // Deleting the first set moves the counting set to index 0 and the former third set to
        // index 1.
        click(sets.getChildAt(0).findViewById(R.id.ivDeleteGroup));
        assertEquals("the countdown still runs", 1, ((ViewGroup) train.findViewById(R.id.TimeViewContainer)).getChildCount());
        // Ninety seconds of looper time let the countdown run out before the record is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        idle();

        List<DailyTask.RecordItem> left = task(record).sportUserPlanDailyActionListVoList.get(0).actionInfoList;
        // Two sets remain after the delete, and the one now at index 1, formerly the third, must
        // still be incomplete.
        assertEquals(2, left.size());
        assertFalse("the third set took the second set's rest", left.get(1).actionIsComplete);
    }

    @Test
    public void aRangeAboveZeroPutsTheSeekBarAtTheSetsTimesAndTheBarWritesTimesWithinTheRange() {
        login("13909150006", "secret-15");
        ActionTrainActivity train = start(ActionTrainActivity.class, ActionTrainActivity.newIntent(app(), newRecord(customAction("徒手深蹲", 3)), 0L, ""));
        click(train.findViewById(R.id.layItemView));
        click(train.findViewById(R.id.btnAddAGroup));
        click(train.findViewById(R.id.layTimes));
        // This key opens the range dialog; a range of 5 to 15 gives a seek bar max of 15 − 5 = 10.
        type(train, "次范围");
        Dialog range = ShadowDialog.getLatestDialog();
        ((TextView) range.findViewById(R.id.editMinVal)).setText("5");
        ((TextView) range.findViewById(R.id.editMaxVal)).setText("15");
        click(range.findViewById(R.id.tvSave));
        SeekBar bar = train.findViewById(R.id.seekBar);
        assertEquals(10, bar.getMax());
        assertEquals("the thumb starts at the minimum", 0, bar.getProgress());
        // Typing 1 then 2 sets the set's times to 12.
        type(train, "1", "2");

        click(train.findViewById(R.id.layTimes));
        assertEquals("12", text(train, R.id.tvTimes));
        // The thumb sits at times minus the minimum: 12 − 5 = 7.
        assertEquals("12 of 5~15 sits at 7", 7, bar.getProgress());
        // Progress 3 maps back to 5 + 3 = 8 times.
        bar.setProgress(3);
        idle();
        assertEquals("8", text(train, R.id.tvTimes));
    }

    /** A custom action of the logged-in user with the given record type, made through the app's requests; returns its id. */
    private static String customAction(String name, int recordType) {
        ActionItem item = new ActionItem();
        item.actionName = name;
        item.actionTypeId = "1";
        item.actionToolId = "13";
        // The created action's data is turned into a string with String.valueOf and used as the
        // action id.
        return String.valueOf(call(new Holder<Result<Object>>() {
        }, l -> APIStore.createSingleAction(new ActionRecord(recordType), item, l)).value.data);
    }

    /** A free workout with the given action, made through the app's requests. */
    private static String newRecord(String actionId) {
        // generativeCultivation creates the workout record, and its dailyRecordVoId is the id
        // every later query uses.
        String record = call(new Holder<Result<Cultivation>>() {
        }, APIStore::generativeCultivation).value.data.dailyRecordVoId;
        // A null action id leaves the workout empty.
        if (actionId != null) {
            // A non-null error fails the test here, so a workout is never returned without its
            // action.
            assertNull(call(new Holder<Result<Object>>() {
            }, l -> APIStore.addStartScienceAction(record, actionId, "", "", l)).error);
        }
        return record;
    }

    /**
     * Reads the record's current state back from the server for assertions.
     */
    private static DailyTask task(String record) {
        return call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.queryStartScienceActionData(record, l)).value.data;
    }

    /** Presses the keys of the training screen's number pad. */
    private static void type(Activity train, String... keys) {
        for (String key : keys) {
            // Each key is found by its tag on the pad; performClick returns false when the view
            // has no click listener, which fails the assertion.
            assertTrue(train.findViewById(R.id.softKeyboardLayout).findViewWithTag(key).performClick());
        }
        // One idle after all keys lets the typed value settle before the caller reads it.
        idle();
    }
}
