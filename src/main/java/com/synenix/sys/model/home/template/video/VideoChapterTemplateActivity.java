/*
 * Hosts the chapter-selection list under a title bar. The folder, plan and curriculum ids passed
 * to newIntent are forwarded as fragment arguments. The fragment is added once, on first creation.
 */
package com.synenix.sys.model.home.template.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.R;

public class VideoChapterTemplateActivity extends RxActivityTitleBar<CommContainerBinding> {

    public static final String KEY_FOLDER_ID = "KEY_FOLDER_ID";
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    /**
     * Folder id, plan id and curriculum id are stored as extras and read back by the private
     * getters, which pass them on when the fragment is created.
     */
    public static Intent newIntent(Context context, String folderId, String planId, String curriculumId) {
        Intent intent = new Intent(context, VideoChapterTemplateActivity.class);
        intent.putExtra(KEY_FOLDER_ID, folderId);
        intent.putExtra(KEY_PLAN_ID, planId);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        return intent;
    }

    private String getFolderId() {
        return getIntent().getStringExtra(KEY_FOLDER_ID);
    }

    private String getPlanId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBind, Bundle savedInstanceState) {
        // On a restore, the fragment manager brings back the existing fragment, so adding another
        // here would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = FragmentUtil.getFragmentTransaction(getActivity());
        // commitNow adds the fragment synchronously, tagged with its class name, before
        // onViewBinding returns.
        FragmentUtil.addFragment(transaction, VideoChapterTemplateFragment.createFragment(getFolderId(), getPlanId(), getCurriculumId()), R.id.frameContainer, VideoChapterTemplateFragment.class.getName()).commitNow();
    }

    @Override
    protected String initTitle() {
        return "选择修炼章节";
    }

}
