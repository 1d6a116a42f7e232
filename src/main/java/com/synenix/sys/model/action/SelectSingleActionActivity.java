/*
 * Hosts SelectSingleActionFragment, passing the filter menu name and action ids from its launch
 * intent. When the fragment reports an ActionItem, the activity returns it as RESULT_OK under
 * KEY_RESULT_DATA and closes with a slide-down animation.
 */
package com.synenix.sys.model.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.SuperFragment;
import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionItem;

import java.util.ArrayList;

/**
 * 选择单一动作
 */
public class SelectSingleActionActivity extends RxActivity<CommContainerBinding> implements SuperFragment.Callback {

    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";
    private static final String KEY_FILTER_MENU_NAME = "KEY_FILTER_MENU_NAME";
    private static final String KEY_FILTER_ACTION_IDS = "KEY_FILTER_ACTION_IDS";

    /**
     * The caller's filters are stored as extras and read back by the getters when the fragment is
     * created.
     */
    public static Intent newIntent(Context context, String filterMenuName, ArrayList<String> filterActionIds) {
        Intent intent = new Intent(context, SelectSingleActionActivity.class);
        intent.putExtra(KEY_FILTER_MENU_NAME, filterMenuName);
        intent.putStringArrayListExtra(KEY_FILTER_ACTION_IDS, filterActionIds);
        return intent;
    }

    private String getFilterMenuName() {
        return getIntent().getStringExtra(KEY_FILTER_MENU_NAME);
    }

    private ArrayList<String> getFilterActionIds() {
        return getIntent().getStringArrayListExtra(KEY_FILTER_ACTION_IDS);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-down exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding it again would stack a duplicate. commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                    SelectSingleActionFragment.createFragment(getFilterMenuName(), getFilterActionIds()),
                    R.id.frameContainer, SelectSingleActionFragment.class.getName())
                    .commitNow();
        }
    }

    @Override
    public void callback(Object o) {
        // Any other object type is ignored, and the activity stays open.
        if (o instanceof ActionItem) {
            ActionItem result = (ActionItem) o;
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_DATA, result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
