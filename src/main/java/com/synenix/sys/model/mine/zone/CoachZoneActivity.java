/*
 * Title-bar activity titled "教练专区" that embeds CoachZoneFragment in frameContainer.
 */
package com.synenix.sys.model.mine.zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;

public class CoachZoneActivity extends RxActivityTitleBar<CommContainerBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, CoachZoneActivity.class);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // The fragment is added only on first creation, so recreation keeps the restored instance.
        // commitNow attaches it before this method returns.
        if (savedInstanceState == null) {
            FragmentUtil.addFragment(FragmentUtil.getFragmentTransaction(getActivity()),
                    CoachZoneFragment.createFragment(),
                    R.id.frameContainer, CoachZoneFragment.class.getName())
                    .commitNow();
        }
    }

    @Override
    protected String initTitle() {
        return "教练专区";
    }

}
