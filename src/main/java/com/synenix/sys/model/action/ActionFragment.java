/*
 * Shows a searchable, type-filtered list of actions in a pull-to-refresh fragment. A refresh
 * fetches the action types into ActionMenuView. Picking a type stores it in actionType, and the
 * search box stores its text in keyword; getActionContentList reads both to fill ActionContentView
 * and to toggle the progress bar and empty view. Content also reloads on a search click or an
 * EVENT_ACTION.REFRESH notification. The add icon opens a drop-down that starts either the
 * custom-action screen or the multiple-action screen, and tapping an item opens its details.
 */
package com.synenix.sys.model.action;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.dialog.AbstractPopDialog;
import com.app.base.view.fragment.RxFragmentRefresh;
import com.app.library.Logger;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionContent;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.api.event.EVENT_ACTION;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.databinding.FragmentActionBinding;
import com.synenix.sys.databinding.LayoutPopMenuActionAddBinding;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;
import com.synenix.sys.model.action.activity.CustomActionActivity;
import com.synenix.sys.model.action.widget.AddMultipleActionView;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作
 */
public class ActionFragment extends RxFragmentRefresh<FragmentActionBinding> implements
        SelectActionSearchView.OnReturnKeyClickListener,
        SelectActionSearchView.OnSearchClickListener,
        SelectActionSearchView.OnTextChangedListener,
        SelectActionSearchView.OnAddActionClickListener,
        SelectActionMenuView.OnMenuClickListener,
        AddMultipleActionView.OnActionContentClickListener {

    /**
     * Latest search-box text, replaced on every change. It stays null until the user types, and it
     * is only read when a content request runs, so typing alone never reloads the list.
     */
    private String keyword;
    /**
     * Type picked in the menu. While it is null, getActionContentList returns without a request,
     * so no content loads until a menu item has been clicked.
     */
    private ActionType actionType;

    public static ActionFragment createFragment() {
        return new ActionFragment();
    }

    @Override
    protected void onViewBinding(FragmentActionBinding viewBind, Bundle savedInstanceState) {
        // The return key is hidden here, which matches onReturnKeyClick having an empty body.
        viewBind.ActionSearchView.setShowReturnKey(false);
        viewBind.ActionSearchView.setShowAddActionIcon(true);
        viewBind.ActionSearchView.setOnReturnKeyClickListener(this::onReturnKeyClick);
        viewBind.ActionSearchView.setOnTextChangedListener(this::onTextChangedListener);
        viewBind.ActionSearchView.setOnSearchClickListener(this::onSearchClick);
        viewBind.ActionSearchView.setOnAddActionClickListener(this::onAddActionClick);
        viewBind.ActionMenuView.setOnMenuClickListener(this::OnMenuClick);
        viewBind.ActionContentView.setOnActionContentClickListener(this);

        // The subscription ends with the fragment view's ON_DESTROY. A REFRESH event reloads the
        // content list with the current type and keyword.
        RxNotify.subscribe(EVENT_ACTION.class, getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_ACTION>() {
                    @Override
                    public void accept(EVENT_ACTION action) throws Throwable {
                        if (action == EVENT_ACTION.REFRESH) {
                            getActionContentList();
                        }
                    }
                });
    }

    /**
     * A refresh reloads only the type menu. The content list reloads through a menu click, a
     * search click or a REFRESH event.
     */
    @Override
    protected void onRefreshData() {
        getActionMenuList();
    }

    /**
     * Prepares the empty-data placeholder before the first refresh, capping the image size at the
     * view's max width through the Glide override. It then starts the refresh layout's automatic
     * refresh.
     */
    @Override
    protected void loadData() {
        RequestOptions options = GlideUtils.defaultOptions()
                .override(getViewBinding().ivEmptyData.getMaxWidth());
        GlideUtils.with(getViewBinding().ivEmptyData).displayImage(getViewBinding().ivEmptyData, R.mipmap.comm_no_data, options);
        getViewBinding().tvEmptyData.setText("暂无动作动态");
        getRefreshLayout().autoRefresh();
    }

    /**
     * Only records the text; the list is not queried again until a search click or a menu click.
     */
    @Override
    public void onTextChangedListener(Editable editable) {
        this.keyword = editable.toString();
    }

    @Override
    public void onReturnKeyClick(View view) {
    }

    /**
     * The keyboard is hidden before the request so the reloaded list is not covered by it.
     */
    @Override
    public void onSearchClick(View view) {
        KeyboardUtil.hideKeyboard(view);
        getActionContentList();
    }

    @Override
    public void onAddActionClick(View view) {
        showAddActionPopWindow(view);
    }

    @Override
    public void OnMenuClick(ActionType data) {
        this.actionType = data;
        getActionContentList();
    }

    /**
     * Only the tapped item's id goes to the details screen; the list and position are not used.
     */
    @Override
    public void onActionViewClick(List<ActionItem> listData, int position, ActionItem data) {
        startActivity(ActionDetailsActivity.newIntent(getActivity(), data.id));
    }

    /**
     * Each call builds a new pop dialog shown as a drop-down below the anchor. Both entries
     * dismiss it before starting their activity, so the drop-down does not stay open over the new
     * screen.
     */
    private void showAddActionPopWindow(View anchor) {
        new AbstractPopDialog<LayoutPopMenuActionAddBinding>(getContext()) {
            @Override
            protected void onViewBinding(LayoutPopMenuActionAddBinding viewBind) {
                RxView.addClick(viewBind.tvAddAction, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        getContext().startActivity(CustomActionActivity.newIntent(getContext()));
                    }
                });
                RxView.addClick(viewBind.tvAddSuperGroup, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        getContext().startActivity(AddMultipleActionActivity.newIntent(getContext()));
                    }
                });
            }
        }.showAsDropDown(anchor);
    }

    /**
     * Fetches the action types, tied to this fragment's lifecycle. Both onSuccess and onFailure
     * end the pull-to-refresh. A null result or null data ends it without touching the menu, so
     * the previously loaded types stay in place.
     */
    private void getActionMenuList() {
        APIStore.getActionTypeList(new Listener<Result<RxArray<ActionType>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<RxArray<ActionType>> result) {
                if (result == null || result.data == null) {
                    getRefreshLayout().finishRefresh();
                    return;
                }
                // finishRefresh is reached in every case; a null res skips the menu update but
                // still reaches it.
                if (result.data.res != null) {
                    getViewBinding().ActionMenuView.setActionTypeData(result.data.res);
                }
                getRefreshLayout().finishRefresh();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
                getRefreshLayout().finishRefresh();
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * Requests content for the selected type and the current keyword, and the second argument is
     * always null here. onStart clears the list and shows the progress bar, so a failed request
     * leaves an empty list rather than stale results.
     */
    private void getActionContentList() {
        if (this.actionType == null) return;
        ActionListStore.getActionContentList(this.actionType.id, null, this.keyword, new Listener<List<ActionContent>>() {
            @Override
            public void onStart() {
                getViewBinding().ActionContentView.setActionContentData(new ArrayList<>());
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<ActionContent> listData) {
                getViewBinding().ActionContentView.setActionContentData(listData);
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
                // The empty view follows the adapter's item count after the request. Because
                // onStart cleared the list, it shows after a failure, after an empty result, or
                // after a success with no items.
                boolean visible = getViewBinding().ActionContentView.getRcvAdapter().getItemCount() == 0;
                getViewBinding().layEmptyData.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, getLifecycle());
    }
}
