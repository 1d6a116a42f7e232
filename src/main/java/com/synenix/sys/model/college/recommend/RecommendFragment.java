/*
 * Shows recommended posts in a two-column staggered grid with pull-to-refresh, paging, and a
 * publish button. Reloading page 1 happens on a manual refresh or when an EVENT_COLLEGE or
 * EVENT_FOCUS REFRESH notification arrives; requestData serves every load and keeps the pageNo
 * field consistent. Each cell's image height comes from itemWidth and the post's imageScale, so
 * cells differ in height. The like control calls collegeDynamic and, once the server confirms,
 * flips the like state and count locally and rebinds that row.
 */
package com.synenix.sys.model.college.recommend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
 * <pre>
 *     desc   : 列表
 * </pre>
 */
public class RecommendFragment extends RxFragmentRefreshList<RcvItemAttentionBinding, Attention> {

    /**
     * Column width in pixels, computed once in loadData and used by onBindViewData for every
     * cell's image size.
     */
    private int itemWidth;

    /**
     * Last page requested: reset to 1 by refresh and by bus events, raised by load-more, and
     * rolled back by onFailure.
     */
    private int pageNo;

    public static RecommendFragment createFragment() {
        return new RecommendFragment();
    }

    @Override
    protected RcvManager createRcvManager() {
        // A staggered layout is needed because onBindViewData gives each cell its own image
        // height.
        return RcvManager.createStaggeredGridLayoutManager(getContext(), RcvManager.Orientation.VERTICAL, 2);
    }

    @Override
    protected void loadData() {

        // 监听刷新通知
        RxNotify.subscribe(EVENT_COLLEGE.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_COLLEGE>() {
                    @Override
                    public void accept(EVENT_COLLEGE event) {
                        if (event == EVENT_COLLEGE.REFRESH) {
                            requestData(pageNo = 1);
                        }
                    }
                });
        RxNotify.subscribe(EVENT_FOCUS.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_FOCUS>() {
                    @Override
                    public void accept(EVENT_FOCUS event) {
                        if (event == EVENT_FOCUS.REFRESH) {
                            requestData(pageNo = 1);
                        }
                    }
                });
        // Inflated without attaching, then added to the frame; taps reach onClick through
        // addClick.
        ItemPublishDynamicBinding publishViewBind = ItemPublishDynamicBinding.inflate(getLayoutInflater(), getFrameLayout(), false);
        addClick(publishViewBind.getRoot());
        getFrameLayout().addView(publishViewBind.getRoot());

        getRecyclerView().setPadding(DensityUtil.dip2px(getContext(), 8), 0, DensityUtil.dip2px(getContext(), 8), 0);
        // 添加空页面视图
        RequestOptions options = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, options);
        getTvEmptyData().setText("暂无推荐动态");

        // Half the screen width minus 16dp: on a 1080px-wide screen at density 3 this is 540 - 48
        // = 492px.
        itemWidth = WindowUtil.getWidth(getActivity()) / 2 - DensityUtil.dip2px(getActivity(), 16);

        getRefreshLayout().autoRefresh();
    }

    @Override
    protected void onRefreshData(RefreshLayout refreshLayout, RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter) {
        requestData(pageNo = 1);
    }

    @Override
    protected void onLoadMoreData(RefreshLayout refreshLayout, RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter) {
        // The pre-increment lets onFailure recognise which page failed.
        int pn = ++pageNo;
        requestData(pn);
    }

    @Override
    protected void onBindViewData(RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter, List<Attention> dataSource, int position, RcvItemAttentionBinding viewBind, Attention data) {
        // Video posts use their cover image and other posts use their media list; only the first
        // entry is shown, and path is null when the list is empty.
        List<ResolverUtil.Res> ossUrlList = data.ossIsVideo ? APIStore.buildImgRes(data.dynamicCoverImg) : APIStore.buildImgRes(data.dynamicOss);
        String path = ossUrlList.isEmpty() ? null : ossUrlList.get(0).getFilePath();

        // Without a path the cell keeps the column width, uses the view's minimum height and shows
        // the error placeholder.
        if (TextUtils.isEmpty(path)) {
            ViewGroup.LayoutParams layout = viewBind.ivVideoCover.getLayoutParams();
            layout.width = itemWidth;
            layout.height = viewBind.ivVideoCover.getMinimumHeight();
            viewBind.ivVideoCover.setLayoutParams(layout);
            GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img);
        } else {
            // A zero imageScale falls back to 1, giving a square image. For example, a scale of
            // 1.5 with itemWidth 492 gives a height of 738, and the top and bottom padding are
            // then added to the layout height.
            float ratio = ValueUtil.toFloat(data.imageScale);
            if (ratio == 0.0f) {
                ratio = 1.0f;
            }
            // 将宽度缩放为比例因子
            int height = Math.round(itemWidth * ratio);
            // 重新调整内容视图
            ViewGroup.LayoutParams layout = viewBind.ivVideoCover.getLayoutParams();
            layout.width = itemWidth;
            layout.height = height + viewBind.ivVideoCover.getPaddingTop() + viewBind.ivVideoCover.getPaddingBottom();
            viewBind.ivVideoCover.setLayoutParams(layout);
            // 加载图片
            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(itemWidth, height).centerCrop();
            // The suffix check is case-sensitive, so a path ending in ".GIF" loads as a static
            // image.
            if (path != null && path.endsWith(".gif")) { // 加载动态图片
                GlideUtils.with(viewBind.ivVideoCover).displayImageToGif(viewBind.ivVideoCover, APIStore.buildImgPath(path), options);
            } else {// 加载静态图片
                GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(path), options);
            }
        }
        viewBind.ivVideoPlay.setVisibility(data.ossIsVideo ? View.VISIBLE : View.GONE);
        viewBind.tvIntroduction.setText(ValueUtil.toString(data.dynamicContent));
        // 作者
        int headHeight = viewBind.ivAuthorHead.getMaxWidth();
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(headHeight).circleCrop();
        GlideUtils.with(viewBind.ivAuthorHead).displayImage(viewBind.ivAuthorHead, APIStore.buildImgPath(data.memberImageUrl), options);
        viewBind.tvAuthorName.setText(ValueUtil.toString(data.nickName));
        viewBind.ckbIsLike.setChecked(data.isFavourite);
        viewBind.tvLikeAmount.setText(ValueUtil.toString(data.favouriteCount));
        viewBind.tvLikeAmount.setTag(Integer.valueOf(data.favouriteCount));
        // 点赞
        RxView.addClick(viewBind.layLike, new RxIAction() {
            @Override
            public void onClick(View v) {
                collegeDynamic(data.id, new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean bool) {
                        if (!bool) {
                            return;
                        }
                        // The checkbox is read when the server replies: checked means the post was
                        // liked, so it becomes unliked and the count drops (5 to 4); otherwise it
                        // becomes liked and the count rises. updateItem rebinds the row from data,
                        // which resets the checkbox and the count text.
                        boolean isClick = viewBind.ckbIsLike.isChecked();
                        data.isFavourite = !isClick;
                        if (isClick) {
                            data.favouriteCount = data.favouriteCount - 1;
                        } else {
                            data.favouriteCount = data.favouriteCount + 1;
                        }
                        getAdapter().updateItem(position, data);
                    }
                });
            }
        });

    }

    @Override
    protected void onItemViewClick(RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter, List<Attention> dataSource, int position, RcvItemAttentionBinding viewBind, Attention data) {
        Intent intent = DynamicDetailsActivity.newIntent(getActivity(), data.id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPublish) {
            // The publish screen receives the RECOMMEND type code, so new posts are tagged for
            // this list.
            Intent intent = PushDynamicActivity.newIntent(getActivity(), CollegeType.RECOMMEND.code);
            startActivity(intent);
        }
    }

    /**
     * 获取列表
     *
     * @param pageNo 页码
     */
    private void requestData(int pageNo) {
        int pageSize = APIStore.PAGE_SIZE_20;

        // The same handler serves refresh, load-more and bus-triggered reloads; pageNo is the
        // argument captured at call time, not the field.
        APIStore.collegeDynamicList(pageNo, pageSize, CollegeType.RECOMMEND, new Listener<Result<RxArray<Attention>>>() {
            @Override
            public void onSuccess(Result<RxArray<Attention>> response) {
                if (response == null) {
                    return;
                }
                // A response with no data returns before touching the adapter, so even a page-1
                // reload keeps the old items.
                if (response.data == null) {
                    return;
                }

                List<Attention> list = response.data.res == null ? new ArrayList<>() : response.data.res;
                // Old items are cleared only when page-1 data has arrived, so the list is not
                // emptied before the new data is ready.
                if (pageNo == 1) {
                    getAdapter().removeItems();
                }
                getAdapter().addItems(list);

                // Fewer items than the page size (for example 7 of 20) marks the end, so load-more
                // stops asking.
                if (list.size() < pageSize) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                // A failed load-more rolls the page counter back so the next attempt asks for the same page.
                if (pageNo > 1 && RecommendFragment.this.pageNo == pageNo) {
                    RecommendFragment.this.pageNo = pageNo - 1;
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // Both indicators are stopped because any kind of load ends here; the empty layout
                // tracks whether the adapter holds zero items.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                int visibility = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(visibility);
            }
        }, getLifecycle());
    }

    /*点赞*/
    private void collegeDynamic(String id, RcvChange<Boolean> rcvChange) {

        // The loading dialog opens in onStart and closes in onFinish. The callback receives true
        // only for a non-null response and false after a failure, while a null response leaves the
        // callback uncalled, so the row does not change.
        APIStore.collegeDynamic(id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> response) {
                if (response == null) {
                    return;
                }
                rcvChange.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                rcvChange.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

}
