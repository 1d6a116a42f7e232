/*
 * Shows the list of users who follow a given user. A caller builds the launch intent with a user
 * id. The activity reads that id back from its own intent, uses it to pick the title and hands it
 * to the single list fragment it places in the shared frame container.
 */
package com.synenix.sys.model.mine.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;
import com.synenix.sys.api.manager.AuthManager;

public class FansActivity extends RxActivityTitleBar<CommContainerBinding> {
    private static final String KEY_USER_ID = "KEY_USER_ID";

    /**
     * The id goes under the same key that getKeyUserId reads back, so both sides must keep using
     * KEY_USER_ID.
     */
    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        return intent;
    }

    private String getKeyUserId() {
        return getIntent().getStringExtra(KEY_USER_ID);
    }

    @Override
    protected String initTitle() {
        // Compares the logged-in user's id with the intent's id, so the title tells the user's own
        // fans list apart from another user's list.
        return AuthManager.query().userId.equals(getKeyUserId()) ? "粉丝" : "TA粉丝";
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // again would stack a second copy; commitNow attaches the new one before this method
        // returns.
        if (savedInstanceState != null) return;
        FragmentUtil
                .addFragment(
                        FragmentUtil.getFragmentTransaction(getActivity()),
                        FansFragment.createFragment(getKeyUserId()),
                        R.id.frameContainer,
                        FansFragment.class.getName()
                )
                .commitNow();
    }

}
