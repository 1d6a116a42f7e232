/*
 * Lets the user pick one video from the device, shown in a two-column grid. loadData reads all
 * videos on a ThreadQueue background task and reverses their order. It then moves to the main
 * thread, drops clips shorter than 5 seconds and adds the rest to the adapter. Tapping an item
 * puts it in a result intent under KEY_RESULT with RESULT_OK and finishes the host activity.
 * Refresh and load-more are switched off, and onStop cancels any queued work.
 */
package com.synenix.sys.model.mine.zone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.databinding.RcvItemResourceBinding;
import com.app.library.thread.MainThread;
import com.app.library.thread.ThreadQueue;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.ResolverUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     @desc   : 选择视频Fragment
 * </pre>
 */
public class ChooseVideoFragment extends RxFragmentRefreshList<RcvItemResourceBinding, ResolverUtil.Res> {
    /**
     * The caller reads the chosen ResolverUtil.Res from the result intent under this key.
     */
    public static final String KEY_RESULT = "KEY_RESULT";

    public static ChooseVideoFragment createFragment() {
        return new ChooseVideoFragment();
    }

    /**
     * Created in loadData and cancelled in onStop, so onStop expects loadData to have run first.
     */
    private ThreadQueue mThreadQueue;

    /**
     * Left empty because loadData turns off both refresh and load-more.
     */
    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemResourceBinding>> adapter) {
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemResourceBinding>> adapter) {
    }

    @Override
    protected RcvManager createRcvManager() {
        return RcvManager.createGridLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL, 2);
    }

    @Override
    protected void onBindViewData(RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemResourceBinding>> adapter,
                                  List<ResolverUtil.Res> dataSource, int position, RcvItemResourceBinding viewBind, ResolverUtil.Res data) {
        OldGlideUtil.getInstance().showImage(viewBind.ivUrl.getContext(), viewBind.ivUrl, data.getThumbUri());
        // The duration is shown with DateUtils.formatTime. The same getFileDuration value is
        // divided by 1000 in the filter below.
        viewBind.tvDuration.setText(String.format("%s", DateUtils.formatTime(data.getFileDuration())));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<ResolverUtil.Res, RcvHolder<RcvItemResourceBinding>> adapter,
                                   List<ResolverUtil.Res> dataSource, int position, RcvItemResourceBinding viewBind, ResolverUtil.Res data) {
        Intent intent = new Intent();
        // putExtra stores the item as a Parcelable or Serializable extra, so the caller gets back
        // a rebuilt copy of it.
        intent.putExtra(KEY_RESULT, data);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void loadData() {
        // The whole list comes from one local query, so there is nothing to page or refresh.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);

        getRecyclerView().setBackgroundColor(Color.parseColor("#F2F2F2"));
        getRecyclerView().setPadding(DensityUtil.dip2px(getActivity(), 7.0f), 0, DensityUtil.dip2px(getActivity(), 7.0f), 0);

        // getAllVideo runs inside this queue rather than on the main thread. The adapter is only
        // touched inside the MainThread runnable.
        mThreadQueue = new ThreadQueue();
        mThreadQueue.add(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ResolverUtil.Res> dataList = ResolverUtil.getAllVideo(getActivity());
                // The list is reversed in place, so items are shown in the opposite order to what
                // getAllVideo returns.
                Collections.reverse(dataList);
                new MainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skip videos shorter than 5 seconds
                        ArrayList<ResolverUtil.Res> list = new ArrayList<>();
                        for (ResolverUtil.Res res : dataList) {
                            // This uses integer division. For example, 4999 gives 4 and is
                            // skipped, while 5000 gives 5 and is kept.
                            if (res.getFileDuration() / 1000 < 5) {
                                continue;
                            }
                            list.add(res);
                        }
                        // Items are appended, not replaced. The list is filled only once, from
                        // loadData.
                        getAdapter().addItems(list);
                    }
                });
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // DISCARD is used when the fragment stops, so queued work doesn't run after that.
        mThreadQueue.cancel(ThreadQueue.QuitType.DISCARD);
    }
}
