/*
 * Shows the text introduction of one chapter. createFragment stores the chapter in the arguments,
 * and onViewBinding puts its curriculumContent into the text view; loadData and the click handler
 * do no work.
 */
package com.synenix.sys.model.mine.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.base.view.fragment.RxFragment;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentChapterContentBinding;

/**
 * 章-简介
 */
public class ChapterContentFragment extends RxFragment<FragmentChapterContentBinding> {

    private static final String KEY_DATE = "KEY_DATE";

    public static ChapterContentFragment createFragment(CourseDetails.Chapter _date) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATE, _date);
        ChapterContentFragment fragment = new ChapterContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CourseDetails.Chapter getDate() {
        return (CourseDetails.Chapter) getArguments().getSerializable(KEY_DATE);
    }

    @Override
    protected void onViewBinding(FragmentChapterContentBinding _viewBind, Bundle _savedInstanceState) {
        // The chapter comes only from the arguments written by createFragment, so the fragment has
        // to be built through that factory.
        CourseDetails.Chapter data = getDate();
        _viewBind.tvContent.setText(ValueUtil.toString(data.curriculumContent));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
