/*
 * Lists, page by page, the users a given user follows, and lets the logged-in user unfollow from
 * each row. The user id comes from the fragment arguments. loadData starts an automatic refresh,
 * the refresh resets pageNo to 1, and getMyFocusList fills the adapter, clearing it first on page
 * 1. A confirmed unfollow calls focusListCancel; on success the row is removed from the adapter
 * and isChange is set, so onStop posts one refresh event.
 */
package com.synenix.sys.model.mine.focus;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.fragment.RxFragmentRefreshList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Fans;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.event.EVENT_AUTH_INFO_NOTIFY;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.databinding.RcvItemFocusBinding;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends RxFragmentRefreshList<RcvItemFocusBinding, Fans> {

    private static final String KEY_USER_ID = "KEY_USER_ID";

    /**
     * The id is stored in the arguments bundle, so the system keeps it when it recreates the
     * fragment.
     */
    public static FocusFragment createFragment(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        FocusFragment fragment = new FocusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getUserId() {
        return getArguments().getString(KEY_USER_ID);
    }

    @Override
    protected void onRefreshData(
            RefreshLayout refreshLayout, RcvAdapter<Fans, RcvHolder<RcvItemFocusBinding>> adapter) {
        // Page 1 makes the success handler clear the adapter before adding, so a refresh replaces
        // the rows.
        pageNo = 1;
        getMyFocusList(pageNo);
    }

    @Override
    protected void onLoadMoreData(
            RefreshLayout refreshLayout, RcvAdapter<Fans, RcvHolder<RcvItemFocusBinding>> adapter) {
        // Reached only when load-more fires, and loadData turns load-more off.
        getMyFocusList(pageNo++);
    }

    @Override
    protected void onItemViewClick(
            RcvAdapter<Fans, RcvHolder<RcvItemFocusBinding>> adapter,
            List<Fans> dataSource,
            int position,
            RcvItemFocusBinding viewBind,
            Fans data) {

    }

    @Override
    protected void onBindViewData(
            RcvAdapter<Fans, RcvHolder<RcvItemFocusBinding>> adapter,
            List<Fans> dataSource,
            int position,
            RcvItemFocusBinding viewBind,
            Fans data) {
        // A null image path gets the bundled default avatar; otherwise APIStore builds the full
        // path. The image is cropped to a circle at the view's max width.
        GlideUtils.with(viewBind.ivUserHead)
                .displayImage(
                        viewBind.ivUserHead,
                        data.memberImageUrl == null ? R.mipmap.mine_user_header : APIStore.buildImgPath(data.memberImageUrl),
                        GlideUtils.getLoadResOptions(R.mipmap.mine_user_header)
                                .override(viewBind.ivUserHead.getMaxWidth())
                                .circleCrop()
                );
        // Any sex code other than the men code gets the women icon.
        GlideUtils.with(viewBind.ivGender)
                .displayImage(
                        viewBind.ivGender,
                        data.sex == GenderType.MEN.code ? R.mipmap.me_gender_men_white : R.mipmap.me_gender_women_white,
                        GlideUtils.getLoadResOptions(R.mipmap.mine_user_header)
                                .override(viewBind.ivGender.getMaxWidth())
                                .circleCrop()
                );
        viewBind.tvUserName.setText(ValueUtil.toString(data.nickName));
        // Badge views are hidden when their text is null or empty, so rows without them leave no
        // gap.
        viewBind.tvIntroduction.setVisibility(TextUtils.isEmpty(data.certificateName) ? View.GONE : View.VISIBLE);
        viewBind.tvIntroduction.setText(ValueUtil.toString(data.certificateName));
        viewBind.tvUseCycle.setVisibility(TextUtils.isEmpty(data.vipLevel) ? View.GONE : View.VISIBLE);
        viewBind.tvUseCycle.setText(ValueUtil.toString(data.vipLevel));
        // state is forced to true for every bound row, so the button always shows the followed
        // label and style, and the click handler below only ever takes the unfollow branch.
        data.state = true;
        viewBind.tvFocus.setText(data.state ? "已关注" : "关注");
        if (data.state) {
            viewBind.tvFocus.setBackgroundResource(R.drawable.shape_focus_negative);
            viewBind.tvFocus.setTextColor(Color.parseColor("#FA6521"));
        } else {
            viewBind.tvFocus.setBackgroundResource(R.drawable.shape_focus_positive);
            viewBind.tvFocus.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The unfollow button appears only on the logged-in user's own list; on another user's
        // list it is hidden.
        viewBind.tvFocus.setVisibility(AuthManager.query().userId.equals(getUserId()) ? View.VISIBLE : View.GONE);
        RxView.addClick(
                viewBind.tvFocus,
                new RxIAction() {

                    @Override
                    public void onClick(View view) {
                        if (data.state) {
                            // The confirm dialog is shown in the child fragment manager, tagged
                            // with the binding class name. Cancel only dismisses it; sure
                            // dismisses it and then sends the request.
                            DialogTipBinding binding = DialogTipBinding.inflate(getLayoutInflater());
                            binding.tvCancel.setVisibility(View.VISIBLE);
                            binding.tvTip.setText("确定取消关注吗？");
                            RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
                            customDialog.show(getChildFragmentManager(), binding.getClass().getName());
                            RxView.addClick(
                                    binding.tvCancel,
                                    new RxIAction() {
                                        @Override
                                        public void onClick(View view) {
                                            customDialog.dismiss();
                                        }
                                    }
                            );
                            RxView.addClick(
                                    binding.tvSure,
                                    new RxIAction() {
                                        @Override
                                        public void onClick(View view) {
                                            customDialog.dismiss();
                                            focusListCancel(data.id, new RcvChange<Boolean>() {
                                                @Override
                                                public void onChange(Boolean isSuccess) {
                                                    if (!isSuccess) {
                                                        return;
                                                    }
                                                    // An unfollowed user no longer belongs in this list,
                                                    // so the row at its bind-time position is removed
                                                    // instead of having its state flipped; a failure
                                                    // leaves it in place.
                                                    adapter.removeItem(position);
                                                }
                                            });
                                        }
                                    }
                            );
                        }
                    }
                }
        );
    }

    @Override
    protected void loadData() {
        // Sets up the empty-state view and 8dp top padding, turns off load-more and starts a
        // refresh, which drives onRefreshData and the first page request.
        getIvEmptyData().setImageResource(R.mipmap.mime_withdrawal_record);
        getTvEmptyData().setText("目前暂无关注记录数据");
        getRecyclerView().setPadding(0, DensityUtil.dip2px(getContext(), 8), 0, 0);
        getRefreshLayout().setEnableLoadMore(false);
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posts the refresh event only if an unfollow succeeded during this visit.
        if (!isChange) {
            return;
        }
        RxNotify.post(EVENT_AUTH_INFO_NOTIFY.REFRESH);
    }

    /**
     * Asks for one page of up to PAGE_SIZE_20 followed users of the arguments' user. The parameter
     * shadows the pageNo field, and the fragment's lifecycle goes along with the listener.
     */
    private void getMyFocusList(int pageNo) {
        APIStore.getMyFocusList(getUserId(), pageNo, APIStore.PAGE_SIZE_20, new Listener<Result<RxArray<Fans>>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<RxArray<Fans>> result) {
                // A null result or null data keeps the current rows; onFinish still runs.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                // A null list is treated as an empty page, so an empty first page clears the
                // adapter.
                List<Fans> itemList = result.data.res == null ? new ArrayList<>() : result.data.res;
                if (pageNo == 1) {
                    getAdapter().removeItems();
                }
                getAdapter().addItems(itemList);
                // Fewer rows than the page size ends paging: 12 rows marks no more data, while a
                // full 20 does not.
                if (itemList.size() < APIStore.PAGE_SIZE_20) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            // Runs after success and failure alike, stopping both indicators and showing the empty
            // view only when no items remain, including after the last row is unfollowed and the
            // next load completes.
            @Override
            public void onFinish() {
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                int vis = getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getLayEmptyData().setVisibility(vis);
            }

        }, getLifecycle());
    }

    /**
     * 取消关注
     */
    private void focusListCancel(String tableId, RcvChange<Boolean> change) {
        APIStore.focusListCancel(tableId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                // Paired with closeLoadingDialog in onFinish.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // The flag is set before the null checks, so even a null response counts as a
                // change for onStop, although the row is removed only when both result and change
                // are non-null.
                isChange = true;
                if (result == null) {
                    return;
                }
                if (change == null) {
                    return;
                }
                change.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure shows the server's message and reports false, so the row stays.
                showToast(e.getMessage());
                change.onChange(false);
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }

        }, getLifecycle());
    }

    /**
     * Set by a successful unfollow and read in onStop; nothing shown resets it.
     */
    private boolean isChange;
    /**
     * Current page number; onRefreshData sets it to 1.
     */
    private int pageNo;
}
