/*
 * Hosts CourseListFragment in a plain AppCompatActivity. It checks the three tab titles, the item
 * counts of each child page's list, and the ViewPager's current page after tab clicks. The page
 * helper looks up a child fragment's view by type in the fragment's child fragment manager. Page
 * views are therefore read from the fragments the pager created, not picked by position.
 */
package com.synenix.sys.model.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synenix.sys.AppTest;
import com.synenix.sys.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The coach-page course tabs: no screen of the app shows CourseListFragment, so a bare activity hosts it
 * here; its three pages are TaPushCourseFragment, TaActorCourseFragment and TaActorPlanFragment.
 */
public class CourseListFragmentTest extends AppTest {

    @Test
    public void showsTheThreeTabsWithTheirLocalLists() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseListFragment list = CourseListFragment.createFragment("coach-1");
        // commitNow attaches the fragment synchronously, so getView below has a view; idle then
        // runs pending main-thread work before the pages are looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        idle();
        View root = list.getView();
        assertNotNull(findText(root, "TA发布的课程"));
        assertNotNull(findText(root, "TA参与的课程"));
        assertNotNull(findText(root, "TA参与的计划"));

        ViewPager pages = root.findViewById(R.id.viewPager);
        View pushed = page(list, TaPushCourseFragment.class), joined = page(list, TaActorCourseFragment.class);
        // The published-course page lists 10 items from local data, with duration and learner
        // count in each row.
        assertEquals(10, ((RecyclerView) pushed.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertNotNull(findText(pushed, "13分钟·360824人学习"));
        assertNotNull(findText(pushed, "¥99.00"));
        // The click goes to the tab title's parent view; the pager then moves to page 1.
        click((View) findText(root, "TA参与的课程").getParent());
        assertEquals(1, pages.getCurrentItem());
        assertEquals(10, ((RecyclerView) joined.findViewById(R.id.rcv)).getAdapter().getItemCount());
        assertNotNull(findText(joined, "30分00秒·360824人学习"));
        click((View) findText(root, "TA参与的计划").getParent());
        // The plan page's list is empty.
        assertEquals(0, ((RecyclerView) page(list, TaActorPlanFragment.class).findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    private static View page(Fragment parent, Class<? extends Fragment> type) {
        // Returns the view of the first child of that type, and fails the test with the type's
        // name when none is attached.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }
}
