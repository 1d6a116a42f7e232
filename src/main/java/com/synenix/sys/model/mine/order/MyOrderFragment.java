/*
 * Shows the user's orders as a paged, pull-to-refresh list. Refresh resets pageNo to 1 and
 * load-more increments it, and both go through getUserOrderList. Its success callback replaces the
 * adapter's rows on page 1 and appends them otherwise. Its finish callback closes both refresh
 * indicators and toggles the empty-data layout. onBindViewData lays out each row: course orders
 * show a cover, duration and author line, while other orders show a bundled image and label.
 * Tapping a row opens OrderDetailsActivity with that order's id and payment status.
 */
package com.synenix.sys.model.mine.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.WindowUtil;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.OrderItem;
import com.synenix.sys.api.enums.OrderType;
import com.synenix.sys.api.enums.PayStatus;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemMyOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends RxFragmentRefreshList<RcvItemMyOrderBinding, OrderItem> {

    /**
     * Holds the page last requested. Refresh sets it to 1 and only onLoadMoreData advances it;
     * onFailure steps it back when a later page fails.
     */
    private int pageNo;
    private int windowWidth;

    public static MyOrderFragment createFragment() {
        return new MyOrderFragment();
    }

    @Override
    protected void onViewBinding(RcvItemMyOrderBinding rcvItemBinding, Bundle savedInstanceState) {
        super.onViewBinding(rcvItemBinding, savedInstanceState);
        windowWidth = WindowUtil.getWidth(getActivity());
    }

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<OrderItem, RcvHolder<RcvItemMyOrderBinding>> adapter) {
        // Page 1 tells the success handler to clear the existing rows before adding new ones.
        pageNo = 1;
        getUserOrderList(pageNo);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<OrderItem, RcvHolder<RcvItemMyOrderBinding>> adapter) {
        // Pre-increment keeps the field and the request on the same page; for example, after page
        // 2 has loaded, this asks for page 3.
        getUserOrderList(++pageNo);
    }

    @Override
    protected void onBindViewData(RcvAdapter<OrderItem, RcvHolder<RcvItemMyOrderBinding>> adapter,
                                  List<OrderItem> dataSource, int position, RcvItemMyOrderBinding viewBind, OrderItem data) {

        // The cover view's max width and height size the Glide request, so images are decoded to
        // the slot rather than to the source size.
        int imgWidth = viewBind.ivVideoCover.getMaxWidth();
        int imgHeight = viewBind.ivVideoCover.getMaxHeight();
        // Course orders show the remote course cover, the course name and the video length.
        // videoLength is taken as seconds and multiplied by 1000 into milliseconds for parserTime,
        // so 90 becomes 90000.
        if (OrderType.COURSE == OrderType.getType(data.orderType)) {
            GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(data.curriculumCoverImage),
                    GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(imgWidth, imgHeight).centerCrop());
            viewBind.tvVideoName.setText(ValueUtil.toString(data.curriculumName));
            viewBind.tvVideoDuration.setText(String.format("%s", DateUtils.parserTime(ValueUtil.toLong(data.videoLength) * 1000L)));
        } else {
            // Non-course orders use a bundled image and show dictLabel as their name.
            GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, R.mipmap.mine_my_order_plus,
                    GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(imgWidth, imgHeight).centerCrop());
            viewBind.tvVideoName.setText(ValueUtil.toString(data.dictLabel));
        }
        viewBind.tvVideoPrice.setText(NumberUtil.formatAmount(ValueUtil.toDouble(data.curriculumPrice)));
        // The label text comes from PayStatus.getPayStatus. Only the three codes below restyle the
        // badge, so any other code leaves the color and background from the view's previous
        // binding.
        viewBind.tvVideoStatus.setText(ValueUtil.toString(PayStatus.getPayStatus(data.payStatus).name));
        if (data.payStatus == PayStatus.NO_PAYMENT.code) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#0086B3"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_order_status_no_payment);
        } else if (data.payStatus == PayStatus.PAY_SUCCESS.code) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#F24C01"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_order_status_pay_success);
        } else if (data.payStatus == PayStatus.HAS_CANCEL.code) {
            viewBind.tvVideoStatus.setTextColor(Color.parseColor("#B40000"));
            viewBind.tvVideoStatus.setBackgroundResource(R.drawable.shape_order_status_has_cancel);
        }
        // Rows are recycled, so every bind must set these three visibilities explicitly; they show
        // only for COURSE orders.
        viewBind.tvVideoDuration.setVisibility(data.orderType == OrderType.COURSE.code ? View.VISIBLE : View.GONE);
        viewBind.ivAuthorHead.setVisibility(data.orderType == OrderType.COURSE.code ? View.VISIBLE : View.GONE);
        viewBind.tvAuthorIntro.setVisibility(data.orderType == OrderType.COURSE.code ? View.VISIBLE : View.GONE);
        if (OrderType.COURSE == OrderType.getType(data.orderType)) {
            // The author avatar is sized to the view's max width and cropped to a circle, with the
            // user-header image given to getLoadResOptions.
            int headWidth = viewBind.ivAuthorHead.getMaxWidth();
            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(headWidth).circleCrop();
            GlideUtils.with(viewBind.ivAuthorHead).displayImage(viewBind.ivAuthorHead, APIStore.buildImgPath(data.memberImageUrl), options);
            viewBind.tvAuthorIntro.setText(String.format("%s·%s", ValueUtil.toString(data.nickName), ValueUtil.toString(data.certificateName)));
        }
    }

    @Override
    protected void onItemViewClick(RcvAdapter<OrderItem, RcvHolder<RcvItemMyOrderBinding>> adapter, List<OrderItem> dataSource, int position, RcvItemMyOrderBinding rcvBinding, OrderItem data) {
        // The payment status travels with the id because the details screen reads its status text
        // and pay-button visibility from the intent, not from the server.
        startActivity(OrderDetailsActivity.newIntent(getActivity(), data.id, data.payStatus));
    }

    @Override
    protected void loadData() {
        // Sets the empty-state image and text, and adds 8dp of top padding converted to pixels.
        // autoRefresh then starts the first load.
        getIvEmptyData().setImageResource(R.mipmap.mime_withdrawal_record);
        getTvEmptyData().setText("目前暂无订单记录数据");
        getRecyclerView().setPadding(0, DensityUtil.dip2px(getContext(), 8F), 0, 0);
        getRefreshLayout().autoRefresh();
    }

    private void getUserOrderList(int pageNo) {
        // The pageNo parameter shadows the field. onFailure compares the two to tell whether this
        // request is still the latest page.
        APIStore.getUserOrderList(pageNo, APIStore.PAGE_SIZE_20, new Listener<Result<RxArray<OrderItem>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<RxArray<OrderItem>> result) {
                // A null result or null data leaves the list untouched.
                if (result == null) return;
                if (result.data == null) return;

                // A null res is treated as an empty page, so the size check below still ends
                // paging.
                List<OrderItem> orderData = result.data.res == null ? new ArrayList<>() : result.data.res;
                // Clearing only on page 1 makes a refresh replace the list while later pages
                // append to it.
                if (pageNo == 1) getAdapter().removeItems();
                getAdapter().addItems(orderData);
                // A page shorter than PAGE_SIZE_20 counts as the last; for example, 13 items stops
                // load-more. A full page of 20 leaves load-more enabled even if nothing follows.
                if (orderData.size() < APIStore.PAGE_SIZE_20) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed load-more steps back so the next attempt asks for the same page again.
                if (pageNo > 1 && MyOrderFragment.this.pageNo == pageNo) MyOrderFragment.this.pageNo = pageNo - 1;
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Both finish calls run whichever gesture started the request, so one handler
                // closes either indicator.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                // The empty layout follows the adapter's total count, not this page's size, so a
                // failed load-more keeps the earlier rows visible.
                int count = getAdapter().getItemCount();
                int vis = count == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(vis);
            }
        }, getLifecycle());
    }
}
