/*
 * Checks that a LazyFragment subclass runs loadData the first time its page is shown in a
 * ViewPager, and not again after paging away and back or after the activity stops and resumes.
 * Page only counts its loadData calls. The test puts two pages into a pager through a VpAdapter,
 * with an offscreen limit of 1 so the second page is added without being shown. It then pages
 * forward and back and cycles the activity, checking after each step that each count is still at
 * most one.
 */
package com.app.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.library.adapter.vp.VpAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** Tab pages load their data when first shown, and only once. */
@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {

    public static class Page extends LazyFragment {
        /**
         * Number of loadData calls; the assertions expect only 0 or 1.
         */
        int loads;

        @Override
        protected void loadData() {
            loads++;
        }
    }

    @Test
    public void eachPageLoadsWhenFirstShownAndOnlyOnce() {
        Page first = new Page();
        Page second = new Page();
        List<Fragment> pages = Arrays.asList(first, second);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        ViewPager pager = new ViewPager(activity);
        // Fragments placed into a container need that container to have a view id.
        pager.setId(View.generateViewId());
        pager.setOffscreenPageLimit(1);   // the second page is created beside the first
        activity.setContentView(pager);
        pager.setAdapter(new VpAdapter(activity.getSupportFragmentManager()) {
            @Override
            protected List<Fragment> getFragments() {
                return pages;
            }
        });
        controller.start().resume().visible();
        // Runs pending fragment transactions and posted work so the counts are final before they
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, first.loads);
        assertEquals(0, second.loads);
        // The second page is already added yet has not loaded, so being created off screen does
        // not count as being shown.
        assertEquals(true, second.isAdded());

        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        // A full stop and restart runs the fragments' lifecycle again; the counts must stay at
        // one.
        controller.pause().stop().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, first.loads);
        assertEquals(1, second.loads);
    }
}
