/*
 * Lists ten course entries built in code, not fetched. Covers alternate between two local images,
 * and each row shows a formatted duration, a learner count and a formatted price. loadData builds
 * the list and adds it to the adapter; onBindViewData turns each entry into an item row.
 */
package com.synenix.sys.model.mine.personal;

import android.os.Bundle;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.util.DateUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.OldGlideUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.TaActorCourse;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemTaPushCourseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TaActorCourseFragment extends RxFragmentList<RcvItemTaPushCourseBinding, TaActorCourse> {

    public static TaActorCourseFragment createFragment(String key) {
        TaActorCourseFragment fragment = new TaActorCourseFragment();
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
        List<TaActorCourse> dataList = getDataList();
        getAdapter().addItems(dataList);
    }

    private List<TaActorCourse> getDataList() {
        List<TaActorCourse> dataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TaActorCourse data = new TaActorCourse();
            // Even positions get course_1 and odd ones course_2; for example, index 0 is course_1
            // and index 3 is course_2.
            if (i % 2 == 0) {
                data.videoCover = R.mipmap.mine_coaching_course_1;
            } else {
                data.videoCover = R.mipmap.mine_coaching_course_2;
            }
            // Each entry gets a random UUID, so ids are new on every load.
            data.videoId = UUID.randomUUID().toString();
            data.videoName = "腹肌撕裂者初级";
            // The duration is given in milliseconds: 30 × 60 × 1000 = 1,800,000, i.e. 30 minutes.
            data.videoDuration = 30 * 60 * 1000;
            data.videoPrice = 99.00D;
            data.videoHeatNum = 360824;
            dataList.add(data);
        }
        return dataList;
    }

    @Override
    protected void onBindViewData(RcvAdapter<TaActorCourse, RcvHolder<RcvItemTaPushCourseBinding>> rcvAdapter, List<TaActorCourse> dataSource, int position, RcvItemTaPushCourseBinding viewBind, TaActorCourse taPushCourse) {
        OldGlideUtil.getInstance().showImage(viewBind.ivVideoCover.getContext(), viewBind.ivVideoCover, taPushCourse.videoCover);
        viewBind.tvVideoName.setText(ValueUtil.toString(taPushCourse.videoName));
        // Joins the duration text from DateUtils.parserTime and the heat count with a middle dot,
        // then adds the "people learning" suffix, e.g. 360824 becomes "…·360824人学习".
        String videoDetails = String.format("%s·%s人学习", DateUtils.parserTime(taPushCourse.videoDuration), taPushCourse.videoHeatNum);
        viewBind.tvVideoDetails.setText(videoDetails);
        // The price is a double, and the text comes from NumberUtil.formatAmount, e.g. for 99.00.
        viewBind.tvVideoPrice.setText(String.format("%s", NumberUtil.formatAmount(taPushCourse.videoPrice)));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<TaActorCourse, RcvHolder<RcvItemTaPushCourseBinding>> rcvAdapter, List<TaActorCourse> dataSource, int position, RcvItemTaPushCourseBinding viewBind, TaActorCourse taPushCourse) {
    }
}
