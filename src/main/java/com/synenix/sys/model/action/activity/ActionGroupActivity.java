/*
 * Lets the user build a combination from single actions and action groups and then name it.
 * ActionDataController loads the action types into ActionLayout's menu. A menu click posts the
 * chosen type to the content view model, whose results fill the layout's content area. Each picked
 * action or group is wrapped in its own ActionContentOld holding a one-element list and appended
 * to a horizontal RecyclerView at the top. Each row's delete icon removes that row and rechecks
 * whether the top bar should stay visible. The group button opens a dialog whose default name
 * joins the picked names with "+".
 */
package com.synenix.sys.model.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.util.OldGlideUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionContentOld;
import com.synenix.sys.api.bean.ActionGroup;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionList;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionGroupBinding;
import com.synenix.sys.databinding.DialogEditAddActionGroupBinding;
import com.synenix.sys.databinding.LayoutActionListBinding;
import com.synenix.sys.model.action.controller.ActionDataController;
import com.synenix.sys.model.action.widget.ActionLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionGroupActivity extends RxActivity<ActivityActionGroupBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, ActionGroupActivity.class);
    }

    /**
     * Assigned inside onViewBinding. The delete callback and the group button both read this
     * field, so it must be set before any row is bound. In every entry added here, exactly one of
     * actionItems or actionGroups is set, with one element.
     */
    private RcvAdapter<ActionContentOld,
            RcvHolder<LayoutActionListBinding>> adapter;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionGroupBinding viewBinding, Bundle savedInstanceState) {
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.HORIZONTAL)
                .bindAdapter(viewBinding.rcv, adapter = getAdapter(getActivity(), new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // The count is read after the removal. For example, deleting the only row
                        // leaves 0 items, which hides the top bar; with 2 rows left it stays
                        // visible.
                        int visibility = adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE;
                        viewBinding.layTopView.setVisibility(visibility);
                    }
                }), true);

        RxView.addClick(viewBinding.tvBack, new RxIAction() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RxView.addClick(viewBinding.tvGroup, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Passes the adapter's current list, and the dialog opens only if that list is
                // non-empty.
                observerChooseActionContent(adapter.getItems());
            }
        });

        ActionDataController actionDataController = new ActionDataController(getActivity(),
                getActivity(), new ActionDataController.ViewModelListener() {
            @Override
            public void observeActionTypeChanged(List<ActionType> listData) {
                viewBinding.actionLayout.setMenuData(listData);
                // After the types arrive, the first menu entry is marked as selected.
                viewBinding.actionLayout.setSelectedMenu(0);
            }

            @Override
            public void observeActionContentGroupChanged(List<ActionContentOld> listData) {
                viewBinding.actionLayout.setContentData(listData);
            }
        });


        viewBinding.actionLayout.setOnMenuClickListener(new ActionLayout.OnMenuClickListener() {
            @Override
            public void onViewClick(ActionType actionType) {
                // The chosen type becomes the request parameter, and the resulting content comes
                // back through observeActionContentGroupChanged.
                actionDataController.getActionContentGroupViewModel().postParams(actionType);
            }
        });
        viewBinding.actionLayout.setOnActionClickListener(new ActionLayout.OnActionClickListener() {
            @Override
            public void onActionViewClick(List<ActionItem> listData, int position, ActionItem data) {
                // The top bar is shown as soon as anything is picked; it is hidden again only
                // through the delete callback.
                viewBinding.layTopView.setVisibility(View.VISIBLE);

                // Only actionItems is filled, so the row binder takes the branch that shows the
                // image and the name.
                ActionContentOld obj = new ActionContentOld();
                obj.actionList = new ActionList();
                obj.actionList.actionItems = new ArrayList<>();
                obj.actionList.actionItems.add(data);

                adapter.addItem(obj);

                RcvManager.smoothScrollToPosition(viewBinding.rcv, adapter.getItemCount());
            }

            @Override
            public void onActionGroupViewClick(List<ActionGroup> listData, int position, ActionGroup data) {
                viewBinding.layTopView.setVisibility(View.VISIBLE);

                // Only actionGroups is filled, so the row binder hides the image and shows only
                // the group's name.
                ActionContentOld obj = new ActionContentOld();
                obj.actionList = new ActionList();
                obj.actionList.actionGroups = new ArrayList<>();
                obj.actionList.actionGroups.add(data);

                adapter.addItem(obj);

                RcvManager.smoothScrollToPosition(viewBinding.rcv, adapter.getItemCount());
            }
        });

        // 获取动作类型
        actionDataController.getActionTypeViewModel().postParams(null);
    }

    /**
     * Builds the top-row adapter. rxIAction is invoked after each delete so the caller can react
     * to the new item count.
     */
    private RcvAdapter<ActionContentOld, RcvHolder<LayoutActionListBinding>> getAdapter(Context context, RxIAction rxIAction) {
        return new RcvAdapter<ActionContentOld, RcvHolder<LayoutActionListBinding>>(context) {

            @Override
            public RcvHolder<LayoutActionListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutActionListBinding viewBinding = LayoutActionListBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);

                return new RcvHolder<>(viewBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int tag) {

                    }

                    @Override
                    public void onItemLongClick(View view, int position, int tag) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<LayoutActionListBinding> holder, int position) {
                // Delegates to the private overload with the adapter's own backing list and the
                // item at this position.
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionContentOld> listData,
                                          int position,
                                          LayoutActionListBinding viewBind,
                                          ActionContentOld data) {
                // The tag is rewritten on every bind, so the click handler removes the row at the
                // position it had when it was last bound.
                viewBind.ivDelete.setTag(position);
                RxView.addClick(viewBind.ivDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position from the tag rather than from the enclosing
                        // parameter, which it shadows.
                        int position = (int) view.getTag();
                        // The item is removed before rxIAction runs, so the callback sees the
                        // reduced item count.
                        removeItem(position);
                        rxIAction.onClick(view);
                    }
                });


                List<ActionItem> actionItems = data.actionList.actionItems;
                List<ActionGroup> actionGroups = data.actionList.actionGroups;

                // actionItems is checked first. A group-only entry reaches the else branch because
                // its actionItems was never set.
                if(actionItems!=null) {
                    viewBind.ivUrl.setVisibility(View.VISIBLE);
                    ActionItem actionItem = data.actionList.actionItems.get(0);
                    OldGlideUtil.getInstance().showImage(viewBind.ivUrl.getContext(), viewBind.ivUrl, actionItem.actionImage);
                    // String.format with "%s" renders a null name as the text "null" instead of
                    // throwing.
                    viewBind.tvName.setText(String.format("%s", actionItem.actionName));
                } else if(actionGroups!=null) {
                    viewBind.ivUrl.setVisibility(View.GONE);
                    ActionGroup actionGroup = data.actionList.actionGroups.get(0);
                    viewBind.tvName.setText(String.format("%s", actionGroup.actionName));
                }

            }
        };
    }

    private void observerChooseActionContent(List<ActionContentOld> actionContentDatas) {
        // A null or empty list opens nothing.
        if(actionContentDatas!=null && !actionContentDatas.isEmpty()) {
            showSaveActionContentDialog(actionContentDatas);
        }
    }


    private void showSaveActionContentDialog(List<ActionContentOld> actionContents) {
        DialogEditAddActionGroupBinding binding = DialogEditAddActionGroupBinding.inflate(getLayoutInflater());

        RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        customDialog.show(getSupportFragmentManager(), binding.getClass().getName());

        // Builds the default name. For example, picks A, B and group C give "A+B+C".
        StringBuilder builder = new StringBuilder();
        int size = actionContents.size();
        for (int i = 0; i < size; i++) {
            ActionList actionList = actionContents.get(i).actionList;

            // An entry with a null actionList contributes nothing, not even a separator.
            if(actionList!=null) {
                if(actionList.actionItems!=null && !actionList.actionItems.isEmpty()) {
                    builder.append(actionList.actionItems.get(0).actionName);
                } else if(actionList.actionGroups!=null && !actionList.actionGroups.isEmpty()) {
                    builder.append(actionList.actionGroups.get(0).actionName);
                }

                // Whether to add a separator depends only on the index, not on whether the entry
                // added a name. An entry whose lists are both empty still adds a "+", as in
                // "A++C".
                if((i+1) != size){
                    builder.append("+");
                }
            }
        }

        // The hint shows the default name, which is used when the input is left blank.
        String hint = String.format("默认：%s", builder.toString());
        binding.editContent.setHint(hint);

        RxView.addClick(binding.btnSave, new RxIAction() {
            @Override
            public void onClick(View view) {
                // If the trimmed input is empty, the joined default name is used. Non-blank input
                // is passed on without trimming.
                String content = ValueUtil.toString(binding.editContent.getText());
                if(TextUtils.isEmpty(content.trim())) {
                    content = builder.toString();
                }

                observerChooseActionContent(content, actionContents);
                // The dialog is dismissed after the handler returns.
                customDialog.dismiss();
            }
        });

        RxView.addClick(binding.btnCancel, new RxIAction() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
    }

    private void observerChooseActionContent(String content, List<ActionContentOld> actionContents) {
    }
}
