/*
 * Hosts the withdrawal record screen: a title-bar activity that places one
 * WithdrawalRecordFragment in frameContainer under a fixed title.
 */
package com.synenix.sys.model.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;

// 提现记录
public class WithdrawalRecordActivity extends RxActivityTitleBar<CommContainerBinding> {

    public static Intent newIntent(final Context context) {
        return new Intent(context, WithdrawalRecordActivity.class);
    }

    @Override
    protected void onViewBinding(final CommContainerBinding viewBinding, final @Nullable Bundle savedInstanceState) {
        // Adds the fragment only on first creation. After recreation the restored fragment is
        // already present, and adding it again would duplicate it. commitNow applies the add
        // immediately.
        if (savedInstanceState == null) {
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity())
                    , WithdrawalRecordFragment.createFragment()
                    , R.id.frameContainer
                    , WithdrawalRecordFragment.class.getName()).commitNow();
        }
    }

    @Override
    protected String initTitle() {
        return "提现记录";
    }

}
