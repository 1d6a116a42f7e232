/*
 * Displays the string given to createFragment in its text view. The string is stored in the
 * arguments bundle under KEY, so it is still there when the fragment is recreated.
 */
package com.synenix.sys;

import android.os.Bundle;
import android.view.View;

import com.app.base.view.fragment.RxFragment;
import com.synenix.sys.databinding.FragmentNavBinding;

public class NavFragment extends RxFragment<FragmentNavBinding> {

    public static final String KEY = "KEY";

    public static NavFragment createFragment(String key) {
        NavFragment fragment = new NavFragment();
        Bundle args = new Bundle();
        args.putString(KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewBinding(FragmentNavBinding viewBinding, Bundle savedInstanceState) {
        // getArguments is non-null only for instances built through createFragment.
        String key = getArguments().getString(KEY);
        viewBinding.tv.setText(key);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {

    }
}
