/*
 * Checks MainActivity's start-up gate and its bottom navigation. With no saved token it hands over
 * to LoginActivity and finishes. After login(), each of the five tabs, when clicked, shows its own
 * fragment resumed and visible in the pager.
 */
package com.synenix.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.synenix.sys.databinding.ActivityMainBinding;
import com.synenix.sys.model.action.ActionFragment;
import com.synenix.sys.model.college.CollegeFragment;
import com.synenix.sys.model.history.HistoryFragment;
import com.synenix.sys.model.home.HomeFragment;
import com.synenix.sys.model.info.LoginActivity;
import com.synenix.sys.model.mine.MineFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void withoutATokenTheLoginScreenOpens() {
        MainActivity activity = start(MainActivity.class);

        // Nothing has logged in, so MainActivity asks for LoginActivity, and nextStarted() reads
        // that request from the shadow application.
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachBottomTabShowsItsPage() {
        login("13800000001", "secret-1");
        MainActivity activity = start(MainActivity.class);
        // The first child of the content view is the inflated layout root, so binding to it
        // reaches the tab menu, pager and add button.
        ActivityMainBinding binding = ActivityMainBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5};
        Class<?>[] pages = {HomeFragment.class, ActionFragment.class, CollegeFragment.class, HistoryFragment.class, MineFragment.class};
        assertNotNull(binding.ivAddRecord.getDrawable());
        // Tabs are walked from last to first, so every click moves the pager off another page, and
        // the first tab is checked only after the pager has left it.
        for (int i = tabs.length - 1; i >= 0; i--) {
            assertNotNull(binding.navigationView.getMenu().getItem(i).getIcon());
            click(binding.navigationView.findViewById(tabs[i]));

            assertEquals(i, binding.viewPager.getCurrentItem());
            // The fragments list is indexed in tab order, so fragments.get(i) is the page at pager
            // position i.
            Fragment shown = activity.fragments.get(i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isResumed());
            assertTrue(shown.getView().isShown());
        }
    }
}
