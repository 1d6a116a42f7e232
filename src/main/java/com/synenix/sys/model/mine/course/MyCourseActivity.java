/*
 * Hosts MyCourseFragment in the shared container layout under a fixed title, adding the fragment
 * only on a fresh start.
 */
package com.synenix.sys.model.mine.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;

public class MyCourseActivity extends RxActivityTitleBar<CommContainerBinding> {
    public static Intent newIntent(Context context) {
        return new Intent(context, MyCourseActivity.class);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate in frameContainer.
        if (savedInstanceState != null) {
            return;
        }
        FragmentUtil.addFragment(
                FragmentUtil.getFragmentTransaction(getActivity()),
                MyCourseFragment.createFragment(),
                R.id.frameContainer,
                MyCourseFragment.class.getName()
        ).commitNow();
    }

    @Override
    protected String initTitle() {
        return "我的课程";
    }
}
