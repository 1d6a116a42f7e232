/*
 * Chooses the chapter-status screen from the intent extras. A chapter under review gets
 * ChapterStatusToAuditFragment, and a rejected chapter gets ChapterStatusNotThroughFragment with
 * the course id, chapter id, title and remarks. Any other status code closes the activity at once.
 * The chosen fragment goes into frameContainer only on first creation.
 */
package com.synenix.sys.model.mine.zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.base.databinding.CommContainerBinding;
import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.enums.CourseStatus;

/**
 * <pre>
 *     @desc   : 章节审核状态Activity
 * </pre>
 */
public class ChapterAuditStatusActivity extends RxActivity<CommContainerBinding> {
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    private static final String KEY_CHAPTER_TITLE = "KEY_CHAPTER_TITLE";
    private static final String KEY_CHAPTER_STATUS_CODE = "KEY_CHAPTER_STATUS_CODE";
    private static final String KEY_VIDEO_REMARKS = "KEY_VIDEO_REMARKS";

    /**
     * videoStatus is compared with CourseStatus codes in onViewBinding to pick the fragment.
     */
    public static Intent newIntent(Context context, String curriculumId, String chapterId, String chapterTitle, int videoStatus, String remarks) {
        Intent intent = new Intent(context, ChapterAuditStatusActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        intent.putExtra(KEY_CHAPTER_ID, chapterId);
        intent.putExtra(KEY_CHAPTER_TITLE, chapterTitle);
        intent.putExtra(KEY_CHAPTER_STATUS_CODE, videoStatus);
        intent.putExtra(KEY_VIDEO_REMARKS, remarks);
        return intent;
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    private String getChapterId() {
        return getIntent().getStringExtra(KEY_CHAPTER_ID);
    }

    private String getChapterTitle() {
        return getIntent().getStringExtra(KEY_CHAPTER_TITLE);
    }

    private int getStatusCode() {
        // Returns -1 when the extra is missing. Unless -1 equals one of the two CourseStatus codes
        // checked, the activity then finishes.
        return getIntent().getIntExtra(KEY_CHAPTER_STATUS_CODE, -1);
    }

    private String getChapterRemarks() {
        return getIntent().getStringExtra(KEY_VIDEO_REMARKS);
    }

    @Override
    protected void onViewBinding(CommContainerBinding viewBinding, Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment it already has. Adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return;
        Fragment fragment = null;
        if (getStatusCode() == CourseStatus.TO_AUDIT.code) {
            fragment = ChapterStatusToAuditFragment.createFragment(getChapterId());
        } else if (getStatusCode() == CourseStatus.NOT_THROUGH.code) {
            fragment = ChapterStatusNotThroughFragment.createFragment(getCurriculumId(), getChapterId(), getChapterTitle(), getChapterRemarks());
        }
        // There is no screen for this status, so the activity closes instead of showing an empty
        // container.
        if (fragment == null) {
            finish();
            return;
        }
        FragmentTransaction transaction = FragmentUtil.getFragmentTransaction(getActivity());
        // Both fragment types are tagged with Fragment's class name. commitNow adds the fragment
        // before this method returns.
        FragmentUtil.addFragment(transaction, fragment, R.id.frameContainer, Fragment.class.getName()).commitNow();
    }
}
