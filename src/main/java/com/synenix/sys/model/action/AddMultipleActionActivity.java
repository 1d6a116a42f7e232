/*
 * Full-screen container that hosts AddMultipleActionFragment in frameContainer. With an action id
 * in the intent, the fragment gets the id, name and JSON child list so it can edit that combined
 * action. Without one, it starts from an empty fragment. Closing plays a slide-down exit
 * animation.
 */
package com.synenix.sys.model.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;

public class AddMultipleActionActivity extends RxActivity<CommContainerBinding> {

    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";
    private static final String KEY_ACTION_NAME = "KEY_ACTION_NAME";
    private static final String KEY_ACTION_LIST = "KEY_ACTION_LIST";

    /**
     * Carries no extras, so getActionId returns null and onViewBinding creates the empty fragment.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AddMultipleActionActivity.class);
    }

    public static Intent newIntent(Context context, String actionId, String actionName, String actionList) {
        Intent intent = new Intent(context, AddMultipleActionActivity.class);
        intent.putExtra(KEY_ACTION_ID, actionId);
        intent.putExtra(KEY_ACTION_NAME, actionName);
        intent.putExtra(KEY_ACTION_LIST, actionList);
        return intent;
    }

    private String getActionId() {
        return getIntent().getStringExtra(KEY_ACTION_ID);
    }

    private String getActionName() {
        return getIntent().getStringExtra(KEY_ACTION_NAME);
    }

    public String getActionList() {
        return getIntent().getStringExtra(KEY_ACTION_LIST);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition must be set right after super.finish() to replace the default exit
        // animation.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in the container.
        if (savedInstanceState != null) {
            return;
        }
        // A null or empty id both select the empty fragment, so a blank id from the edit path is
        // treated as a new entry.
        if (TextUtils.isEmpty(getActionId())) {
            // commitNow attaches the fragment synchronously, so it exists before this method
            // returns.
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), AddMultipleActionFragment.createFragment(), R.id.frameContainer, AddMultipleActionFragment.class.getName()).commitNow();
        } else {
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), AddMultipleActionFragment.createFragment(getActionId(), getActionName(), getActionList()), R.id.frameContainer, AddMultipleActionFragment.class.getName()).commitNow();
        }
    }
}
