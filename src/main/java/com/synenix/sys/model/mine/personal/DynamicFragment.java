/*
 * Shows one user's posts in a two-column staggered grid, with the user id taken from the fragment
 * arguments. loadData computes the column width, pads the RecyclerView and loads every post for
 * the user in one request. onBindViewData sizes each cover from its stored aspect ratio and fills
 * in author and like data. It also wires the like area to a request whose success flips the item's
 * like state and count and redraws that row. Tapping an item opens DynamicDetailsActivity with its
 * id.
 */
package com.synenix.sys.model.mine.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.OldGlideUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Attention;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemAttentionBinding;
import com.synenix.sys.model.college.DynamicDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends RxFragmentList<RcvItemAttentionBinding, Attention> {

    public static final String KEY_USER_ID = "KEY_USER_ID";

    private int itemWidth;

    public static DynamicFragment createFragment(String userId) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getUserId() {
        return getArguments().getString(KEY_USER_ID);
    }

    @Override
    protected RcvManager createRcvManager() {
        // Item heights differ because onBindViewData sets each cover's height from imageScale,
        // which is why a staggered layout is used.
        return RcvManager.createStaggeredGridLayoutManager(getContext(), RcvManager.Orientation.VERTICAL, 2);
    }

    @Override
    protected void loadData() {
        // Column width is half the screen less 16dp, matching the 8dp side padding set on the
        // list. For example, a 1080 px screen where 16dp is 48 px gives 540 − 48 = 492 px.
        itemWidth = WindowUtil.getWidth(getActivity()) / 2 - DensityUtil.dip2px(getActivity(), 16);
        getRecyclerView().setPadding(DensityUtil.dip2px(getContext(), 8), 0, DensityUtil.dip2px(getContext(), 8), 0);

        OldGlideUtil.getInstance().showImageWidth(getActivity(), getIvEmptyData(), R.mipmap.comm_no_data, getIvEmptyData().getMaxWidth());
        getTvEmptyData().setText("暂无动态数据");

        itemWidth = WindowUtil.getWidth(getActivity()) / 2 - DensityUtil.dip2px(getActivity(), 16);

        // 请求数据
        requestData(getUserId());
    }

    @Override
    protected void onBindViewData(RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter, List<Attention> dataSource, int position, RcvItemAttentionBinding viewBind, Attention data) {
        float imageScale;
        List<ResolverUtil.Res> resList;
        // Video posts take their cover from dynamicCoverImg and other posts from dynamicOss. Only
        // the first resource is used, and an empty list leaves coverPath null.
        if (data.ossIsVideo) {
            resList = APIStore.buildImgRes(data.dynamicCoverImg);
        } else {
            resList = APIStore.buildImgRes(data.dynamicOss);
        }
        String coverPath = resList.isEmpty() ? null : resList.get(0).getFilePath();
        // Without a cover, the view keeps the column width and its minimum height and shows the
        // error image.
        if (TextUtils.isEmpty(coverPath)) {
            ViewGroup.LayoutParams layoutParams = viewBind.ivVideoCover.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = viewBind.ivVideoCover.getMinimumHeight();
            viewBind.ivVideoCover.setLayoutParams(layoutParams);

            GlideUtils.with(viewBind.ivVideoCover)
                    .displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img);
        } else {
            // A scale that converts to 0 falls back to 1, a square. With itemWidth 492 and scale
            // 1.5 the picture is 738 px tall. The view's vertical padding is added on top so the
            // drawn area keeps that ratio.
            imageScale = ValueUtil.toFloat(data.imageScale);
            if (imageScale == 0) {
                imageScale = 1;
            }
            int pictureHeight = Math.round(itemWidth * imageScale);

            ViewGroup.LayoutParams layoutParams = viewBind.ivVideoCover.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = viewBind.ivVideoCover.getPaddingTop() + pictureHeight + viewBind.ivVideoCover.getPaddingBottom();
            viewBind.ivVideoCover.setLayoutParams(layoutParams);

            GlideUtils.with(viewBind.ivVideoCover)
                    .displayImage(viewBind.ivVideoCover, APIStore.buildImgPath(coverPath), GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                            .override(itemWidth, pictureHeight)
                            .centerCrop());
        }

        viewBind.ivVideoPlay.setVisibility(data.ossIsVideo ? View.VISIBLE : View.GONE);
        viewBind.tvIntroduction.setText(ValueUtil.toString(data.dynamicContent));
        int pictureWidth = viewBind.ivAuthorHead.getMaxWidth();
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.mine_user_header)
                .override(pictureWidth)
                .circleCrop();
        GlideUtils.with(viewBind.ivAuthorHead)
                .displayImage(viewBind.ivAuthorHead, APIStore.buildImgPath(data.memberImageUrl), options);
        viewBind.tvAuthorName.setText(ValueUtil.toString(data.nickName));
        viewBind.ckbIsLike.setChecked(data.isFavourite);
        viewBind.tvLikeAmount.setText(ValueUtil.toString(data.favouriteCount));
        viewBind.tvLikeAmount.setTag(data.favouriteCount);

        // 点赞
        RxView.addClick(viewBind.layLike, new RxIAction() {
            @Override
            public void onClick(View view) {
                collegeDynamic(data.id, new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean isSuccess) {
                        if (!isSuccess) {
                            return;
                        }
                        // The new state is the opposite of what the checkbox shows, and the count
                        // moves by one in the same direction; for example, checked with 5 becomes
                        // unliked with 4. updateItem then rebinds the row so the checkbox and
                        // count show the change.
                        boolean isLike = !viewBind.ckbIsLike.isChecked();
                        data.isFavourite = isLike;
                        if (!isLike) {
                            data.favouriteCount--;
                        } else {
                            data.favouriteCount++;
                        }
                        getAdapter().updateItem(position, data);
                    }
                });
            }
        });
    }

    /**
     * 动态点击
     */
    @Override
    protected void onItemViewClick(RcvAdapter<Attention, RcvHolder<RcvItemAttentionBinding>> adapter, List<Attention> dataSource, int position, RcvItemAttentionBinding viewBind, Attention data) {
        startActivity(DynamicDetailsActivity.newIntent(getActivity(), data.id));
    }

    /**
     * 请求数据
     */
    private void requestData(String userId) {
        // Loads all posts for userId in one call. A null result returns early, and the empty
        // layout is still decided in onFinish.
        APIStore.userDynamicList(userId, new Listener<Result<List<Attention>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<List<Attention>> result) {
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    new ArrayList<>();
                }
                getAdapter().addItems(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                int showEmpty = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(showEmpty);
            }
        }, getLifecycle());
    }

    /**
     * 动态点赞
     */
    private void collegeDynamic(String id, RcvChange<Boolean> change) {
        // A loading dialog is shown from onStart until onFinish. The change callback gets true on
        // a non-null result and false on failure. It is not called for a null result, so the item
        // stays as it was.
        APIStore.collegeDynamic(id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }


            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                change.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                change.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }
}
