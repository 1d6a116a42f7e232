/*
 * Hosts ChooseVideoFragment under a title bar reading "视频". The fragment sets this activity's
 * result and finishes it, so callers start this activity for a result and read the chosen video
 * under ChooseVideoFragment.KEY_RESULT.
 */
package com.synenix.sys.model.mine.zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;

/**
 * <pre>
 *     @desc   : 选择视频Activity
 * </pre>
 */
public class ChooseVideoActivity extends RxActivityTitleBar<CommContainerBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, ChooseVideoActivity.class);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // On recreation the restored fragment is reused rather than added a second time.
        if (savedInstanceState != null) return;
        FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                ChooseVideoFragment.createFragment(),
                R.id.frameContainer, ChooseVideoFragment.class.getName())
                .commitNow();
    }

    @Override
    protected String initTitle() {
        return "视频";
    }

}
