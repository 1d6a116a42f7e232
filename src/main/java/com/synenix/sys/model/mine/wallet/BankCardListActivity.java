/*
 * Hosts the bank card list screen: a title-bar activity whose container frame holds a single
 * BankCardListFragment under a fixed title.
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

//  银行卡列表
public class BankCardListActivity extends RxActivityTitleBar<CommContainerBinding> {

    public static Intent newIntent(final Context context) {
        return new Intent(context, BankCardListActivity.class);
    }

    @Override
    protected void onViewBinding(final CommContainerBinding viewBinding, final @Nullable Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in frameContainer.
        if (savedInstanceState != null) return;
        // commitNow applies the add at once rather than queuing the transaction.
        FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity())
                , BankCardListFragment.createFragment()
                , R.id.frameContainer
                , BankCardListFragment.class.getName()).commitNow();
    }

    @Override
    protected String initTitle() {
        return "选择到账银行卡";
    }

}
