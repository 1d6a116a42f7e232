/*
 * Full-screen host for MoreActionFragment, placed into layActionContainer, with a close icon that
 * finishes the activity.
 */
package com.synenix.sys.model.home.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;
import com.synenix.sys.databinding.ActivityMoreActionBinding;

/**
 * 动作训练页面
 */
public class MoreActionActivity extends RxActivity<ActivityMoreActionBinding> {

    public static Intent newIntent(Context mContext) {
        return new Intent(mContext, MoreActionActivity.class);
    }


    @Override
    protected void onViewBinding(@NonNull ActivityMoreActionBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivClose);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return;
        // commitNow adds it synchronously, tagged with the fragment's class name.
        FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), MoreActionFragment.createFragment(), R.id.layActionContainer, MoreActionFragment.class.getName()).commitNow();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            finish();
        }
    }
}
