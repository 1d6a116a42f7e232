/*
 * Lets the user pick one action. A refresh loads the action types into the menu view, leaving out
 * the type whose name matches the filter argument. Choosing a menu type, or tapping search, loads
 * that type's action contents for the current keyword. Selection events from the content view set
 * the single selectAction field and recolor the choose button. The choose button passes that item
 * to mCallback. Contents can only load once a menu click has set actionType, so a search before
 * then does nothing.
 */
package com.synenix.sys.model.action;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.app.library.Logger;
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
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentSelectSingleActionBinding;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;
import com.synenix.sys.model.action.widget.SelectSingleActionView;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleActionFragment extends RxFragmentRefresh<FragmentSelectSingleActionBinding> implements SelectActionSearchView.OnReturnKeyClickListener,
        SelectActionSearchView.OnSearchClickListener, SelectActionSearchView.OnTextChangedListener,
        SelectActionMenuView.OnMenuClickListener, SelectSingleActionView.OnActionContentSelectListener,
        SelectSingleActionView.OnActionContentWatchListener {

    /**
     * The filter menu name and filter action ids go into the arguments Bundle, so Android restores
     * them if it recreates the fragment. The two private getters read them back.
     */
    public static SelectSingleActionFragment createFragment(String filterMenuName, ArrayList<String> filterActionIds) {
        SelectSingleActionFragment fragment = new SelectSingleActionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FILTER_MENU_NAME, filterMenuName);
        bundle.putStringArrayList(KEY_FILTER_ACTION_IDS, filterActionIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String KEY_FILTER_MENU_NAME = "KEY_FILTER_MENU_NAME";
    private static final String KEY_FILTER_ACTION_IDS = "KEY_FILTER_ACTION_IDS";

    /**
     * Returns null when the fragment has no arguments, which happens if it was built without
     * createFragment.
     */
    private String getFilterMenuName() {
        if (getArguments() == null) return null;
        return getArguments().getString(KEY_FILTER_MENU_NAME);
    }

    private ArrayList<String> getFilterActionIds() {
        if (getArguments() == null) return null;
        return getArguments().getStringArrayList(KEY_FILTER_ACTION_IDS);
    }

    @Override
    protected void onViewBinding(FragmentSelectSingleActionBinding viewBinding, Bundle savedInstanceState) {
        viewBinding.ActionSearchView.setShowReturnKey(true);
        viewBinding.ActionSearchView.setShowAddActionIcon(false);
        viewBinding.ActionSearchView.setOnReturnKeyClickListener(this::onReturnKeyClick);
        viewBinding.ActionSearchView.setOnTextChangedListener(this::onTextChangedListener);
        viewBinding.ActionSearchView.setOnSearchClickListener(this::onSearchClick);

        viewBinding.ActionMenuView.setOnMenuClickListener(this::OnMenuClick);

        viewBinding.ActionContentView.setOnActionContentSelectListener(this);
        viewBinding.ActionContentView.setOnActionContentWatchListener(this);
        // The filter ids reach the content view here, before any content list is set on it.
        viewBinding.ActionContentView.setFilterActionIds(getFilterActionIds());

        RxView.addClick(viewBinding.tvBack, new RxIAction() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // With nothing selected the button only shows a toast. Otherwise the selected item goes to
        // mCallback, and this fragment does not finish the activity itself.
        RxView.addClick(viewBinding.tvChoose, new RxIAction() {
            @Override
            public void onClick(View view) {
                ActionItem item = getSelectAction();
                if (item == null) {
                    showToast("请选择动作");
                } else {
                    mCallback.callback(item);
                }
            }
        });
    }

    /**
     * A refresh reloads only the menu types. The content list reloads on a menu click or a search
     * tap.
     */
    @Override
    protected void onRefreshData() {
        getActionMenuList();
    }

    @Override
    protected void loadData() {
        // Caps the placeholder image at the image view's maximum width. The empty-data layout
        // shows only when a content load ends with no items.
        RequestOptions options = GlideUtils.defaultOptions().override(getViewBinding().ivEmptyData.getMaxWidth());
        GlideUtils.with(getViewBinding().ivEmptyData).displayImage(getViewBinding().ivEmptyData, R.mipmap.comm_no_data, options);
        getViewBinding().tvEmptyData.setText("暂无动作动态");

        // The automatic refresh runs onRefreshData, which starts the first menu request.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void onReturnKeyClick(View view) {
        getActivity().finish();
    }

    private String keyword;

    /**
     * Only stores the text and sends no request. The keyword is used at the next search tap or
     * menu click.
     */
    @Override
    public void onTextChangedListener(Editable editable) {
        keyword = editable.toString();
    }

    @Override
    public void onSearchClick(View view) {
        // Hides the keyboard before the request, then queries with the stored keyword and
        // actionType.
        KeyboardUtil.hideKeyboard(view);
        getActionContentList();
    }

    private ActionType actionType;

    @Override
    public void OnMenuClick(ActionType actionType) {
        // The stored keyword is kept, so switching menus still filters by the last text typed.
        this.actionType = actionType;
        getActionContentList();
    }

    @Override
    public void onActionViewSelect(List<ActionItem> listData, int position, ActionItem data) {
        // The content view sets isClick on the item, and this fragment only copies that state.
        // Each select replaces the previous one, and an unselect clears it.
        if (data.isClick) {
            setSelectAction(data);
            getViewBinding().tvChoose.setTextColor(Color.parseColor("#FA6521"));
        } else {
            setSelectAction(null);
            getViewBinding().tvChoose.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onActionViewWatch(ActionItem actionItem, int position) {
        startActivity(ActionDetailsActivity.newIntent(getActivity(), actionItem.id));
    }

    private ActionItem selectAction;

    private void setSelectAction(ActionItem data) {
        this.selectAction = data;
    }

    private ActionItem getSelectAction() {
        return this.selectAction;
    }

    private void getActionMenuList() {
        APIStore.getActionTypeList(new Listener<Result<RxArray<ActionType>>>() {
            @Override
            public void onStart() {
                // Clears the selected ids in the content view whenever the menu is refreshed.
                getViewBinding().ActionContentView.cleanSelectActionIds();
            }

            @Override
            public void onSuccess(Result<RxArray<ActionType>> result) {
                // A null result, data or res leaves the current menu unchanged.
                if (result == null) return;
                if (result.data == null) return;
                if (result.data.res != null) {
                    String filterMenuName = getFilterMenuName();
                    if (TextUtils.isEmpty(filterMenuName)) {
                        getViewBinding().ActionMenuView.setActionTypeData(result.data.res);
                    } else {
                        // Leave out the menu whose name matches the filter
                        List<ActionType> list = new ArrayList<>();
                        for (ActionType actionType : result.data.res) {
                            // Only an exact, case-sensitive equals match is skipped. For example,
                            // with filter "A" and types "A" and "B", the menu gets only "B".
                            if (ValueUtil.toString(actionType.typeName).equals(filterMenuName)) continue;
                            list.add(actionType);
                        }
                        getViewBinding().ActionMenuView.setActionTypeData(list);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the pull-to-refresh indicator always stops.
                getRefreshLayout().finishRefresh();
            }
        }, getLifecycle());
    }

    private void getActionContentList() {
        // Without a chosen menu type there is nothing to query, so searches before the first menu
        // click are ignored.
        if (actionType == null) return;
        ActionListStore.getActionContentList(actionType.id, null, keyword, new Listener<List<ActionContent>>() {
            @Override
            public void onStart() {
                // Empties the list before the request so results from the previous type or keyword
                // are not shown while loading.
                getViewBinding().ActionContentView.setActionContentData(new ArrayList<>());
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<ActionContent> dataList) {
                getViewBinding().ActionContentView.setActionContentData(dataList);
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
                // The adapter count is checked after the request ends. A failed request leaves the
                // list emptied in onStart, so the empty view shows then too.
                int visibility = getViewBinding().ActionContentView.getRcvAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getViewBinding().layEmptyData.setVisibility(visibility);
            }
        }, getLifecycle());
    }
}
