/*
 * Hosts SelectMultipleActionFragment in a container and returns its chosen SelectAction to the
 * caller as an OK result.
 */
package com.synenix.sys.model.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.SuperFragment;
import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.SelectAction;

public class SelectMultipleActionActivity extends RxActivity<CommContainerBinding> implements SuperFragment.Callback {

    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectMultipleActionActivity.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close uses the slide-down exit animation, including the close after a result.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()), SelectMultipleActionFragment.createFragment(),
                R.id.frameContainer,
                SelectMultipleActionFragment.class.getName()).commitNow();
    }

    @Override
    public void callback(Object data) {
        // Only a SelectAction sets a result and closes the activity; any other callback data is
        // ignored.
        if (data instanceof SelectAction) {
            SelectAction selectAction = (SelectAction) data;
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_DATA, selectAction);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
