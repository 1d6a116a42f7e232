/*
 * Lets the user pick actions by type and keyword, collect them in a horizontal strip, and save
 * them as one combined action. Choosing a type in the menu, or pressing search once a type is
 * chosen, loads matching content into the content view. Tapping content appends it to the strip
 * adapter, and the delete icon removes it. The group button runs two verification steps in order
 * and then opens a naming dialog, whose save creates the combination on the server and closes the
 * activity. When the arguments carry an action id, the strip starts filled from the JSON list in
 * those arguments, and that id is sent with the save.
 */
package com.synenix.sys.model.action;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.adapter.Converter;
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
import com.synenix.sys.api.event.EVENT_ACTION;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.api.manager.VerifyActionHelper;
import com.synenix.sys.api.manager.VerifyPlusHelper;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogEditAddActionGroupBinding;
import com.synenix.sys.databinding.FragmentAddGroupActionBinding;
import com.synenix.sys.databinding.LayoutActionListBinding;
import com.synenix.sys.model.action.widget.AddMultipleActionView;
import com.synenix.sys.model.action.widget.SelectActionMenuView;
import com.synenix.sys.model.action.widget.SelectActionSearchView;

import java.util.ArrayList;
import java.util.List;

public class AddMultipleActionFragment extends RxFragmentRefresh<FragmentAddGroupActionBinding> implements
        SelectActionSearchView.OnSearchClickListener,
        SelectActionSearchView.OnTextChangedListener,
        SelectActionMenuView.OnMenuClickListener,
        AddMultipleActionView.OnActionContentClickListener {

    /**
     * Argument keys written by the three-argument factory and read back by the private getters.
     */
    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";
    private static final String KEY_ACTION_NAME = "KEY_ACTION_NAME";
    private static final String KEY_ACTION_LIST = "KEY_ACTION_LIST";

    public static AddMultipleActionFragment createFragment() {
        return new AddMultipleActionFragment();
    }

    /**
     * Builds the fragment for an existing combination; the no-argument factory leaves the
     * arguments null, so every getter returns null and the save sends a null id.
     */
    public static AddMultipleActionFragment createFragment(String actionId, String actionName, String actionListJsonStr) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION_ID, actionId);
        bundle.putString(KEY_ACTION_NAME, actionName);
        bundle.putString(KEY_ACTION_LIST, actionListJsonStr);

        AddMultipleActionFragment fragment = new AddMultipleActionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Type chosen in the menu; content loading is skipped while it is null.
     */
    private ActionType actionType;
    /**
     * Latest search text; it stays null until the user types, and it is only read when content
     * loads.
     */
    private String keyword;
    /**
     * Selected actions in strip order; its item count drives the strip visibility, the button
     * colour and the two-item minimum.
     */
    private RcvAdapter<ActionItem, RcvHolder<LayoutActionListBinding>> adapter;

    private String getActionId() {
        if (getArguments() == null) {
            return null;
        }
        return getArguments().getString(KEY_ACTION_ID);
    }

    private String getActionName() {
        if (getArguments() == null) {
            return null;
        }
        return getArguments().getString(KEY_ACTION_NAME);
    }

    /**
     * The list is stored as a JSON string and parsed into ActionItem objects on every call.
     */
    private List<ActionItem> getActionList() {
        if (getArguments() == null) {
            return null;
        }
        String actionListJsonStr = getArguments().getString(KEY_ACTION_LIST);
        return Converter.parseArray(actionListJsonStr, ActionItem.class);
    }

    @Override
    protected void onViewBinding(FragmentAddGroupActionBinding viewBinding, Bundle savedInstanceState) {
        viewBinding.ActionSearchView.setShowReturnKey(false);
        viewBinding.ActionSearchView.setShowAddActionIcon(false);
        viewBinding.ActionSearchView.setOnTextChangedListener(this::onTextChangedListener);
        viewBinding.ActionSearchView.setOnSearchClickListener(this::onSearchClick);
        viewBinding.ActionMenuView.setOnMenuClickListener(this::OnMenuClick);
        viewBinding.ActionContentView.setOnActionContentClickListener(this);
        // The adapter field is assigned inside this call, so the delete callback and the later
        // code can use it.
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.HORIZONTAL)
                .bindAdapter(viewBinding.rcv, adapter = getAdapter(getActivity(), new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // After a delete, the strip is hidden once no selected actions are left,
                        // and the button colour is recomputed.
                        viewBinding.layTopView.setVisibility(AddMultipleActionFragment.this.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        countSelectActionNum();
                    }
                }), true);

        RxView.addClick(viewBinding.tvBack, new RxIAction() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        RxView.addClick(viewBinding.tvGroup, new RxIAction() {
            @Override
            public void onClick(View v) {
                // The list is read when the button is clicked and passed unchanged through both
                // checks to the dialog.
                List<ActionItem> dataList = adapter.getItems();
                VerifyPlusHelper.verify(getActivity(), new VerifyPlusHelper.ICallBack() {
                    @Override
                    public void onResult(boolean pass) {
                        // VerifyPlusHelper must pass before the action list itself is checked.
                        if (!pass) {
                            return;
                        }
                        VerifyActionHelper.verify(dataList, new VerifyActionHelper.ICallBack() {
                            @Override
                            public void onResult(String msg) {
                                // An empty message means the list passed; any other text is shown
                                // to the user instead of opening the dialog.
                                if (TextUtils.isEmpty(msg)) {
                                    showSaveGroupActionDialog(dataList);
                                } else {
                                    showToast(msg);
                                }
                            }
                        });
                    }
                });
            }
        });
        // Edit mode: the strip is shown and filled from the saved JSON list, then scrolled toward
        // its end.
        if (!TextUtils.isEmpty(getActionId())) {
            getViewBinding().layTopView.setVisibility(View.VISIBLE);
            adapter.updateItems(getActionList());
            RcvManager.smoothScrollToPosition(getViewBinding().rcv, adapter.getItemCount());
            countSelectActionNum();
        }
    }

    @Override
    protected void onRefreshData() {
        getActionMenuList();
    }

    @Override
    protected void loadData() {
        // The empty-state image is sized to the view's maximum width before it loads.
        RequestOptions options = GlideUtils.defaultOptions()
                .override(getViewBinding().ivEmptyData.getMaxWidth());
        GlideUtils.with(getViewBinding().ivEmptyData).displayImage(getViewBinding().ivEmptyData,
                R.mipmap.comm_no_data,
                options);
        getViewBinding().tvEmptyData.setText("暂无动作动态");
        // The refresh layout is started here, and onRefreshData loads the type menu.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void onTextChangedListener(Editable s) {
        // Only records the text; nothing is loaded until a search click or a menu choice.
        keyword = s.toString();
    }

    @Override
    public void onSearchClick(View v) {
        KeyboardUtil.hideKeyboard(v);
        getActionContentList();
    }

    @Override
    public void OnMenuClick(ActionType data) {
        actionType = data;
        // Reloads content at once, using whatever keyword was last typed.
        getActionContentList();
    }


    @Override
    public void onActionViewClick(List<ActionItem> dataList, int position, ActionItem item) {
        getViewBinding().layTopView.setVisibility(View.VISIBLE);
        // The tapped item is appended to the end of the strip, and the strip scrolls so it can be
        // seen.
        adapter.addItem(item);
        RcvManager.smoothScrollToPosition(getViewBinding().rcv, adapter.getItemCount());
        countSelectActionNum();
    }


    private void showSaveGroupActionDialog(List<ActionItem> dataList) {
        // An empty or null list opens no dialog and shows no message.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // A single action cannot form a combination, so the user gets a toast instead.
        if (dataList.size() < 2) {
            showToast("组合动作至少包含两个动作");
            return;
        }
        DialogEditAddActionGroupBinding binding = DialogEditAddActionGroupBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        customDialog.show(getChildFragmentManager(), binding.getClass().getName());

        // Ids are comma-joined; the default name is built from the first two actions, e.g. "A+B"
        StringBuilder actionIds = new StringBuilder();
        StringBuilder hintActionName = new StringBuilder();
        // The index is advanced inside the body, so the checks below see a count starting at 1:
        // the comma is skipped after the last id, and only the first two names go into the hint.
        for (int i = 0, size = dataList.size(); i < size; ) {
            ActionItem item = dataList.get(i);
            actionIds.append(item.id);
            int end = ++i;
            if (end < size) {
                actionIds.append(",");
            }
            if (i < 3) {
                hintActionName.append(item.actionName);
            }
            if (i < 2) {
                hintActionName.append("+");
            }
        }
        // The visible hint carries a "默认：" prefix, but the fallback name on save is the bare
        // joined name.
        String hint = String.format("默认：%s", hintActionName.toString());
        binding.editContent.setHint(hint);

        // In edit mode the field starts with the stored name.
        if (!TextUtils.isEmpty(getActionName())) {
            binding.editContent.setText(getActionName());
        }
        RxView.addClick(binding.btnSave, new RxIAction() {
            @Override
            public void onClick(View v) {
                String content = ValueUtil.toString(binding.editContent.getText());
                // A blank or whitespace-only entry falls back to the default name; any other entry
                // is sent untrimmed. With items A, B, C and an empty field, "A+B" is sent with the
                // ids of all three.
                String name = TextUtils.isEmpty(content.trim()) ? hintActionName.toString() : content;
                // The dialog closes before the request starts, so the loading dialog is shown on
                // its own.
                customDialog.dismiss();
                createMultipleAction(name, actionIds.toString());
            }
        });
        RxView.addClick(binding.btnCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    private RcvAdapter<ActionItem, RcvHolder<LayoutActionListBinding>> getAdapter(Context context, RxIAction rxIAction) {
        return new RcvAdapter<ActionItem, RcvHolder<LayoutActionListBinding>>(context) {
            @NonNull
            @Override
            public RcvHolder<LayoutActionListBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutActionListBinding binding = LayoutActionListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(binding, new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int dataPosition, int layoutPosition) {
                    }

                    @Override
                    public void onItemLongClick(View itemView, int dataPosition, int layoutPosition) {
                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<LayoutActionListBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionItem> listData, int position, LayoutActionListBinding viewBind, ActionItem data) {
                // The delete icon holds the position it was bound at, and that position is used
                // for the removal.
                viewBind.ivDelete.setTag(position);
                RxView.addClick(viewBind.ivDelete, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        int tag = (int) v.getTag();
                        removeItem(tag);
                        // Lets the fragment update the strip visibility and the button colour
                        // after a removal.
                        rxIAction.onClick(v);
                    }
                });
                viewBind.tvName.setText(String.format("%s", data.actionName));
                // Only single actions show an image; every other content type hides it.
                if (ActionItem.ContentType.SINGLE_ACTION == data.contentType) {
                    viewBind.ivUrl.setVisibility(View.VISIBLE);
                    int width = viewBind.ivUrl.getMaxWidth();
                    int height = viewBind.ivUrl.getMaxHeight();
                    RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                            .override(width, height)
                            .circleCrop();
                    if (data.actionImage != null) {
                        // String images are turned into a full path first, and paths ending in
                        // ".gif" are loaded as animations; any other image object goes to Glide as
                        // it is.
                        if (data.actionImage instanceof String) {
                            String imgPath = (String) APIStore.buildImgPath(data.actionImage);
                            if (imgPath != null && imgPath.endsWith(".gif")) {
                                GlideUtils.with(viewBind.ivUrl).displayImageToGif(viewBind.ivUrl, imgPath, options);
                            } else {
                                GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, imgPath, options);
                            }
                        } else {
                            GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, data.actionImage, options);
                        }
                    } else if (TextUtils.isEmpty(data.actionName)) {
                        GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, R.mipmap.comm_err_simple_img, GlideUtils.defaultOptions());
                    } else {
                        viewBind.ivUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                    }
                } else {
                    viewBind.ivUrl.setVisibility(View.GONE);
                }
            }
        };
    }

    private void countSelectActionNum() {
        // Orange marks the group button as usable once more than one action is selected, matching
        // the dialog's two-item minimum.
        if (adapter.getItemCount() > 1) {
            getViewBinding().tvGroup.setTextColor(Color.parseColor("#FA6521"));
        } else {
            getViewBinding().tvGroup.setTextColor(Color.parseColor("#000000"));
        }
    }

    private void getActionMenuList() {
        APIStore.getActionTypeList(new Listener<Result<RxArray<ActionType>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<RxArray<ActionType>> data) {
                // Every branch of the success and failure paths ends the refresh, so the refresh
                // indicator always stops.
                if (data == null) {
                    getRefreshLayout().finishRefresh();
                    return;
                }
                if (data.data == null) {
                    getRefreshLayout().finishRefresh();
                    return;
                }
                if (data.data.res != null) {
                    // The combination type itself is not offered as a menu entry here
                    int index = -1;
                    for (int i = 0, size = data.data.res.size(); i < size; i++) {
                        if ("组合".equals(data.data.res.get(i).typeName)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        data.data.res.remove(index);
                    }
                    // A null type list leaves the menu as it was.
                    getViewBinding().ActionMenuView.setActionTypeData(data.data.res);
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

    private void getActionContentList() {
        if (actionType == null) {
            return;
        }
        // Without a chosen type, nothing loads. A search before any typing sends a null keyword.
        ActionListStore.getActionContentList(actionType.id, null, keyword, new Listener<List<ActionContent>>() {
            @Override
            public void onStart() {
                // The list is cleared when a request starts, so a failed request leaves it empty.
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
                // The empty-data view is shown after a failure as well as after an empty result,
                // because onStart cleared the list.
                int visibility = getViewBinding().ActionContentView.getRcvAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE;
                getViewBinding().layEmptyData.setVisibility(visibility);
            }
        }, getLifecycle());
    }


    private void createMultipleAction(String actionTypeName, String actionIds) {
        // getActionId is null for a new combination, and it is the stored id when editing.
        APIStore.createMultipleAction(getActionId(), actionTypeName, actionIds, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> data) {
                // A null result keeps the screen open; any other result tells listeners to refresh
                // and then closes the activity.
                if (data == null) {
                    return;
                }
                RxNotify.post(EVENT_ACTION.REFRESH);
                getActivity().finish();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

}
