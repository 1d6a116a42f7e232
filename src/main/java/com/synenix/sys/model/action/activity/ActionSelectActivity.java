/*
 * Lets the user pick actions and action groups from an ActionLayout and returns the picks as JSON
 * in a result Intent. Picks are kept in two insertion-ordered maps keyed by id.
 * ActionDataController feeds the layout: the type list is requested at the end of binding, and
 * each menu click requests the content for that type. The complete button returns every pick as a
 * separate entry. The super-group button shows a membership dialog on its first press; later
 * presses validate the picks and, through a naming dialog, wrap the selected items into one new
 * group.
 */
package com.synenix.sys.model.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.http.adapter.Converter;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionContentOld;
import com.synenix.sys.api.bean.ActionGroup;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.ActionMutableSet;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionSelectBinding;
import com.synenix.sys.databinding.DialogEditAddActionGroupBinding;
import com.synenix.sys.databinding.DialogOpenMemberBinding;
import com.synenix.sys.databinding.DialogTipContentBinding;
import com.synenix.sys.model.action.controller.ActionDataController;
import com.synenix.sys.model.action.widget.ActionLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ActionSelectActivity extends RxActivity<ActivityActionSelectBinding> {
    /**
     * Extra key under which callbackData stores the ActionMutableSet serialized as a JSON string.
     */
    public static final String RESULT_DATA = "RESULT_DATA";
    /**
     * Selected items keyed by id. Insertion order sets both the order of the default group name
     * and the order of the returned entries. Selecting an id again replaces the entry and does not
     * grow the count.
     */
    private final Map<String, ActionItem> mActionItemMap = new LinkedHashMap<>();
    private final Map<String, ActionGroup> mActionGroupMap = new LinkedHashMap<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, ActionSelectActivity.class);
    }

    /**
     * Every exit goes through here, callbackData included, so the slide-down animation always
     * plays.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionSelectBinding viewBinding, Bundle savedInstanceState) {
        RxView.addClick(viewBinding.tvAddSuperGroup, new RxIAction() {
            // Kept per listener. The first press only sets it and shows the membership dialog;
            // every later press runs the save flow instead.
            boolean isOpenMember = false;

            @Override
            public void onClick(@NonNull View view) {
                if(isOpenMember){
                    // With nothing selected the press does nothing, and no dialog appears.
                    if (!hasSelectActionData()) {
                        return;
                    }

                    if (!verifySelectActionData()) {
                        return;
                    }

                    showSaveActionDialog();
                } else {
                    isOpenMember = true;
                    showOpenMemberDialog(mActionItemMap, mActionGroupMap);
                }
            }
        });


        RxView.addClick(viewBinding.tvComplete, new RxIAction() {
            @Override
            public void onClick(@NonNull View view) {
                // Returns whatever is selected, with no validation; an empty selection yields an
                // empty list.
                callbackData(getReturnData());
            }
        });


        ActionDataController actionDataController = new ActionDataController(getActivity(), getActivity(), new ActionDataController.ViewModelListener() {
            @Override
            public void observeActionTypeChanged(List<ActionType> actionTypes) {
                // A new type list replaces the menu and highlights its first entry.
                viewBinding.actionLayout.setMenuData(actionTypes);
                viewBinding.actionLayout.setSelectedMenu(0);
            }

            @Override
            public void observeActionContentGroupChanged(List<ActionContentOld> actionContents) {
                viewBinding.actionLayout.setContentData(actionContents);
            }
        });

        viewBinding.actionLayout.setOnMenuClickListener(new ActionLayout.OnMenuClickListener() {
            @Override
            public void onViewClick(ActionType actionType) {
                // The content arrives later through observeActionContentGroupChanged above.
                actionDataController.getActionContentGroupViewModel().postParams(actionType);
            }
        });

        viewBinding.actionLayout.setOnBackButtonListener(new ActionLayout.OnReturnKeyClickListener() {
            @Override
            public void onViewClick() {
                finish();
            }
        });

        viewBinding.actionLayout.setOnActionClickListener(new ActionLayout.OnActionClickListener() {
            @Override
            public void onActionViewClick(List<ActionItem> listData, int position, ActionItem data) {
                // The map mirrors the item's isClick flag: when it is set the item is added or
                // replaced by id, and when it is cleared the item is removed. The label count is
                // then recomputed.
                if (data.isClick) {
                    mActionItemMap.put(data.id, data);
                } else {
                    mActionItemMap.remove(data.id);
                }

                calculationOfGroup();
            }

            @Override
            public void onActionGroupViewClick(List<ActionGroup> listData, int position, ActionGroup data) {
                if (data.isClick) {
                    mActionGroupMap.put(data.id, data);
                } else {
                    mActionGroupMap.remove(data.id);
                }

                calculationOfGroup();
            }
        });

        viewBinding.actionLayout.setOnWatchClickListener(new ActionLayout.OnWatchKeyClickListener<ActionItem>() {
            @Override
            public void onViewClick(ActionItem actionItem, int position) {
                // Viewing details leaves the current selection unchanged.
                startActivity(ActionDetailsActivity.newIntent(getActivity(), actionItem.id));
            }
        });

        // Posted last, after every listener is attached, to start loading the type list that fills
        // the menu.
        actionDataController.getActionTypeViewModel().postParams(null);
    }

    /**
     * Items and groups are counted together. For example, 2 items and 1 group give size 3, so the
     * label shows "(3)"; a size of 0 or 1 shows the plain label.
     */
    private void calculationOfGroup() {
        int size = mActionItemMap.size() + mActionGroupMap.size();
        if (size > 1) {
            getViewBinding().tvAddSuperGroup.setText(String.format("临时超级组(%s)", size));
        } else {
            getViewBinding().tvAddSuperGroup.setText("临时超级组");
        }
    }

    private void showOpenMemberDialog(Map<String, ActionItem> actionItemMap, Map<String, ActionGroup> actionGroupMap) {
        // Inside this dialog the buy button only shows a toast, and the close button dismisses the
        // dialog.
        AbstractBottomDialog<DialogOpenMemberBinding> memberDialog = new AbstractBottomDialog<DialogOpenMemberBinding>(getActivity(), false) {
            @Override
            protected void onViewBinding(DialogOpenMemberBinding binding) {
                RxView.addClick(binding.vNowBuy, new RxIAction() {
                    @Override
                    public void onClick(@NonNull View view) {
                        ActionSelectActivity.this.showToast("马上购买");
                    }
                });

                RxView.addClick(binding.ivClose, new RxIAction() {
                    @Override
                    public void onClick(@NonNull View view) {
                        dismissBottomDialog();
                    }
                });
            }
        };
        memberDialog.showBottomDialog();
    }

    /**
     * Shown when the selection can't form a super group; only the cancel button is wired, and it
     * just dismisses the dialog.
     */
    private void showTipContentDialog() {
        DialogTipContentBinding binding = DialogTipContentBinding.inflate(getLayoutInflater());

        RxCustomDialog dialog = new RxCustomDialog(binding.getRoot());
        dialog.show(getSupportFragmentManager(), binding.getClass().getName());

        RxView.addClick(binding.tvCancel, new RxIAction() {
            @Override
            public void onClick(@NonNull View view) {
                dialog.dismiss();
            }
        });
    }

    private boolean hasSelectActionData() {
        return mActionItemMap.size() > 0 || mActionGroupMap.size() > 0;
    }

    /**
     * Any number of items alone passes, and so does exactly one group alone. For example, 2 groups
     * fail, 3 items with 1 group fail, and 3 items pass. Each rejection shows the tip dialog
     * before returning false.
     */
    private boolean verifySelectActionData() {
        if (mActionGroupMap.size() > 1) {
            showTipContentDialog();
            return false;
        } else {
            if (mActionItemMap.size() > 0 && mActionGroupMap.size() > 0) {
                showTipContentDialog();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a default name from the selection and shows it as a hint. Saving then either wraps
     * the items into a new group or passes the selected groups through.
     */
    private void showSaveActionDialog() {
        DialogEditAddActionGroupBinding binding = DialogEditAddActionGroupBinding.inflate(getLayoutInflater());

        RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        customDialog.show(getSupportFragmentManager(), binding.getClass().getName());

        StringBuilder builder = new StringBuilder();

        int size = mActionItemMap.size();
        for (int index = 0; index < size; index++) {
            // Takes the index-th value in insertion order, so the last item can be detected and
            // left without a trailing "+". For example, items A and B give "A+B".
            ActionItem actionItem = mActionItemMap.values().toArray(new ActionItem[0])[index];
            builder.append(actionItem.actionName);
            if ((index + 1) == size) {
                continue;
            }

            builder.append("+");
        }

        // Group names are appended with no separator. After verifySelectActionData there is at
        // most one group, and only when no items are selected.
        for (ActionGroup item : mActionGroupMap.values()) {
            builder.append(item.actionName);
        }

        String actionTypeName = String.format("默认：%s", builder.toString());
        binding.editContent.setHint(actionTypeName);

        RxView.addClick(binding.btnSave, new RxIAction() {
            @Override
            public void onClick(@NonNull View view) {
                // The dialog is dismissed before the result is built, and callbackData then
                // finishes the activity.
                customDialog.dismiss();
                String content = ValueUtil.toString(binding.editContent.getText());
                // Blank or whitespace-only input falls back to the joined names, without the
                // hint's prefix.
                if (TextUtils.isEmpty(content.trim())) {
                    content = builder.toString();
                }

                List<ActionMutable> listData = new LinkedList<>();

                // When items are selected, they become one new group with a random UUID id, the
                // group image and all selected items. Otherwise each selected group is passed on
                // unchanged.
                if (mActionItemMap.size() > 0) {
                    ActionGroup actionGroup = new ActionGroup();
                    actionGroup.id = UUID.randomUUID().toString();
                    actionGroup.actionName = content;
                    actionGroup.actionImage = R.mipmap.action_group;
                    actionGroup.actionItems = new ArrayList<>();
                    actionGroup.actionItems.addAll(mActionItemMap.values());

                    listData.add(new ActionMutable(null, actionGroup));
                } else {
                    for (ActionGroup item : mActionGroupMap.values()) {
                        listData.add(new ActionMutable(null, item));
                    }
                }

                callbackData(new ActionMutableSet(listData));
            }
        });

        RxView.addClick(binding.btnCancel, new RxIAction() {
            @Override
            public void onClick(@NonNull View view) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Each item becomes (item, null) and each group becomes (null, group), with items first. Empty
     * maps give an empty set.
     */
    private ActionMutableSet getReturnData() {
        List<ActionMutable> listData = new LinkedList<>();

        for (ActionItem action : mActionItemMap.values()) {
            listData.add(new ActionMutable(action, null));
        }

        for (ActionGroup group : mActionGroupMap.values()) {
            listData.add(new ActionMutable(null, group));
        }

        return new ActionMutableSet(listData);
    }

    /**
     * Serializes the set with Converter, sets RESULT_OK and finishes, so the caller receives the
     * JSON under RESULT_DATA.
     */
    private void callbackData(ActionMutableSet actionMutableSet) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_DATA, Converter.toJSONString(actionMutableSet));
        setResult(RESULT_OK, intent);
        finish();
    }

}
