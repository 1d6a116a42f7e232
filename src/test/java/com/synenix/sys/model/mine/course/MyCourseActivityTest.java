/*
 * A coach publishes a course, and a second user sees the empty state on My courses. The user then
 * takes the course up through createCurriculumActionPlan and finds one row, whose click opens
 * PublicCourseDetailsActivity with the course id.
 */
package com.synenix.sys.model.mine.course;

import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.count;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.logIn;
import static com.synenix.sys.model.mine.zone.CoachZoneActivityTest.publishedCourse;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.app.library.http.Result;
import com.synenix.sys.AppTest;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;

import org.junit.Test;

/** My courses lists the courses I have taken up, and a row opens the course. */
public class MyCourseActivityTest extends AppTest {

    @Test
    public void listsTheCoursesITookUpAndOpensOne() {
        // The returned course id is used both to take the course up and to check the opened
        // intent.
        String course = publishedCourse("13917030001", "核心训练", null);
        logIn("13917030002");
        MyCourseActivity none = start(MyCourseActivity.class);
        assertEquals(0, count(none, R.id.rcv));
        assertEquals(View.VISIBLE, none.findViewById(R.id.layEmptyData).getVisibility());
        assertEquals("目前暂无课程记录数据", text(none, R.id.tvEmptyData));

        call(new Holder<Result<Object>>() { // 生成计划 on the course page takes the course up
        }, l -> APIStore.createCurriculumActionPlan(course, l));
        // A new screen is started, since the first one loaded its list before the course was taken
        // up.
        MyCourseActivity mine = start(MyCourseActivity.class);
        View row = item(mine, R.id.rcv, 0);
        assertEquals("核心训练", text(row, R.id.tvVideoName));
        // 1人学习 counts the single user who took the course up.
        assertEquals("00分00秒·1人学习", text(row, R.id.tvVideoDetails));
        assertEquals("用户0001·健身教练证", text(row, R.id.tvUserIntroduction));
        click(row);
        Intent open = nextStarted();
        assertEquals(PublicCourseDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen receives the course id under KEY_CURRICULUM_ID.
        assertEquals(course, open.getStringExtra("KEY_CURRICULUM_ID"));
    }
}
