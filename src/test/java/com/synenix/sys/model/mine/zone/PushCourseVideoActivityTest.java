/*
 * Drives the coach's chapter-video screen end to end under Robolectric. A course and chapter are
 * created through APIStore, and phone videos are faked with PhoneMedia. Each screen that the push
 * screen starts for a result is opened by hand with asked() and answered with reply(). Results are
 * checked both in the stored rows (video, courseAction, chapter, course) and in the screens' views
 * and toasts. A screen that shows segment times needs its video registered with playable() and
 * must pass through drawn() before its times are read. For any one request, asked() must come
 * before reply(), because asked() only peeks at the request and reply() consumes it.
 */
package com.synenix.sys.model.mine.zone;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.certifiedCoach;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.count;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.dialogWith;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.PhoneMedia;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionSegment;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.model.action.SelectSingleActionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A coach uploads a chapter's video, marks an action segment in it, and sends the chapter for review. */
public class PushCourseVideoActivityTest extends AppTest {

    /**
     * Page labels handed to the push screen; the test expects tvPage to read 基本信息4/4, the last
     * entry.
     */
    private static final ArrayList<String> PAGES = new ArrayList<>(List.of("2/4", "3/4", "4/4"));

    @Test
    public void uploadsTheVideoMarksASegmentAndSubmitsTheChapter() throws IOException {
        certifiedCoach("13917080001");
        String[] ids = chapter();
        PhoneMedia.install();
        PhoneMedia.addVideo("warmup.mp4", 60_000);
        PhoneMedia.addVideo("short.mp4", 3_000);
        PushCourseVideoActivity push = start(PushCourseVideoActivity.class, PushCourseVideoActivity.newIntent(app(), ids[0], ids[1], PAGES));
        assertEquals("基本信息4/4", text(push, R.id.tvPage));
        click(push.findViewById(R.id.ivVideoCover));
        Activity choose = asked(push, ChooseVideoActivity.class);
        assertEquals(1, count(choose, R.id.rcv)); // videos under 5 s are left out
        click(item(choose, R.id.rcv, 0));
        // The play icon turning visible is the sign that the chosen video was taken.
        reply(push, choose);
        assertEquals(View.VISIBLE, push.findViewById(R.id.ivVideoPlay).getVisibility());

        // By the time this click returns, a video row exists for the chapter, with a path under
        // upload/ and its length in seconds: 60 for the 60_000 ms file.
        click(push.findViewById(R.id.btnAddAction));
        JSONObject video = rows("video", "chapterId", ids[1]).get(0);
        assertTrue(video.getString("curriculumVideoPath").startsWith("upload/"));
        assertEquals("60", video.getString("videoLength"));
        Activity picker = asked(push, SelectSingleActionActivity.class);
        // Lets the picker load its action groups before its nested lists are read.
        settle();
        click(item(item(picker, R.id.rcv, 0), R.id.rightRcv, 0)); // 杠铃卧推, the first chest action
        click(picker.findViewById(R.id.tvChoose));
        reply(push, picker);

        // The uploaded path is only known now, so its duration is registered here, before the
        // segment screen opens and its player prepares.
        playable(video.getString("curriculumVideoPath"), 60_000);
        VideoSegmentDescribeActivity segment = (VideoSegmentDescribeActivity) asked(push, VideoSegmentDescribeActivity.class);
        drawn(segment);
        assertEquals("杠铃卧推", text(segment, R.id.editActionName));
        // A new segment spans the whole video, so a 60 s clip runs from 00:00 to 01:00.
        assertEquals("00:00", text(segment, R.id.tvStartVideoSegment));
        assertEquals("01:00", text(segment, R.id.tvEndVideoSegment));
        type(segment, R.id.editActionCount, "10");
        type(segment, R.id.editActionWeight, "40");
        click(segment.findViewById(R.id.btnSaveAction));
        reply(push, segment);

        // Marks are stored in seconds: the full 60 s clip gives start 0 and end 60.
        JSONObject action = rows("courseAction", "chapterId", ids[1]).get(0);
        assertEquals("101", action.getString("actionId"));
        assertEquals("0", action.getString("actionStartTime"));
        assertEquals("60", action.getString("actionEndTime"));
        assertEquals("10", action.getString("actionCount"));
        assertEquals("40", action.getString("actionWeight"));
        View row = item(push, R.id.rcv, 0);
        assertEquals("杠铃卧推", text(row, R.id.tvVideoName));
        // The row label is built as count次xweightkg, so 10 and 40 give 10次x40kg.
        assertEquals("10次x40kg", text(row, R.id.tvActionCount));

        // Submitting sets approveStatus 1 on both the chapter and its course and closes the
        // screen. It does not store the video a second time.
        click(push.findViewById(R.id.btnSubmit));
        assertEquals(1, row("chapter", ids[1]).getIntValue("approveStatus"));
        assertEquals(1, row("course", ids[0]).getIntValue("approveStatus"));
        assertEquals(1, rows("video", "chapterId", ids[1]).size());
        assertTrue(push.isFinishing());
    }

    @Test
    public void nothingGoesForReviewWithoutAVideoAndASegment() throws IOException {
        certifiedCoach("13917080002");
        String[] ids = chapter();
        PhoneMedia.install();
        PhoneMedia.addVideo("warmup.mp4", 60_000);
        PushCourseVideoActivity push = start(PushCourseVideoActivity.class, PushCourseVideoActivity.newIntent(app(), ids[0], ids[1], PAGES));
        // With no video chosen, adding an action and saving each only show a toast. Submit asks
        // for confirmation in a dialog, which is accepted here.
        click(push.findViewById(R.id.btnAddAction));
        assertEquals("请先添加课程视频", ShadowToast.getTextOfLatestToast());
        click(push.findViewById(R.id.laySave));
        assertEquals("请添加课程视频", ShadowToast.getTextOfLatestToast());
        click(push.findViewById(R.id.btnSubmit));
        click(dialogWith(R.id.tvSure).findViewById(R.id.tvSure));

        click(push.findViewById(R.id.ivVideoCover));
        Activity choose = asked(push, ChooseVideoActivity.class);
        click(item(choose, R.id.rcv, 0));
        reply(push, choose);
        click(push.findViewById(R.id.btnSubmit)); // a video but no segment
        click(dialogWith(R.id.tvSure).findViewById(R.id.tvSure));
        // Neither confirmed submit, first with no video and then with a video but no segment,
        // stored a video row or moved the chapter off approveStatus 0.
        assertTrue(rows("video", "chapterId", ids[1]).isEmpty());
        assertEquals(0, row("chapter", ids[1]).getIntValue("approveStatus"));
    }

    @Test
    public void aSegmentNeedsItsNameWeightAndCountAndThePickerRefusesAnActionTwice() {
        certifiedCoach("13917080003");
        String[] ids = chapter();
        playable("upload/clip.mp4", 60_000);
        ActionSegment s = new ActionSegment("upload/clip.mp4");
        s.actionId = "101";
        s.actionRecordId = "1"; // strength: weight and count
        VideoSegmentDescribeActivity segment = start(VideoSegmentDescribeActivity.class, VideoSegmentDescribeActivity.newIntent(app(), s, ids[1]));
        drawn(segment);
        // Each step fills the field the previous toast asked for, so the next toast names the next
        // missing field. Step 0 types nothing and gets the name prompt. Step 1 types the name and
        // gets the weight prompt. Step 2 types 40 as the weight and gets the count prompt.
        String[][] steps = {{"请输入动作名称", null}, {"请输入动作重量", "卧推"}, {"请输入动作次数", "40"}};
        // fields[0] is never read, because step 0 types nothing.
        int[] fields = {0, R.id.editActionName, R.id.editActionWeight};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) type(segment, fields[i], steps[i][1]);
            click(segment.findViewById(R.id.btnSaveAction));
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused saves stored a segment.
        assertTrue(rows("courseAction", "chapterId", ids[1]).isEmpty());

        // The picker is told that action 101 is already chosen, so picking the first action of the
        // first group, which is 101, is refused with a toast.
        SelectSingleActionActivity picker = start(SelectSingleActionActivity.class,
                SelectSingleActionActivity.newIntent(app(), "组合", new ArrayList<>(List.of("101"))));
        settle();
        click(item(item(picker, R.id.rcv, 0), R.id.rightRcv, 0));
        assertEquals("不能重复添加动作，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingASavedSegmentShowsItsMarksAndUpdatesIt() {
        certifiedCoach("13917080004");
        String[] ids = chapter();
        // The segment is stored through the API rather than through the screens. Its id is kept to
        // prove that editing updates this row instead of adding a new one.
        CurriculumAction saved = new CurriculumAction();
        saved.chapterId = ids[1];
        saved.actionId = "101";
        saved.actionName = "杠铃卧推";
        saved.actionStartTime = "1000";
        saved.actionEndTime = "1200";
        saved.actionCount = "10";
        saved.actionWeight = "40";
        saved.curriculumActionPath = "upload/long.mp4";
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitCurriculumAction(saved, l));
        String id = rows("courseAction", "chapterId", ids[1]).get(0).getString("id");
        // 1_500_000 ms is 1500 s, long enough to hold the stored end mark of 1200 s.
        playable("upload/long.mp4", 1_500_000);
        PushCourseVideoActivity push = start(PushCourseVideoActivity.class, PushCourseVideoActivity.newIntent(app(), ids[0], ids[1], PAGES));
        click(item(push, R.id.rcv, 0).findViewById(R.id.layEdit));
        VideoSegmentDescribeActivity segment = (VideoSegmentDescribeActivity) asked(push, VideoSegmentDescribeActivity.class);
        drawn(segment);
        // Stored seconds are shown as mm:ss, so 1000 s reads 16:40 and 1200 s reads 20:00.
        assertEquals("16:40", text(segment, R.id.tvStartVideoSegment));
        assertEquals("20:00", text(segment, R.id.tvEndVideoSegment));
        assertEquals("40", text(segment, R.id.editActionWeight));
        type(segment, R.id.editActionCount, "12");
        click(segment.findViewById(R.id.btnSaveAction));
        reply(push, segment);

        // Only the count changed: there is still one row, with the same id and an untouched start
        // mark.
        List<JSONObject> stored = rows("courseAction", "chapterId", ids[1]);
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).getString("id"));
        assertEquals("12", stored.get(0).getString("actionCount"));
        assertEquals("1000", stored.get(0).getString("actionStartTime"));
        assertEquals("12次x40kg", text(item(push, R.id.rcv, 0), R.id.tvActionCount));
    }

    // ---------------------------------------------------------------- helpers

    /** A course with one chapter, saved by the logged-in coach in the course and chapter editors: {courseId, chapterId}. */
    private static String[] chapter() {
        // The chapter is created under the id the course call returns, so the two calls must run
        // in this order. In each Result, data holds the new id.
        String course = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum(null, "燃脂入门", "四周燃脂计划", "upload/cover.png", "", false, "", l)).value.data;
        String chapter = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(course, null, "第一节", "热身", l)).value.data;
        return new String[]{course, chapter};
    }

    /** What the player reads from the uploaded video when it opens it. */
    private static void playable(String path, long ms) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(server.mediaUrl() + path, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }

    /** Starts the screen the given one asked for a result from, as the system would. */
    private static Activity asked(Activity from, Class<? extends Activity> type) {
        // Peeking leaves the request queued so that reply() can take it later. The class check
        // fails at once if the screen started something else.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        return open(request);
    }

    /** Hands the finished screen's result back to the one that asked for it. */
    private static void reply(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        // Consumes the request that asked() peeked at, so the result is paired with the request
        // that opened the finished screen.
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Runs what the result handling posted, so the caller sees its effects at once.
        idle();
    }

    /** Lays the screen out and draws it once, as the display does (the segment bar writes its times while drawing). */
    private static void drawn(Activity activity) {
        settle();
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs give every view a nonzero size, so the draw below reaches the
        // segment bar.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }
}
