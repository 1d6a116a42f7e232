/*
 * Lets the user pick a replacement action from the action content list fetched for the type id and
 * tool id in the launching intent, and returns the choice to the caller. The fetched groups are
 * flattened into one RecyclerView list, and the item whose id equals the intent's action id is
 * preselected. Tapping rows toggles a single selection, tracked by mSelectIndex and mActionItem,
 * which also switches the bottom button between 关闭 (close) and 确认 (confirm). Confirming with a
 * selection returns a ReplaceAction under KEY_RESULT_DATA with RESULT_OK.
 */
package com.synenix.sys.model.home.conventional;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionContent;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ReplaceAction;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityReplaceActionBinding;
import com.synenix.sys.databinding.RcvItemReplaceActionBinding;

import java.util.LinkedList;
import java.util.List;

public class ReplaceActionActivity extends RxActivity<ActivityReplaceActionBinding> {

    /**
     * 传入参数键
     */
    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";
    private static final String KEY_ACTION_TYPE_ID = "KEY_ACTION_TYPE_ID";
    private static final String KEY_ACTION_TOOL_ID = "KEY_ACTION_TOOL_ID";

    /**
     * 返回结果键
     */
    public static final String KEY_RESULT_DATA = "KEY_RESULT_DATA";

    public static Intent newIntent(Context context, String actionId, String actionTypeId, String actionToolId) {
        Intent intent = new Intent(context, ReplaceActionActivity.class);
        intent.putExtra(KEY_ACTION_ID, actionId);
        intent.putExtra(KEY_ACTION_TYPE_ID, actionTypeId);
        intent.putExtra(KEY_ACTION_TOOL_ID, actionToolId);
        return intent;
    }

    private String getActionId() {
        return getIntent().getStringExtra(KEY_ACTION_ID);
    }

    private String getActionTypeId() {
        return getIntent().getStringExtra(KEY_ACTION_TYPE_ID);
    }

    private String getActionToolId() {
        return getIntent().getStringExtra(KEY_ACTION_TOOL_ID);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityReplaceActionBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.tvConfirm);
        initListView(getActivity(), viewBinding.rcv);
        getActionContentList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (null != mActionItem) {
                    // Only a String image is carried into the result; an image of any other type
                    // becomes null.
                    String actionImage = mActionItem.actionImage instanceof String ? (String) mActionItem.actionImage : null;
                    ReplaceAction action = new ReplaceAction(mActionItem.id, mActionItem.actionName, actionImage);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_RESULT_DATA, action);
                    setResult(RESULT_OK, intent);
                }
                // finish runs whether or not something is selected. With no selection, setResult
                // is never called, so the caller gets RESULT_CANCELED.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A null action means nothing is selected and the button reads 关闭 (close); otherwise it reads
     * 确认 (confirm).
     */
    private void onChangeButtonStyle(ActionItem action) {
        mActionItem = action;
        getViewBinding().tvConfirm.setText(mActionItem == null ? "关闭" : "确认");
    }

    /**
     * -1 means no row is selected; otherwise it is the data position of the one row whose isClick
     * is true.
     */
    private volatile int mSelectIndex = -1;

    /**
     * Keeps at most one row selected. For example, with row 2 selected, tapping row 5 clears row
     * 2, marks row 5 and sets the index to 5. Tapping row 5 again clears it, resets the index to
     * -1 and turns the button back to close.
     */
    private synchronized void onChangeSelectStyle(int dataPosition) {
        if (dataPosition == mSelectIndex) {
            ActionItem normalItem = mAdapter.getItem(dataPosition);
            normalItem.isClick = false;
            mAdapter.updateItem(dataPosition, normalItem);
            mSelectIndex = -1;
            onChangeButtonStyle(null);
            return;
        }
        if (mSelectIndex != -1) {
            ActionItem old = mAdapter.getItem(mSelectIndex);
            old.isClick = false;
            mAdapter.updateItem(mSelectIndex, old);
        }
        ActionItem selectItem = mAdapter.getItem(dataPosition);
        selectItem.isClick = true;
        mAdapter.updateItem(dataPosition, selectItem);
        mSelectIndex = dataPosition;
        onChangeButtonStyle(selectItem);
    }

    private RcvAdapter<ActionItem, RcvHolder<RcvItemReplaceActionBinding>> mAdapter;

    private void initListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<ActionItem, RcvHolder<RcvItemReplaceActionBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemReplaceActionBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemReplaceActionBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemReplaceActionBinding createViewBinding(ViewGroup parent) {
                return RcvItemReplaceActionBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemReplaceActionBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {

                    @Override
                    public void onItemClick(View view, int viewPosition, int dataPosition) {
                        onChangeSelectStyle(dataPosition);
                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int dataPosition) {
                    }
                });
            }

            private void onBindViewData(Context context, List<ActionItem> listData, int position, RcvItemReplaceActionBinding viewBind, ActionItem data) {
                viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));
                final RequestOptions loadOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                        .circleCrop();
                // String images are resolved through APIStore.buildImgPath first, and a resolved
                // path ending in .gif is shown animated. Image objects of other types are handed
                // to Glide as they are.
                if (null != data.actionImage) {
                    if (data.actionImage instanceof String) {
                        String actionImage = (String) APIStore.buildImgPath(data.actionImage);
                        if (null != actionImage && actionImage.endsWith(".gif")) {
                            GlideUtils.with(viewBind.ivActionUrl)
                                    .displayImageToGif(viewBind.ivActionUrl, actionImage, loadOptions);
                        } else {
                            GlideUtils.with(viewBind.ivActionUrl)
                                    .displayImage(viewBind.ivActionUrl, actionImage, loadOptions);
                        }

                    } else {
                        GlideUtils.with(viewBind.ivActionUrl)
                                .displayImage(viewBind.ivActionUrl, data.actionImage, loadOptions);
                    }
                } else {
                    // With no image, an empty name falls back to the error placeholder; otherwise
                    // DrawableUtil builds a drawable from the name.
                    if (TextUtils.isEmpty(data.actionName)) {
                        GlideUtils.with(viewBind.ivActionUrl)
                                .displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, loadOptions);
                    } else {
                        viewBind.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                    }
                }
                // Both branches set colors because rows are recycled; if one branch were left out,
                // a selected row's colors would carry over into an unselected one.
                if (data.isClick) {
                    viewBind.tvActionName.setTextColor(Color.parseColor("#FA6521"));
                    viewBind.cardView.setCardBackgroundColor(Color.parseColor("#FFF4EF"));
                } else {
                    viewBind.tvActionName.setTextColor(Color.parseColor("#000000"));
                    viewBind.cardView.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
                }
            }

        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(rcv, mAdapter, true);
    }

    private void getActionContentList() {
        ActionListStore.getActionContentList(getActionTypeId(), getActionToolId(), null, new Listener<List<ActionContent>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<ActionContent> entity) {
                // Holds the flattened index of the last item whose id matches. For example, with
                // groups of sizes 3 and 2 and a match at the first item of the second group, it
                // becomes 3.
                int toIndex = -1;
                List<ActionItem> items = new LinkedList<>();
                int valSize = entity.size();
                for (int i = 0; i < valSize; i++) {
                    ActionContent action = entity.get(i);
                    int tagSize = action.actionList.size();
                    for (int j = 0; j < tagSize; j++) {
                        ActionItem item = action.actionList.get(j);
                        items.add(item);
                        if (getActionId().equals(ValueUtil.toString(item.id))) {
                            toIndex = items.size() - 1;
                        }
                    }

                }
                // Selection is applied after updateItems so the index refers to the new list.
                // onChangeSelectStyle also sets mActionItem, so an immediate confirm returns the
                // preselected action.
                mAdapter.updateItems(items);
                if (toIndex != -1) {
                    onChangeSelectStyle(toIndex);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed fetch is only logged. The list keeps its earlier contents, and with
                // nothing selected, confirm closes without a result.
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

        }, getLifecycle());
    }

    /**
     * The selected item, or null for none. onChangeButtonStyle is the only writer, and onClick
     * reads it to build the result.
     */
    private ActionItem mActionItem;
}
