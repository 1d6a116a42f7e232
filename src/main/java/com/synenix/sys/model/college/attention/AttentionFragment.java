/*
 * Shows the followed-dynamics feed as a paged two-column grid, with a floating publish button and
 * a like toggle on each card. loadData sets up the bus subscriptions, padding, empty view and card
 * width, then starts the first refresh. Pull-to-refresh and bus events reset to page 1, while
 * load-more advances pageNo before requestData runs. requestData replaces the list on page 1 and
 * appends on later pages; rollBackPage undoes the page advance when a request yields nothing. Like
 * taps go through collegeDynamic, and on success the card's data object is changed in place and
 * bound again.
 */
package com.synenix.sys.model.college.attention;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.api.enums.CollegeType;
import com.synenix.sys.api.event.EVENT_COLLEGE;
import com.synenix.sys.api.event.EVENT_FOCUS;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ItemPublishDynamicBinding;
import com.synenix.sys.databinding.RcvItemAttentionBinding;
import com.synenix.sys.model.college.DynamicDetailsActivity;
import com.synenix.sys.model.college.PushDynamicActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column staggered feed of followed dynamics. pageNo holds the last page loaded or in flight, and
 * itemWidth is fixed once in loadData before any row is bound.
 */
public class AttentionFragment extends RxFragmentRefreshList<RcvItemAttentionBinding, Attention> {
    private int pageNo;
    private int itemWidth;

    public static AttentionFragment createFragment() {
        return new AttentionFragment();
    }

    @Override
    protected RcvManager createRcvManager() {
        // Two spans, so each card gets roughly half the screen width, which is the width itemWidth
        // is computed for in loadData.
        return RcvManager.createStaggeredGridLayoutManager(getContext(), RcvManager.Orientation.VERTICAL, 2);
    }

    @Override
    protected void loadData() {
        // Disposed at the host activity's ON_DESTROY, so the fragment reloads from page 1 whenever
        // EVENT_COLLEGE.REFRESH is posted while that activity lives.
        RxNotify.subscribe(EVENT_COLLEGE.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EVENT_COLLEGE>() {
            @Override
            public void accept(EVENT_COLLEGE event) throws Exception {
                if (event == EVENT_COLLEGE.REFRESH) {
                    requestData(pageNo = 1);
                }
            }
        });
        // Same page-1 reload for EVENT_FOCUS.REFRESH; any other value of either event is ignored.
        RxNotify.subscribe(EVENT_FOCUS.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EVENT_FOCUS>() {
            @Override
            public void accept(EVENT_FOCUS event) throws Exception {
                if (event == EVENT_FOCUS.REFRESH) {
                    requestData(pageNo = 1);
                }
            }
        });
        // Inflated with attachToRoot false and then added by hand, so the publish view sits in the
        // frame layout over the list; addClick routes its clicks to onClick below.
        ItemPublishDynamicBinding viewBind = ItemPublishDynamicBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        addClick(viewBind.getRoot());
        getFrameLayout().addView(viewBind.getRoot());

        getRecyclerView().setPadding(
                DensityUtil.dip2px(getContext(), 8),
                0,
                DensityUtil.dip2px(getContext(), 8),
                0);

        RequestOptions options = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, options);
        getTvEmptyData().setText("暂无关注动态");
        // Half the screen width minus 16 dp: on a 1080 px screen where 16 dp is 48 px, each card
        // is 540 − 48 = 492 px. It must be set before autoRefresh, since onBindViewData sizes
        // every cover from it.
        itemWidth = WindowUtil.getWidth(getActivity()) / 2 - DensityUtil.dip2px(getActivity(), 16);

        // Starts the first load through the refresh layout instead of calling requestData
        // directly.
        getRefreshLayout().autoRefresh();
    }

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter) {
        requestData(pageNo = 1);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter) {
        // Pre-increments so the field already names the page in flight; if that request brings
        // nothing, rollBackPage lowers it so the next load-more asks for the same page again.
        requestData(++pageNo);
    }

    @Override
    protected void onBindViewData(RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter, List<Attention> dataSource, int position, RcvItemAttentionBinding viewBind, Attention data) {
        // A video is shown by its cover image and any other post by its first media file; an empty
        // list leads to the placeholder branch.
        List<ResolverUtil.Res> resList = data.ossIsVideo ? APIStore.buildImgRes(data.dynamicCoverImg) : APIStore.buildImgRes(data.dynamicOss);
        String firstImg = resList.isEmpty() ? null : resList.get(0).getFilePath();
        // No usable image: the card keeps the full column width, collapses to the view's minimum
        // height and shows the error placeholder.
        if (TextUtils.isEmpty(firstImg)) {
            ViewGroup.LayoutParams lp = viewBind.ivVideoCover.getLayoutParams();
            lp.width = itemWidth;
            lp.height = viewBind.ivVideoCover.getMinimumHeight();
            viewBind.ivVideoCover.setLayoutParams(lp);
            GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img);
        } else {
            // imageScale is used as height over width, and 0 falls back to 1, giving a square. For
            // itemWidth 492 and scale 1.5, height is round(738.0) = 738 px, and the view gets that
            // plus its top and bottom padding.
            float scale = ValueUtil.toFloat(data.imageScale);
            if (scale == 0F) {
                scale = 1F;
            }
            int height = Math.round(itemWidth * scale);
            ViewGroup.LayoutParams lp = viewBind.ivVideoCover.getLayoutParams();
            lp.width = itemWidth;
            lp.height = viewBind.ivVideoCover.getPaddingTop() + height + viewBind.ivVideoCover.getPaddingBottom();
            viewBind.ivVideoCover.setLayoutParams(lp);
            // Glide is asked for exactly the computed box and centre-crops into it, so the bitmap
            // matches the view size set just above.
            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(itemWidth, height).centerCrop();
            // A .gif suffix picks the animated loader; any other path loads as a still image.
            if (firstImg != null && firstImg.endsWith(".gif")) {
                GlideUtils.with(viewBind.ivVideoCover).displayImageToGif(viewBind.ivVideoCover, APIStore.buildImgPath(firstImg), options);
            } else {
                GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(firstImg), options);
            }
        }
        viewBind.ivVideoPlay.setVisibility(data.ossIsVideo ? View.VISIBLE : View.GONE);

        viewBind.tvIntroduction.setText(ValueUtil.toString(data.dynamicContent));

        // The avatar's decode size comes from the view's maxWidth, and the image is
        // circle-cropped, with mine_user_header passed as the load resource.
        int avatarSize = viewBind.ivAuthorHead.getMaxWidth();
        ImageView ivUserHead = viewBind.ivAuthorHead;
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(avatarSize).circleCrop();
        GlideUtils.with(viewBind.ivAuthorHead).displayImage(ivUserHead, APIStore.buildImgPath(data.memberImageUrl), options);
        viewBind.tvAuthorName.setText(ValueUtil.toString(data.nickName));
        viewBind.ckbIsLike.setChecked(data.isFavourite);
        viewBind.tvLikeAmount.setText(ValueUtil.toString(data.favouriteCount));
        viewBind.tvLikeAmount.setTag(data.favouriteCount);
        // A new click action is attached on every bind, so the closure's data, viewBind and
        // position are those of the latest bind of this holder.
        RxView.addClick(viewBind.layLike, new RxIAction() {
            @Override
            public void onClick(View view) {
                collegeDynamic(data.id, new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean isSuccess) {
                        if (!isSuccess) {
                            return;
                        }
                        // The checkbox is read as the state before this tap. If it is checked, the
                        // tap removed the like, so isFavourite becomes false and the count drops
                        // by one; if unchecked, the reverse happens. updateItem then binds the
                        // card again from the changed data.
                        boolean isLike = viewBind.ckbIsLike.isChecked();
                        data.isFavourite = !isLike;
                        if (isLike) {
                            data.favouriteCount -= 1;
                        } else {
                            data.favouriteCount += 1;
                        }
                        getAdapter().updateItem(position, data);
                    }
                });
            }
        });
    }

    @Override
    protected void onItemViewClick(RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter, List<Attention> dataSource, int position, RcvItemAttentionBinding viewBind, Attention data) {
        // Opens the detail screen for this dynamic's id.
        startActivity(DynamicDetailsActivity.newIntent(getActivity(), data.id));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPublish) {
            // The publish screen is opened with the RECOMMEND type code.
            startActivity(PushDynamicActivity.newIntent(getActivity(), CollegeType.RECOMMEND.code));
        }
    }

    /**
     * The parameter shadows the field: the callbacks use the page that was requested, and
     * rollBackPage compares it with the field's current value.
     */
    private void requestData(int pageNo) {
        APIStore.collegeDynamicList(pageNo, APIStore.PAGE_SIZE_20, CollegeType.ATTENTION, new Listener<Result<RxArray<Attention>>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<RxArray<Attention>> result) {
                // A null result or null data counts as an empty answer: nothing is added and the
                // page advance is undone.
                if (result == null) {
                    rollBackPage(pageNo);
                    return;
                }
                if (result.data == null) {
                    rollBackPage(pageNo);
                    return;
                }
                // A null list is treated as empty, which on page 1 clears the grid and, being
                // shorter than a page, ends load-more.
                List<Attention> dataList = result.data.res != null ? result.data.res : new ArrayList<>();
                // Page 1 replaces the list so a refresh never duplicates rows; later pages append.
                if (pageNo == 1) {
                    getAdapter().removeItems();
                }
                getAdapter().addItems(dataList);
                // A short page marks the end: 20 items leave load-more on, while 7 or 0 items turn
                // it off.
                if (dataList.size() < APIStore.PAGE_SIZE_20) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                rollBackPage(pageNo);
            }

            @Override
            public void onFinish() {
                // Both are closed because the same callback serves refresh and load-more and does
                // not know which one started the request.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                // 0 is View.VISIBLE, so the empty layout shows only when the adapter holds no
                // items after the response.
                int visibility = getAdapter().getItemCount() == 0 ? 0 : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }
        }, getLifecycle());
    }


    /**
     * Lowers pageNo only when the page is past 1 and the field has not moved since. If page 3
     * fails while pageNo is 3, pageNo becomes 2; if a refresh has set pageNo to 1 in the meantime,
     * it stays 1.
     */
    private void rollBackPage(int page) {
        if (page > 1 && this.pageNo == page) {
            this.pageNo = page - 1;
        }
    }

    // 点赞、取消 点赞
    private void collegeDynamic(String dynamicId, RcvChange<Boolean> listener) {
        // Sends the toggle for one dynamic behind a loading dialog that onFinish closes. The
        // listener hears true on a non-null result and false on failure; a null result leaves it
        // uncalled, so the card stays as it was.
        APIStore.collegeDynamic(dynamicId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                listener.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                listener.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }
}
