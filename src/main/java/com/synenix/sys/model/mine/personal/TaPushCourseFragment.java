/*
 * Lists ten course entries built in code. Unlike TaActorCourseFragment, the details and price
 * arrive as finished strings, so binding copies them straight into the row through
 * ValueUtil.toString with no formatting. loadData builds the list once and adds it to the adapter;
 * item clicks do nothing.
 */
package com.synenix.sys.model.mine.personal;

import android.os.Bundle;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.util.OldGlideUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.TaPushCourse;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemTaPushCourseBinding;

import java.util.ArrayList;
import java.util.List;

public class TaPushCourseFragment extends RxFragmentList<RcvItemTaPushCourseBinding, TaPushCourse> {

    public static TaPushCourseFragment createFragment(String key) {
        TaPushCourseFragment fragment = new TaPushCourseFragment();
        Bundle bundle = new Bundle();
        // The id is stored under KEY in the fragment arguments, so it is kept when the fragment is
        // recreated.
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String KEY = "KEY";

    @Override
    protected void loadData() {
        List<TaPushCourse> dataList = getDataList();
        getAdapter().addItems(dataList);
    }

    private List<TaPushCourse> getDataList() {
        List<TaPushCourse> dataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TaPushCourse data = new TaPushCourse();
            // Even positions get course_2 and odd ones course_1, the reverse of
            // TaActorCourseFragment; for example, index 0 shows course_2.
            if (i % 2 == 0) {
                data.videoCover = R.mipmap.mine_coaching_course_2;
            } else {
                data.videoCover = R.mipmap.mine_coaching_course_1;
            }
            data.videoName = "腹肌撕裂者初级";
            // The details text already holds the duration and learner count, so the row shows it
            // as it is.
            data.videoDetails = "13分钟·360824人学习";
            data.videoPrice = "¥99.00";
            dataList.add(data);
        }
        return dataList;
    }

    @Override
    protected void onBindViewData(RcvAdapter<TaPushCourse, RcvHolder<RcvItemTaPushCourseBinding>> rcvAdapter, List<TaPushCourse> dataSource, int position, RcvItemTaPushCourseBinding viewBind, TaPushCourse taPushCourse) {
        // videoCover holds a drawable resource id, not a URL, and is passed to OldGlideUtil in
        // that form.
        OldGlideUtil.getInstance().showImage(viewBind.ivVideoCover.getContext(), viewBind.ivVideoCover, taPushCourse.videoCover);
        viewBind.tvVideoName.setText(ValueUtil.toString(taPushCourse.videoName));
        viewBind.tvVideoDetails.setText(ValueUtil.toString(taPushCourse.videoDetails));
        viewBind.tvVideoPrice.setText(ValueUtil.toString(taPushCourse.videoPrice));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<TaPushCourse, RcvHolder<RcvItemTaPushCourseBinding>> rcvAdapter, List<TaPushCourse> dataSource, int position, RcvItemTaPushCourseBinding viewBind, TaPushCourse taPushCourse) {

    }
}
