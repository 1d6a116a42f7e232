/*
 * Lets the user pick several actions across action-type menus and returns them as one SelectAction
 * through the inherited mCallback. A refresh loads the menu list and discards every pick. Choosing
 * a menu, or pressing search, loads that menu's actions filtered by the current keyword. Each tick
 * or untick updates a map of picks grouped by action type, the menu badge for that type, and the
 * colours of the two bottom buttons. "Complete" returns the picks with no name, while "group"
 * first runs two verifications and then asks for a group name in a dialog.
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
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionContent;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.api.bean.SelectAction;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.api.manager.VerifyActionHelper;
import com.synenix.sys.api.manager.VerifyPlusHelper;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogEditAddActionGroupBinding;
import com.synenix.sys.databinding.FragmentSelectActionBinding;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;
import com.synenix.sys.model.action.widget.SelectMultipleActionView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 多选动作Fragment
 */
public class SelectMultipleActionFragment extends RxFragmentRefresh<FragmentSelectActionBinding> implements SelectActionSearchView.OnReturnKeyClickListener, SelectActionSearchView.OnSearchClickListener, SelectActionSearchView.OnTextChangedListener, SelectActionMenuView.OnMenuClickListener, SelectMultipleActionView.OnActionContentSelectListener, SelectMultipleActionView.OnActionContentWatchListener {

    public static SelectMultipleActionFragment createFragment() {
        return new SelectMultipleActionFragment();
    }

    /**
     * Set on every text change but only used when a search or menu click triggers a new content
     * request.
     */
    private String keyword;// 搜索动作的关键词
    /**
     * Stays null until the first menu click, and getActionContentList does nothing while it is
     * null.
     */
    private ActionType actionType;// 当前选中的动作菜单
    /**
     * Entries are created only in onActionViewSelect, each holding a fresh list, so no value is
     * ever null. The LinkedHashMap keeps the order in which types were first touched, and
     * getAllSelectAction concatenates picks in that order. A menu refresh clears it.
     */
    private final Map<String, List<ActionItem>> selectAction = new LinkedHashMap<>();// 已选的动作——key：动作类型Id；value：已选动作

    @Override
    protected void onViewBinding(final FragmentSelectActionBinding viewBinding, Bundle savedInstanceState) {
        // 动作搜索区域
        viewBinding.ActionSearchView.setShowReturnKey(true);
        viewBinding.ActionSearchView.setShowAddActionIcon(false);
        viewBinding.ActionSearchView.setOnReturnKeyClickListener(this::onReturnKeyClick);
        viewBinding.ActionSearchView.setOnTextChangedListener(this::onTextChangedListener);
        viewBinding.ActionSearchView.setOnSearchClickListener(this::onSearchClick);
        // 动作菜单
        viewBinding.ActionMenuView.setOnMenuClickListener(this::OnMenuClick);
        // 动作内容
        viewBinding.ActionContentView.setOnActionContentSelectListener(this);
        viewBinding.ActionContentView.setOnActionContentWatchListener(this);
        // 完成
        RxView.addClick(viewBinding.tvComplete, new RxIAction() {
            @Override
            public void onClick(View v) {
                // Complete returns the picks with a null group name; no verification runs on this
                // path.
                List<ActionItem> dataList = getAllSelectAction();
                if (dataList.isEmpty()) {
                    showToast("请选择添加动作");
                } else {
                    callBackSelectAction(null, dataList);
                }
            }
        });
        // 组合
        RxView.addClick(viewBinding.tvGroup, new RxIAction() {
            @Override
            public void onClick(View v) {
                final List<ActionItem> dataList = getAllSelectAction();
                if (dataList.isEmpty()) {
                    showToast("请选择添加动作");
                } else {
                    // The two checks run in sequence: VerifyPlusHelper must pass, then
                    // VerifyActionHelper must report an empty error string, before the naming
                    // dialog opens.
                    VerifyPlusHelper.verify(getActivity(), new VerifyPlusHelper.ICallBack() {
                        @Override
                        public void onResult(boolean isPass) {
                            if (!isPass) {
                                return;
                            }
                            VerifyActionHelper.verify(dataList, new VerifyActionHelper.ICallBack() {
                                @Override
                                public void onResult(String err) {
                                    if (TextUtils.isEmpty(err)) {
                                        showSaveGroupActionDialog(dataList);
                                    } else {
                                        showToast(err);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        getActionMenuList();// 获取动作菜单数据
    }

    @Override
    protected void loadData() {
        // 设置空数据默认视图
        RequestOptions options = GlideUtils.defaultOptions().override(getViewBinding().ivEmptyData.getMaxWidth());
        // Scales the placeholder image to the empty-data view's maximum width.
        GlideUtils.with(getViewBinding().ivEmptyData).displayImage(getViewBinding().ivEmptyData, R.mipmap.comm_no_data, options);
        getViewBinding().tvEmptyData.setText("暂无动作动态");
        // The first data request comes from this refresh. getActionMenuList ends it in onFinish.
        getRefreshLayout().autoRefresh();
    }

    /**
     * 返回键的点击事件
     */
    @Override
    public void onReturnKeyClick(View view) {
        getActivity().finish();
    }

    /**
     * 文本输入去变化的监听
     */
    @Override
    public void onTextChangedListener(Editable s) {
        // Only stores the text; no request is made until search or a menu is clicked.
        keyword = s.toString();
    }

    /**
     * 点击搜索按钮
     */
    @Override
    public void onSearchClick(View view) {
        // Hides the keyboard before reloading, so the results are not covered.
        KeyboardUtil.hideKeyboard(view);
        getActionContentList();
    }

    /**
     * 点击动作菜单
     */
    @Override
    public void OnMenuClick(ActionType data) {
        // Switching menus keeps picks from other menus; only the content list is reloaded.
        actionType = data;
        getActionContentList();
    }

    @Override
    public void onActionViewSelect(List<ActionItem> listData, int position, ActionItem data) {
        // data.isClick holds the item's new state. Ticking appends it to its type's list.
        // Unticking removes the first entry with an equal id, so a different instance of the same
        // action is still found.
        List<ActionItem> groupList = selectAction.get(data.actionTypeId);
        if (groupList == null) {
            groupList = new LinkedList<>();
            selectAction.put(data.actionTypeId, groupList);
        }
        if (data.isClick){
            groupList.add(data);
        } else {
            int index = -1;
            int dataSize = groupList.size();
            for(int i = 0; i < dataSize; i ++) {
                if (groupList.get(i).id.equals(data.id)){
                    index = i;
                    break;
                }
            }
            if (index != -1){
                groupList.remove(index);
            }
        }
        // The badge shows the count for this item's type only; the total is recomputed next.
        getViewBinding().ActionMenuView.setTipNum(data.actionTypeId, groupList.size());
        countSelectActionNum();
    }

    @Override
    public void onActionViewWatch(ActionItem item, int comitType) {
        startActivity(ActionDetailsActivity.newIntent(getActivity(), item.id));
    }

    /**
     * Builds a new list, so callers cannot change the stored groups. Empty groups left after
     * unticking are skipped.
     */
    private List<ActionItem> getAllSelectAction() {
        List<ActionItem> dataList = new LinkedList<>();
        for (String key : selectAction.keySet()) {
            List<ActionItem> actionList = selectAction.get(key);
            if (actionList!=null && !actionList.isEmpty()){
                dataList.addAll(actionList);
            }
        }
        return dataList;
    }

    /**
     * Sums every group. Example: 3 picks show "临时超级组(3)" in orange, with Complete also orange. 1
     * pick shows the plain label in black, with Complete orange. 0 picks leave both black. The
     * group button turns orange only above one because a group needs two actions.
     */
    private void countSelectActionNum() {
        int dataSize = 0;
        for (String key : selectAction.keySet()) {
            dataSize += selectAction.get(key).size();
        }
        String text = "临时超级组";
        if(dataSize > 1){
            text = String.format("临时超级组(%s)", dataSize);
        }
        getViewBinding().tvGroup.setText(text);
        if(dataSize > 1){
            getViewBinding().tvGroup.setTextColor(Color.parseColor("#FA6521"));
        }else {
            getViewBinding().tvGroup.setTextColor(Color.parseColor("#000000"));
        }
        if (dataSize > 0){
            getViewBinding().tvComplete.setTextColor(Color.parseColor("#FA6521"));
        }else {
            getViewBinding().tvComplete.setTextColor(Color.parseColor("#000000"));
        }
    }

    private void showSaveGroupActionDialog(List<ActionItem> dataList) {
        if(dataList == null || dataList.isEmpty()) {
            return;
        }
        // Repeats the dialog's own precondition: a group needs at least two actions.
        if (dataList.size() < 2){
            showToast("组合动作至少包含两个动作");
            return;
        }
        final DialogEditAddActionGroupBinding binding = DialogEditAddActionGroupBinding.inflate(getLayoutInflater());
        final RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        // The binding class name serves as the dialog's fragment tag.
        customDialog.show(getChildFragmentManager(), binding.getClass().getName());

        final StringBuilder hintActionName = new StringBuilder();
        int dataSize = dataList.size();
        // Builds the default name from the first two action names joined by "+". The "+" is added
        // only after the first name. Example: names A, B, C give "A+B". Since size is at least 2,
        // the result always holds two names.
        for (int i = 0; i < dataSize; i+=1){
            ActionItem actionItem = dataList.get(i);
            if(i<2) {
                hintActionName.append(actionItem.actionName);
            }
            if(i<1) {
                hintActionName.append("+");
            }
        }
        String hint = String.format("默认：%s", hintActionName.toString());
        binding.editContent.setHint(hint);

        RxView.addClick(binding.btnSave, new RxIAction() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only entry falls back to the default name, without the
                // "默认：" prefix shown in the hint.
                String groupName = ValueUtil.toString(binding.editContent.getText());
                if (TextUtils.isEmpty(groupName.trim())) {
                    groupName = hintActionName.toString();
                }
                // The dialog is dismissed before the result is handed back.
                customDialog.dismiss();
                callBackSelectAction(groupName, dataList);
            }
        });

        RxView.addClick(binding.btnCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    /*-------------------------------------------------------- 接口 --------------------------------------------------------*/
    /**
     * 获取动作菜单列表
     */
    private void getActionMenuList() {
        APIStore.getActionTypeList(new Listener<Result<RxArray<ActionType>>>() {
            @Override
            public void onStart() {
                // Every refresh, including pull-to-refresh, drops all picks before the request. It
                // also resets the button labels and colours and clears the content view's selected
                // ids.
                selectAction.clear();
                countSelectActionNum();
                getViewBinding().ActionContentView.cleanSelectActionIds();// 清空已选动作集合
            }

            @Override
            public void onSuccess(Result<RxArray<ActionType>> t) {
                // A null result, data or res leaves the menu as it was; onFinish still ends the
                // refresh.
                if (t == null) {
                    return;
                }
                if (t.data == null) {
                    return;
                }
                if (t.data.res != null) {
                    getViewBinding().ActionMenuView.setActionTypeData(t.data.res);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                getRefreshLayout().finishRefresh();
            }
        }, getLifecycle());
    }

    /**
     * 获取动作列表
     */
    private void getActionContentList() {
        if (actionType == null) {
            return;
        }
        // Passes the current menu id and keyword, with null for the second argument.
        ActionListStore.getActionContentList(actionType.id, null, keyword, new Listener<List<ActionContent>>() {
            @Override
            public void onStart() {
                // Clears the old list and shows progress first, so results from the previous menu
                // or keyword never linger.
                getViewBinding().ActionContentView.setActionContentData(new ArrayList<>());
                getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<ActionContent> t) {
                getViewBinding().ActionContentView.setActionContentData(t);
            }

            @Override
            public void onFailure(Exception e) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                getViewBinding().ProgressBar.setVisibility(View.GONE);
                // Checks the adapter after the request ends. Because onStart emptied the list, a
                // failure also shows the empty-data view.
                int visibility = getViewBinding().ActionContentView.getRcvAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getViewBinding().layEmptyData.setVisibility(visibility);
            }
        }, getLifecycle());
    }

    /**
     * Joins ids with commas and no trailing separator. Example: ids 5, 8, 9 give "5,8,9", and an
     * empty list gives "".
     */
    private String getActionIds(List<ActionItem> dataList) {
        StringBuilder actionIds = new StringBuilder();
        int dataSize = dataList.size();
        for (int i = 0; i < dataSize; i += 1) {
            ActionItem item = dataList.get(i);
            actionIds.append(item.id);
            if ((i + 1) < dataSize) {
                actionIds.append(",");
            }
        }
        return actionIds.toString();
    }

    private void callBackSelectAction(String actionName, List<ActionItem> dataList) {
        // actionName is null from Complete and the chosen name from the group dialog; the joined
        // ids travel alongside the items.
        SelectAction data = new SelectAction(actionName, dataList, getActionIds(dataList));
        mCallback.callback(data);
    }
}
