/*
 * Shows body data in a two-page ViewPager, with a data page and a chart page, and labels the pages
 * with two tabs. The adapter creates both fragments once, when it is built. The tabs are added in
 * the same order as the pages, and then TabUtil links the tab bar to the pager.
 */
package com.synenix.sys.model.mine.body.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.util.TabUtil;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.databinding.ActivityBodyDataBinding;
import com.synenix.sys.model.mine.body.chart.BodyChartFragment;

import java.util.ArrayList;
import java.util.List;

public class BodyDataActivity extends RxActivityTitleBar<ActivityBodyDataBinding> {

    public BodyDataActivity() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BodyDataActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityBodyDataBinding viewBinding, Bundle savedInstanceState) {
        setLineVisible(false);

        ViewPager vp = viewBinding.viewPager;
        // There are only two pages, so a limit of 2 keeps both of them retained when the user
        // switches tabs.
        vp.setOffscreenPageLimit(2);
        VpAdapter adapter = new VpAdapter(getSupportFragmentManager()) {
            // The instance initializer below fills this list once, so getFragments returns the
            // same two instances every time. Their order sets the page order: index 0 is data and
            // index 1 is chart.
            final List<Fragment> fragments = new ArrayList<>();

            {
                fragments.add(BodyDataFragment.createFragment());
                fragments.add(BodyChartFragment.createFragment());
            }

            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        };
        vp.setAdapter(adapter);

        TabLayout tl = viewBinding.tabLayout;
        // The tab order must match the adapter's fragment order above.
        TabUtil.addTab(tl, "数据");
        TabUtil.addTab(tl, "图表");
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabUtil.setupWithViewPager(tl, vp);
    }

    @Override
    protected String initTitle() {
        return "身体数据";
    }
}
