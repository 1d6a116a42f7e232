package com.synenix.sys.model.mine.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.app.library.http.Result;
import com.app.library.util.NumberUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.model.mine.course.CourseDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;


/** The coach zone lists the coach's courses with their audit status, and each status opens its own screen. */
public class CoachZoneActivityTest extends AppTest {

    private ActivityController<CoachZoneActivity> zoneScreen;

    /** Closes the coach zone, whose list listens on the app's bus for course changes. */
    @After
    public void closeZone() {
        if (zoneScreen != null) zoneScreen.pause().stop().destroy();
    }

    @Test
    public void listsMyCoursesByAuditStatusAndOpensEachWhereItBelongs() {
        certifiedCoach("13917050001");
        String draft = course("草稿课", null, false);
        course("待审课", null, true);
        String rejected = course("驳回课", null, true);
        String passed = course("通过课", "99", true);
        JSONObject r = row("course", rejected); // the back office turns one course down and passes another
        r.put("approveStatus", 3);
        r.put("remarks", "封面不清晰");
        server.approveCourse(passed);
        String second = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(passed, null, "第二节", "拉伸", l)).value.data;
        row("chapter", second).put("approveStatus", 3);
        row("chapter", second).put("remarks", "动作示范不完整");

        CoachZoneActivity zone = (zoneScreen = Robolectric.buildActivity(CoachZoneActivity.class).setup()).get();
        idle();
        String[][] shown = {{"草稿课", "编辑中", "免费", "", "共0节"}, {"待审课", "提交待审核", "免费", "", "共1节"},
                {"驳回课", "审核不通过", "免费", "", "共1节"}, {"通过课", "审核通过", NumberUtil.formatAmount(99.0), "(1节待处理)", "共2节"}};
        for (int i = 0; i < shown.length; i++) {
            View course = item(zone, R.id.rcv, i);
            assertEquals(shown[i][0], text(course, R.id.tvVideoName));
            assertEquals(shown[i][1], text(course, R.id.tvVideoStatus));
            assertEquals(shown[i][2], text(course, R.id.tvVideoPrice));
            assertEquals(shown[i][3], text(course, R.id.tvNotPassNum));
            assertEquals(shown[i][4], text(course, R.id.tvVideoDuration));
        }

        click(item(zone, R.id.rcv, 0));
        assertEquals(draft, opened(PushCourseActivity.class).getStringExtra("KEY_CURRICULUM_ID"));
        click(item(zone, R.id.rcv, 1));
        Activity waiting = follow();
        assertNotNull(findText(waiting.getWindow().getDecorView(), "课程已提交，正在审核中"));
        click(item(zone, R.id.rcv, 2));
        Activity turnedDown = follow();
        assertEquals("驳回课", text(turnedDown, R.id.tvTitle));
        assertEquals("封面不清晰", text(turnedDown, R.id.tvRemarks));
        click(turnedDown.findViewById(R.id.tvModify));
        assertEquals(rejected, opened(PushCourseActivity.class).getStringExtra("KEY_CURRICULUM_ID"));
        assertTrue(turnedDown.isFinishing());

        click(item(zone, R.id.rcv, 3));
        CourseDetailsActivity details = (CourseDetailsActivity) follow();
        assertEquals("通过课", text(details, R.id.tvCourseName));
        assertEquals("0", text(details, R.id.tvSalesCount));
        View chapters = details.findViewById(R.id.layContent);
        assertEquals("审核通过", text(item(chapters, R.id.rcv, 0), R.id.tvVideoStatus));
        click(item(chapters, R.id.rcv, 1));
        Activity chapter = follow();
        assertEquals("第二节", text(chapter, R.id.tvTitle));
        assertEquals("动作示范不完整", text(chapter, R.id.tvRemarks));
        click(chapter.findViewById(R.id.tvModify));
        Intent edit = opened(PushCourseContentActivity.class);
        assertEquals(second, edit.getStringExtra("KEY_CHAPTER_ID"));
    }

    @Test
    public void theCourseDetailsShowTheSalesAmountWithItsCents() {
        String id = publishedCourse("13917050002", "付费课", "12.50");
        JSONObject order = new JSONObject(true); // one copy sold and paid
        order.put("curriculumId", id);
        order.put("orderPrice", "12.50");
        order.put("payStatus", 2);
        server.insert("order", order);

        CourseDetailsActivity details = start(CourseDetailsActivity.class, CourseDetailsActivity.newIntent(app(), id));
        assertEquals("1", text(details, R.id.tvSalesCount));
        assertEquals("12.50", text(details, R.id.tvSalesPrice));
    }

    /** A course of the logged-in coach through the app's APIStore; with a chapter and sent for review when asked. */
    private static String course(String name, String price, boolean submitted) {
        String id = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum(null, name, "课程简介", "upload/cover.png", "", price != null, price, l)).value.data;
        if (submitted) {
            String chapter = call(new Holder<Result<String>>() {
            }, l -> APIStore.submitCoachCurriculumContent(id, null, "第一节", "热身", l)).value.data;
            call(new Holder<Result<Object>>() {
            }, l -> APIStore.submitCurriculumAudit(id, chapter, l));
        }
        return id;
    }

    /** The screen the app asked for last, which must be of the given type. */
    public static Intent opened(Class<? extends Activity> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    // ---------------------------------------------------------------- helpers shared by the member, course and order tests

    /** Logs in (registering first if needed) and keeps the user info as the app does after login; returns the user id. */
    public static String logIn(String phone) {
        return signIn(phone, "secret-17").userId;
    }

    /** Logs in and applies for coach certification through the app's APIStore; the back office approves it. */
    public static String certifiedCoach(String phone) {
        String id = logIn(phone);
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.applyCoachAuth("李教练", "110101199001011234", "健身教练证", "C-001", "upload/cert.png", l));
        server.approveCoach(id);
        return logIn(phone);
    }

    /** A course with one chapter published by a certified coach and approved by the back office; price null for a free one. */
    public static String publishedCourse(String coachPhone, String name, String price) {
        certifiedCoach(coachPhone);
        String id = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum(null, name, "课程简介", "upload/cover.png", "", price != null, price, l)).value.data;
        String chapter = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculumContent(id, null, "第一节", "热身", l)).value.data;
        call(new Holder<Result<Object>>() {
        }, l -> APIStore.submitCurriculumAudit(id, chapter, l));
        server.approveCourse(id);
        return id;
    }

    /** A small picture in the app's cache folder, as the gallery would hand it back. */
    public static File picture(String name) {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    public static int count(Activity activity, int listId) {
        settle();
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static Activity follow() {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        return open(next);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a result to the screen the app started from the given one for a result, as the system would. */
    public static void answer(Activity from, Class<? extends Activity> asked, Intent data) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(asked.getName(), request.getComponent().getClassName());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    /** The root view of the showing dialog that holds this id. */
    public static View dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d.getWindow().getDecorView();
        }
        throw new AssertionError("no dialog with " + id);
    }


    /** Calls a method of the stand-in server's tables directly (state only the back office or a test may set). */}
