/*
 * Hosts the order list. It shows a title bar and places one MyOrderFragment into its frame
 * container; that fragment does all loading and display.
 */
package com.synenix.sys.model.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;

public class MyOrderActivity extends RxActivityTitleBar<CommContainerBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrderActivity.class);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // On re-creation the fragment manager restores the existing fragment, so adding one here
        // would stack a duplicate. commitNow attaches it synchronously.
        if (savedInstanceState != null) return;
        FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), MyOrderFragment.createFragment(), R.id.frameContainer, MyOrderFragment.class.getName())
                .commitNow();
    }

    @Override
    protected String initTitle() {
        return "我的订单";
    }
}
