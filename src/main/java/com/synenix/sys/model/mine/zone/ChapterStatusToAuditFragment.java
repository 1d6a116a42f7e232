/*
 * A fixed screen for a chapter still under review. Its only action is Back, which closes the host
 * activity. The chapter id is kept in the arguments and can be read through getChapterId.
 */
package com.synenix.sys.model.mine.zone;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.synenix.sys.R;
import com.synenix.sys.databinding.FragmentChapterStatusToAuditBinding;

/**
 * <pre>
 *     @desc   : 章节审核状态—审核中Fragment
 * </pre>
 */
public class ChapterStatusToAuditFragment extends RxFragmentRefresh<FragmentChapterStatusToAuditBinding> {
    private static final String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";

    /**
     * Stores the chapter id in the arguments so it survives recreation of the fragment.
     */
    public static Fragment createFragment(String chapterId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHAPTER_ID, chapterId);

        Fragment fragment = new ChapterStatusToAuditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getChapterId() {
        return getArguments().getString(KEY_CHAPTER_ID);
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected void onViewBinding(FragmentChapterStatusToAuditBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.tvBack);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Closes the host activity, which returns to the screen that opened the status page.
        if (v.getId() == R.id.tvBack) {
            getActivity().finish();
        }
    }
}
