/*
 * Drives PushCourseActivity under Robolectric. Each test opens it from the coach zone or directly
 * with newIntent, fills the form, and supplies a cover by answering the gallery and crop requests
 * the screen starts. It then checks the course row stored for the coach and the screen started
 * next. The shared helpers (certifiedCoach, follow, opened, dialogWith, picture) come from
 * CoachZoneActivityTest. When the zone screen is opened, it is kept in a controller so closeZone()
 * can take it down after the test.
 */
package com.synenix.sys.model.mine.zone;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.certifiedCoach;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.dialogWith;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.follow;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.opened;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.app.library.gallery.GalleryActivity;
import com.app.library.http.Result;
import com.app.library.util.ResolverUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A coach creates a course (cover, name, introduction, price) from the coach zone, or edits a draft. */
public class PushCourseActivityTest extends AppTest {

    /**
     * Set only by the test that opens the zone; JUnit makes a new instance for each test, so it is
     * null in the others.
     */
    private ActivityController<CoachZoneActivity> zoneScreen;

    /** Closes the coach zone, whose list listens on the app's bus for course changes. */
    @After
    public void closeZone() {
        // Runs the zone through pause, stop and destroy in lifecycle order; tests that never
        // opened it skip this.
        if (zoneScreen != null) zoneScreen.pause().stop().destroy();
    }

    @Test
    public void createsACourseFromTheCoachZoneAndGoesOnToItsContent() throws Exception {
        // Holds the coach's user id, which is the key for looking up the saved course row.
        String coach = certifiedCoach("13917060001");
        // The assignment inside the expression keeps the controller for teardown while the
        // activity is used here.
        CoachZoneActivity zone = (zoneScreen = Robolectric.buildActivity(CoachZoneActivity.class).setup()).get();
        idle();
        click(zone.findViewById(R.id.btnAddCourse));
        PushCourseActivity push = (PushCourseActivity) follow();
        type(push, R.id.editCourseName, "燃脂入门");
        type(push, R.id.editCourseIntroduction, "四周燃脂计划");
        type(push, R.id.editCoursePrice, "59");
        // Once a cover is set, its delete button becomes visible.
        cover(push);
        assertEquals(View.VISIBLE, push.findViewById(R.id.layCoursesCoverDel).getVisibility());
        // Next saves the course and then starts the chapter editor.
        click(push.findViewById(R.id.btnNext));

        JSONObject course = rows("course", "userId", coach).get(0);
        assertEquals("燃脂入门", course.getString("curriculumName"));
        assertEquals("四周燃脂计划", course.getString("curriculumProfiles"));
        // isCharge is 0 for this priced course; a free course is stored with 1, as the next test
        // shows.
        assertEquals(0, course.getIntValue("isCharge"));
        assertEquals(59.0, course.getDoubleValue("curriculumPrice"), 0);
        // The chosen picture is uploaded, and its stored path is under upload/.
        assertTrue(course.getString("curriculumCoverImage").startsWith("upload/"));
        Intent next = opened(PushCourseContentActivity.class);
        assertEquals(course.getString("id"), next.getStringExtra("KEY_CURRICULUM_ID"));
        // A new course has no chapter yet, so only the course id is passed on.
        assertNull(next.getStringExtra("KEY_CHAPTER_ID"));
        // The zone list, still open, shows the new course in row 0.
        assertEquals("燃脂入门", text(item(zone, R.id.rcv, 0), R.id.tvVideoName));
    }

    @Test
    public void aMissingFieldShowsTheInputReminderAndSendsNothing() throws Exception {
        String coach = certifiedCoach("13917060002");
        PushCourseActivity push = start(PushCourseActivity.class, PushCourseActivity.newIntent(app(), null));
        // Each step holds a field id as a string and the text to type into it; "cover" with null
        // means add a cover. Before each fill, Next is pressed with that field still empty: first
        // the name, then the introduction, then the cover.
        String[][] steps = {{R.id.editCourseName + "", "燃脂入门"}, {R.id.editCourseIntroduction + "", "四周燃脂计划"}, {"cover", null}};
        for (String[] step : steps) {
            click(push.findViewById(R.id.btnNext));
            View remind = dialogWith(R.id.tvSure);
            click(remind.findViewById(R.id.tvSure));
            // The id goes through a string only to fit the table, and parseInt turns it back.
            if (step[1] != null) type(push, Integer.parseInt(step[0]), step[1]);
            else cover(push);
        }
        // All fields are now set, but the course is still charged with no price, so Save shows a
        // fourth reminder.
        click(push.findViewById(R.id.laySave)); // charged but no price
        click(dialogWith(R.id.tvSure).findViewById(R.id.tvSure));
        assertTrue(rows("course", "userId", coach).isEmpty());

        ((RadioButton) push.findViewById(R.id.rabFree)).setChecked(true);
        // Choosing free disables the price field, and Save then succeeds without a price.
        assertFalse(push.findViewById(R.id.editCoursePrice).isEnabled());
        click(push.findViewById(R.id.laySave));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The course saved as free has isCharge 1.
        assertEquals(1, rows("course", "userId", coach).get(0).getIntValue("isCharge"));
    }

    @Test
    public void editingADraftFillsTheFormAndUpdatesTheSameCourse() {
        String coach = certifiedCoach("13917060003");
        // A charged draft priced 59, with an uploaded cover path, is created through the API.
        String id = call(new Holder<Result<String>>() {
        }, l -> APIStore.submitCoachCurriculum(null, "燃脂入门", "四周燃脂计划", "upload/cover.png", "", true, "59", l)).value.data;
        PushCourseActivity push = start(PushCourseActivity.class, PushCourseActivity.newIntent(app(), id));
        assertEquals("燃脂入门", text(push, R.id.editCourseName));
        // The stored price comes back as a number and shows as 59.0.
        assertEquals("59.0", text(push, R.id.editCoursePrice));
        assertTrue(((RadioButton) push.findViewById(R.id.rabNotFree)).isChecked());
        type(push, R.id.editCourseName, "燃脂进阶");
        // Saving an opened draft updates its row instead of adding a second one.
        click(push.findViewById(R.id.laySave));

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("course", "userId", coach).size());
        assertEquals("燃脂进阶", row("course", id).getString("curriculumName"));
        // The cover path is unchanged because no new picture was picked.
        assertEquals("upload/cover.png", row("course", id).getString("curriculumCoverImage"));
    }

    /** Cover slot → gallery → cropper: the picked picture comes back cropped, as the two screens would hand it back. */
    private static void cover(PushCourseActivity push) throws Exception {
        // Tapping the cover slot starts the gallery for a result.
        click(push.findViewById(R.id.ivCoursesCoverUrl));
        Intent gallery = shadowOf(push).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // One picked file in a list under KEY_RESULT_DATA is the shape the screen reads back from
        // the gallery.
        ResolverUtil.Res res = new ResolverUtil.Res();
        res.setFilePath(picture("cover.png").getAbsolutePath());
        ArrayList<ResolverUtil.Res> picked = new ArrayList<>(List.of(res));
        shadowOf(push).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(GalleryActivity.KEY_RESULT_DATA, picked));
        // Handling the gallery result makes the screen start UCrop, which is checked next.
        idle();
        Intent crop = shadowOf(push).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The screen chose where the crop must be written, and a real file is copied to that path
        // before the result is returned.
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picture("crop.png").toPath(), new File(out.getPath()).toPath());
        // Returning the same output URI completes the crop step, and idle() lets the screen take
        // up the cover.
        shadowOf(push).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        idle();
    }
}
