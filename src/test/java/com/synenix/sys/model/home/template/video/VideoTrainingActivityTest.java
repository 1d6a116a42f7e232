/*
 * Tests training along a course video and posting a learning note, both against the test server.
 * The first test builds a free course as a coach, then logs in as a second user. That user creates
 * a plan from the course, arranges it on today's weekday, starts training from the home card and
 * completes the one action. The test then checks that the tips screen follows and that the server
 * stores the daily record as complete. The second test opens the note screen directly and checks
 * three things: an empty note is refused, the character counter updates, and saving adds an
 * evaluation to the course. The private helpers make all their requests through APIStore via the
 * base class's call.
 */
package com.synenix.sys.model.home.template.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.PlanPercent;
import com.synenix.sys.api.enums.WeekType;
import com.synenix.sys.api.manager.AuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Training along a coach's course video and posting a learning note afterwards. */
public class VideoTrainingActivityTest extends AppTest {

    /**
     * A path relative to the server's media URL; the duration registered in the first test uses
     * the same concatenation, so the player's lookup finds it.
     */
    private static final String VIDEO = "course/bench.mp4";

    @Test
    public void trainAlongACourseVideoFromTodaysCard() {
        String course = freeCourse("13909170001");
        login("13909170002", "secret-17");
        String plan = call(new Holder<Result<String>>() {
        }, l -> APIStore.createCurriculumActionPlan(course, l)).value.data;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives an index from 0 to 6
        // into WeekType.values(); on a Tuesday, for example, 3 − 1 = 2.
        WeekType today = WeekType.values()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        // The plan is arranged for today only, so the home screen offers it as today's workout.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.setCycleCenterArrangeWeek(plan, Collections.singletonList(today), l));
        // Robolectric's metadata retriever returns nothing unless metadata is registered for the
        // exact source; 30000 ms is what the player shows as 00:30.
        ShadowMediaMetadataRetriever.addMetadata(server.mediaUrl() + VIDEO, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        MainActivity main = start(MainActivity.class);
        // The record id is read before training, because once the day is complete the open list is
        // empty and the id can no longer be taken from it.
        String record = openWorkouts().get(0).planUserDailyRecordId;

        click(main.findViewById(R.id.cardViewAction));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您将开始修炼，是否继续？", ((TextView) ask.findViewById(R.id.tvTip)).getText().toString());
        click(ask.findViewById(R.id.tvSure));
        // Robolectric does not launch activities on its own, so the intent the confirm button
        // fired is started by hand.
        VideoTrainingActivity video = start(VideoTrainingActivity.class, nextStarted());

        assertEquals("卧推入门", text(video, R.id.tvName));
        // The action's count and weight from freeCourse, 8 and 40, are shown together with their
        // units.
        assertNotNull(findText(video.findViewById(R.id.rcv), "8次x40kg"));
        assertEquals("00:30", text(video, R.id.tvEndTime));
        CheckBox done = video.findViewById(R.id.cbIsComplete);
        assertFalse(done.isChecked());
        // The action is ticked, the day is completed and the completion dialog is confirmed, in
        // that order.
        click(done);
        click(video.findViewById(R.id.tvComplete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnComplete));

        assertTrue(video.isFinishing());
        Intent next = nextStarted();
        assertEquals(VideoActionTipsActivity.class.getName(), next.getComponent().getClassName());
        // A completed day no longer appears among the open workouts.
        assertTrue(openWorkouts().isEmpty());
        // The server's stored state is fetched with the id captured earlier; both the day and its
        // first action must be marked complete.
        DailyTask saved = call(new Holder<Result<DailyTask>>() {
        }, l -> APIStore.queryStartScienceActionData(record, l)).value.data;
        assertTrue(saved.dailyIsComplete);
        assertTrue(saved.sportUserPlanDailyActionListVoList.get(0).actionInfoList.get(0).actionIsComplete);
    }

    @Test
    public void learningNoteRefusesEmptyTextThenShowsInTheCoursesEvaluations() {
        String course = freeCourse("13909170003");
        login("13909170004", "secret-17");
        VideoActionTipsActivity note = start(VideoActionTipsActivity.class, VideoActionTipsActivity.newIntent(app(), course, null));

        // Saving with an empty text shows a toast and posts nothing, which the empty evaluation
        // list confirms.
        click(note.findViewById(R.id.tvSave));
        assertEquals("请输入一些今天的感悟", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluations(course).isEmpty());
        ((TextView) note.findViewById(R.id.editContent)).setText("动作讲解很清楚");
        // The counter shows the typed length, 7 characters, against the limit of 100.
        assertEquals("7/100", text(note, R.id.tvContentCount));
        click(note.findViewById(R.id.tvSave));

        assertTrue(note.isFinishing());
        assertEquals("动作讲解很清楚", evaluations(course).get(0).evaluateContent);
    }

    /** A free course with one chapter (bench press, 8 x 40 kg, one video), made by an approved coach through the app's requests. */
    private static String freeCourse(String coachPhone) {
        // Signs in as the coach; the tests then log in as a different phone, so the plan and note
        // belong to a second user.
        AuthManager.UserInfo coach = signIn(coachPhone, "secret-17");
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.applyCoachAuth("王教练", "110101199001011234", "国家职业资格", "C-001", "cert.png", l));
        server.approveCoach(coach.userId);
        String course = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum("", "卧推入门", "从零学卧推", "cover.png", "coach.png", false, "0", l)).value.data;
        String chapter = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(course, "", "第一课", "热身与卧推", l)).value.data;
        CurriculumAction action = new CurriculumAction();
        action.chapterId = chapter;
        action.actionId = "101";
        action.actionName = "杠铃卧推";
        action.actionCount = "8";
        action.actionWeight = "40";
        action.actionStartTime = "0";
        action.actionEndTime = "30";
        action.curriculumActionPath = VIDEO;
        action.curriculumImage = "bench.png";
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitCurriculumAction(action, l));
        // The audit request must return no error before the course is approved on the server.
        assertNull(call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitCurriculumAudit(course, chapter, l)).error);
        server.approveCourse(course);
        return course;
    }

    /**
     * The current user's open plan days; the first test reads a record id from them and later
     * expects the list to be empty.
     */
    private static List<PlanPercent> openWorkouts() {
        return call(new Holder<Result<List<PlanPercent>>>() {
        }, APIStore::completePersonalTemplatePlanPercent).value.data;
    }

    private static List<CourseDetails.EvaluationItem> evaluations(String course) {
        // The first page of up to 20 evaluations; the items are in res.
        return call(new Holder<Result<RxArray<CourseDetails.EvaluationItem>>>() {
        }, l -> APIStore.getEvaluationList(course, 1, 20, l)).value.data.res;
    }
}
