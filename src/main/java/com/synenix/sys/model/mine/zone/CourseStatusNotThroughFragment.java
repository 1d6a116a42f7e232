/*
 * Shows a rejected course's title and remarks from the arguments that createFragment stores.
 * Refresh is turned off in loadData. Back finishes the host activity. Modify opens the course
 * editor for this course id and then finishes the host, so going back from the editor skips this
 * status screen.
 */
package com.synenix.sys.model.mine.zone;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.synenix.sys.R;
import com.synenix.sys.databinding.FragmentStatusNotThroughBinding;

public class CourseStatusNotThroughFragment extends RxFragmentRefresh<FragmentStatusNotThroughBinding> {

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String KEY_CURRICULUM_TITLE = "KEY_CURRICULUM_TITLE";

    /**
     * The key texts match the host activity's, but here they index this fragment's own arguments
     * bundle.
     */
    private static final String KEY_VIDEO_REMARKS = "KEY_VIDEO_STATUS_CODE";

    public static Fragment createFragment(String curriculumId, String curriculumTitle, String remarks) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CURRICULUM_ID, curriculumId);
        bundle.putString(KEY_CURRICULUM_TITLE, curriculumTitle);
        bundle.putString(KEY_VIDEO_REMARKS, remarks);
        Fragment fragment = new CourseStatusNotThroughFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    private String getCurriculumTitle() {
        return getArguments().getString(KEY_CURRICULUM_TITLE);
    }

    private String getCurriculumRemarks() {
        return getArguments().getString(KEY_VIDEO_REMARKS);
    }

    @Override
    protected void onRefreshData() {
        // Only closes the indicator, since loadData disables refresh and there is nothing to
        // reload.
        getRefreshLayout().finishRefresh();
    }

    @Override
    protected void onViewBinding(FragmentStatusNotThroughBinding viewBind, Bundle savedInstanceState) {
        addClick(viewBind.tvBack);
        addClick(viewBind.tvModify);
    }

    @Override
    protected void loadData() {
        getRefreshLayout().setEnableRefresh(false);
        getViewBinding().tvTitle.setText(getCurriculumTitle());
        getViewBinding().tvRemarks.setText(getCurriculumRemarks());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            getActivity().finish();
        } else if (v.getId() == R.id.tvModify) {
            startActivity(PushCourseActivity.newIntent(getActivity(), getCurriculumId()));
            getActivity().finish();
        }
    }
}
