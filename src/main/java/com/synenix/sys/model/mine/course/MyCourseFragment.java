/*
 * Shows the user's courses as a pull-to-refresh, load-more list fetched 20 per page. A refresh
 * resets pageNo to 1 and a load-more advances it before requesting. A failed load-more rolls
 * pageNo back so the same page is requested next time. Each response either replaces the list on
 * page 1 or appends to it, and a short or empty page turns off further loading.
 */
package com.synenix.sys.model.mine.course;

import android.os.Bundle;
import android.view.View;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.WindowUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.MyCourse;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemMyCourseBinding;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends RxFragmentRefreshList<RcvItemMyCourseBinding, MyCourse> {

    public static MyCourseFragment createFragment() {
        return new MyCourseFragment();
    }

    /**
     * Page last requested; the request's pageNo parameter shadows it, and only onFailure writes
     * back to this field.
     */
    private int pageNo;
    private int windowWidth;

    @Override
    protected void onViewBinding(RcvItemMyCourseBinding viewBinding, Bundle savedInstanceState) {
        super.onViewBinding(viewBinding, savedInstanceState);
        windowWidth = WindowUtil.getWidth(getActivity());
    }

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<MyCourse, RcvHolder<RcvItemMyCourseBinding>> adapter) {
        pageNo = 1;
        getCurriculumList(1);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<MyCourse, RcvHolder<RcvItemMyCourseBinding>> adapter) {
        // Pre-increments pageNo, so from page 2 the next load-more asks for 3, and a failure
        // restores the field to 2.
        getCurriculumList(++pageNo);
    }

    @Override
    protected void onBindViewData(RcvAdapter<MyCourse, RcvHolder<RcvItemMyCourseBinding>> rcvAdapter, List<MyCourse> myCourses, int position, RcvItemMyCourseBinding viewBind, MyCourse itemData) {
        // These locals shadow the windowWidth field: each cover is sized to the image view's own
        // max width and height.
        int windowWidth = viewBind.ivVideoCover.getMaxWidth();
        int windowHeight = viewBind.ivVideoCover.getMaxHeight();

        GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(itemData.curriculumCoverImage),
                GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                        .override(windowWidth, windowHeight)
                        .centerCrop()
        );

        viewBind.tvVideoName.setText(itemData.curriculumName);

        String videoLength = DateUtils.parserTime(ValueUtil.toLong(itemData.videoLength) * 1000); //data.videoLength时长
        // Joins the formatted duration and the subscriber count with a middle dot.
        viewBind.tvVideoDetails.setText(
                String.format("%s·%s人学习", videoLength, ValueUtil.toString(itemData.subscribeCount))
                );

        OldGlideUtil.getInstance().showCircleImage(viewBind.ivUserHeadUrl.getContext(), viewBind.ivUserHeadUrl, APIStore.buildImgPath(itemData.memberImageUrl), R.mipmap.mine_user_header);
        viewBind.tvUserIntroduction.setText(
                String.format("%s·%s", ValueUtil.toString(itemData.nickName), ValueUtil.toString(itemData.certificateName))
        );
    }

    @Override
    protected void onItemViewClick(RcvAdapter<MyCourse, RcvHolder<RcvItemMyCourseBinding>> rcvAdapter, List<MyCourse> myCourses, int position, RcvItemMyCourseBinding viewBind, MyCourse itemData) {
        // Opens the public course detail page with this item's id and name.
        startActivity(PublicCourseDetailsActivity.newIntent(getActivity(), itemData.id, itemData.curriculumName));
    }

    @Override
    protected void loadData() {
        // The empty-state image and text are set before the first refresh so that onFinish can
        // show them when no items arrive.
        getIvEmptyData().setImageResource(R.mipmap.mime_withdrawal_record);
        getTvEmptyData().setText("目前暂无课程记录数据");

        getRefreshLayout().autoRefresh();
    }

    private void getCurriculumList(int pageNo) {
        APIStore.getCurriculumList(pageNo, APIStore.PAGE_SIZE_20, new Listener<Result<RxArray<MyCourse>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<RxArray<MyCourse>> result) {
                if (result == null) { return; }
                // A missing list counts as the end of data; on page 1 it also clears old rows, so
                // a refresh that returns nothing empties the list.
                if (result.data == null || result.data.res == null) {
                    if (pageNo == 1) { getAdapter().removeItems(); }
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                    return;
                }

                // Page 1 replaces the list and later pages append; fewer than 20 rows means the
                // last page was reached.
                if (pageNo == 1) { getAdapter().removeItems(); }
                getAdapter().addItems(result.data.res);
                if (result.data.res.size() < APIStore.PAGE_SIZE_20) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Exception err) {
                showToast(err.getMessage());
                // Tests the parameter, not the field, so a failed first page leaves pageNo
                // untouched, while a failed page 3 sets it back to 2.
                if (pageNo > 1) { MyCourseFragment.this.pageNo = pageNo - 1; }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped whatever the outcome, then the empty view is shown
                // only when the adapter holds no rows.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                int empty = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(empty);
            }
        }, getLifecycle());
    }
}
