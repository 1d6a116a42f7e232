/*
 * Shows a rejected chapter's title and review remarks, all read from the arguments bundle built by
 * createFragment. Back closes the host activity. Modify opens PushCourseContentActivity for the
 * same course and chapter, then closes the host. The getters read getArguments directly, so
 * instances must come from createFragment.
 */
package com.synenix.sys.model.mine.zone;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.synenix.sys.R;
import com.synenix.sys.databinding.FragmentChapterStatusNotThroughBinding;

import java.util.ArrayList;

/**
 * <pre>
 *     @desc   : 章节审核状态—未通过Fragment
 * </pre>
 */
public class ChapterStatusNotThroughFragment extends RxFragmentRefresh<FragmentChapterStatusNotThroughBinding> {
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    private static final String KEY_CHAPTER_TITLE = "KEY_CHAPTER_TITLE";
    private static final String KEY_VIDEO_REMARKS = "KEY_VIDEO_REMARKS";

    /**
     * Each value is stored under its own key. The getters below read those same keys back.
     */
    public static Fragment createFragment(String curriculumId, String chapterId, String chapterTitle, String remarks) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CURRICULUM_ID, curriculumId);
        bundle.putString(KEY_CHAPTER_ID, chapterId);
        bundle.putString(KEY_CHAPTER_TITLE, chapterTitle);
        bundle.putString(KEY_VIDEO_REMARKS, remarks);

        Fragment fragment = new ChapterStatusNotThroughFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getCurriculumId() {
        return getArguments().getString(KEY_CURRICULUM_ID);
    }

    private String getChapterId() {
        return getArguments().getString(KEY_CHAPTER_ID);
    }

    private String getChapterTitle() {
        return getArguments().getString(KEY_CHAPTER_TITLE);
    }

    private String getChapterRemarks() {
        return getArguments().getString(KEY_VIDEO_REMARKS);
    }

    @Override
    protected void onRefreshData() {
        // There is nothing to reload, so a refresh is ended at once. loadData also turns refresh
        // off.
        getRefreshLayout().finishRefresh();
    }

    @Override
    protected void onViewBinding(FragmentChapterStatusNotThroughBinding viewBinding, Bundle savedInstanceState) {
        // The base class sends these clicks to onClick.
        addClick(viewBinding.tvBack);
        addClick(viewBinding.tvModify);
    }

    @Override
    protected void loadData() {
        // Refresh is turned off because the screen only shows values passed in through its
        // arguments.
        getRefreshLayout().setEnableRefresh(false);

        getViewBinding().tvTitle.setText(getChapterTitle());
        getViewBinding().tvRemarks.setText(getChapterRemarks());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            getActivity().finish();
        } else if (id == R.id.tvModify) {
            String curriculumId = getCurriculumId();
            String chapterId = getChapterId();

            // The three entries "1/3", "2/3" and "3/3" are passed the same way for every chapter.
            ArrayList<String> chapterNumList = new ArrayList<>();
            chapterNumList.add("1/3");
            chapterNumList.add("2/3");
            chapterNumList.add("3/3");

            startActivity(PushCourseContentActivity.newIntent(getActivity(), curriculumId, chapterId, chapterNumList));
            // Closing the host activity takes the status screen off the back stack. Pressing back
            // in the editor then skips this screen.
            getActivity().finish();
        }
    }
}
