/*
 * Publishes courses as a coach through the shared publishCourse helper. It then opens the college
 * page's course tab as a learner and checks the rows and what tapping a free course leads to.
 */
package com.synenix.sys.model.college.course;

import static com.synenix.sys.model.college.CollegeTest.collegeOf;
import static com.synenix.sys.model.college.CollegeTest.itemWithText;
import static com.synenix.sys.model.college.CollegeTest.main;
import static com.synenix.sys.model.college.CollegeTest.page;
import static com.synenix.sys.model.mine.course.PublicCourseDetailsTest.publishCourse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.library.util.NumberUtil;
import com.synenix.sys.AppTest;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.model.mine.course.PublicCourseDetailsActivity;

import org.junit.Test;

import java.util.List;

/** The 健身课 tab lists the approved courses; a free course is for members only. */
public class FitnessCourseTest extends AppTest {

    private static final String COACH = "13914000031", LEARNER = "13914000032";

    @Test
    public void theCourseTabListsApprovedCoursesWithTheirPrice() {
        // true publishes a priced course shown as 99, and false a free one, as the assertions
        // below check.
        publishCourse(COACH, "核心训练", true);
        publishCourse(COACH, "拉伸放松", false);
        // Page index 3 of the college page is the course tab.
        View courses = page(collegeOf(main(LEARNER)), 3);

        View paid = itemWithText(courses, "核心训练");
        assertNotNull(findText(paid, NumberUtil.formatAmount(99d)));
        // A newly published course has no learners yet.
        assertNotNull(findText(paid, "0人学习"));
        assertNotNull(findText(itemWithText(courses, "拉伸放松"), "免费"));
    }

    @Test
    public void aFreeCourseOffersMembershipToARegularUserInsteadOfOpening() {
        publishCourse(COACH, "晨间瑜伽", false);
        MainActivity main = main(LEARNER);
        View courses = page(collegeOf(main), 3);

        click(itemWithText(courses, "晨间瑜伽"));

        // Drains every intent started by the tap and fails if any targets the course details
        // screen.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertFalse(String.valueOf(next.getComponent()).contains(PublicCourseDetailsActivity.class.getName()));
        }
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        // The last attached fragment is taken as the sheet just shown, and its vNowBuy leads to
        // the member details screen.
        View sheet = ((DialogFragment) shown.get(shown.size() - 1)).getDialog().findViewById(R.id.vNowBuy);
        assertNotNull(sheet);
        click(sheet);
        assertEquals("com.synenix.sys.model.mine.member.MemberDetailsActivity", nextStarted().getComponent().getClassName());
    }
}
