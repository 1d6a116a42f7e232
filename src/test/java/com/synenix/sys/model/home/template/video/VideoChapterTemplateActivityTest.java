/*
 * Checks that the chapter chooser shows only the approved chapters of a course it loads from the
 * server. The helper builds a course with one approved chapter. The test then adds a second
 * chapter that is never audited, starts the chooser from its intent and advances the main looper
 * so the list's request runs. Finally it searches the window's views for the approved chapter's
 * title, action names and duration, and expects neither the draft chapter nor the empty-list text.
 */
package com.synenix.sys.model.home.template.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.manager.AuthManager;

import org.junit.Test;

import java.time.Duration;

/** The chapter chooser, which no screen opens: started from an intent, it lists a course's approved chapters. */
public class VideoChapterTemplateActivityTest extends AppTest {

    @Test
    public void listsTheApprovedChaptersOfTheCourseFromTheServer() {
        String course = approvedCourseWithChapter("13919000001", "第一章 热身");
        // A second chapter is submitted but never audited or approved; asserting its id is not
        // null shows the server took it, so its absence later comes from the filtering and not
        // from a failed request.
        String draft = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(course, null, "第二章 进阶", "", l)).value.data;
        assertNotNull(draft);

        VideoChapterTemplateActivity chooser = start(VideoChapterTemplateActivity.class,
                VideoChapterTemplateActivity.newIntent(app(), "folder-1", "plan-1", course));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's pull-to-refresh animation starts the request
        // Runs the callbacks queued by the response so the list is filled before the assertions
        // read it.
        idle();
        View root = chooser.getWindow().getDecorView();

        assertNotNull(findText(root, "选择修炼章节"));
        assertNotNull(findText(root, "第一章 热身"));
        // The chapter's two action names appear as one text, in the order they were submitted
        // (101, then 103).
        assertNotNull(findText(root, "杠铃卧推、硬拉"));
        // The 90 seconds submitted as the chapter video length are shown as minutes and seconds:
        // 90 = 1 × 60 + 30, giving 01:30.
        assertNotNull(findText(root, "01:30"));
        assertNull(findText(root, "第二章 进阶")); // still being edited, not yet approved
        assertNull(findText(root, "暂无章节数据"));
    }

    /** A coach's free course with one chapter (a 90 s video and two actions), approved by the back office; returns its id. */
    public static String approvedCourseWithChapter(String phone, String chapterTitle) {
        // The coach's session stays signed in, so every request below is made as this coach.
        signIn(phone, "secret-1");
        // The coach application is filed and then approved on the server before any course is
        // created.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.applyCoachAuth("张教练", "110101199001011234", "健身教练", "C-0001", "cert.png", l));
        server.approveCoach(AuthManager.query().userId);
        // The returned data is the new course id that every later call refers to.
        String course = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum(null, "腹肌入门", "十分钟腹肌", "cover.png", "coach.png", false, "0", l)).value.data;
        String chapter = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(course, null, chapterTitle, "跟着做", l)).value.data;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitCurriculumVideoList(chapter, null, "chapter.mp4", "90", l));
        // Each pair is an action id and name; both actions cover 0 to 30 s of the same chapter
        // video.
        for (String[] a : new String[][]{{"101", "杠铃卧推"}, {"103", "硬拉"}}) {
            CurriculumAction action = new CurriculumAction();
            action.chapterId = chapter;
            action.actionId = a[0];
            action.actionName = a[1];
            action.actionStartTime = "0";
            action.actionEndTime = "30";
            action.curriculumActionPath = "chapter.mp4";
            action.curriculumImage = "";
            call(new Holder<Result<Object>>() {
            }, l -> APIStore.submitCurriculumAction(action, l));
        }
        // The chapter is submitted for audit and the course is then approved; the draft chapter in
        // the test skips both steps and stays hidden.
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitCurriculumAudit(course, chapter, l));
        server.approveCourse(course);
        return course;
    }
}
