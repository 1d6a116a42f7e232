/*
 * Awaiting-audit screen that stores the course id in its arguments. Its only action is the back
 * view, which finishes the host activity. loadData and onRefreshData are empty, so nothing is
 * requested or reloaded.
 */
package com.synenix.sys.model.mine.zone;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.synenix.sys.R;
import com.synenix.sys.databinding.FragmentStatusToAuditBinding;

public class CourseStatusToAuditFragment extends RxFragmentRefresh<FragmentStatusToAuditBinding> {

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    public static Fragment createFragment(String curriculumId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CURRICULUM_ID, curriculumId);
        Fragment fragment = new CourseStatusToAuditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    @Override
    protected void onViewBinding(FragmentStatusToAuditBinding viewBind, Bundle savedInstanceState) {
        addClick(viewBind.tvBack);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            getActivity().finish();
        }
    }
}
