/*
 * Shows a vertical list of action categories, each row holding its own two-column grid of action
 * cards, and lets the user pick a single action across all rows. A grid tap goes to
 * onActionViewClick, which drops IDs in mFilterActionIds, runs plus items through
 * VerifyPlusHelper, then calls toggleActionView. toggleActionView flips the item's isClick flag,
 * clears the previously selected card wherever it sits, records the new selection in mItemClickIds
 * and notifies the select listener. setActionContentData feeds the outer adapter and re-applies
 * the stored selection to fresh data, so that selection survives a reload.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionContent;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.manager.VerifyPlusHelper;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.LayoutActionContentBinding;
import com.synenix.sys.databinding.LayoutActionPageBinding;
import com.synenix.sys.databinding.RcvItemSelectActionContentBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @des: 选择单个动作view
 */
public class SelectSingleActionView extends FrameLayout {
    private OnActionContentSelectListener mOnActionContentSelectListener;
    private OnActionContentWatchListener mOnActionContentWatchListener;
    /**
     * Selected action as (actionTypeId, id) pairs; a selection clears the list before adding, so
     * it holds at most one pair, and it is the only record consulted when reloading or clearing
     * the previous choice.
     */
    private final List<RcvMap<String, String>> mItemClickIds = new LinkedList<>();
    /**
     * Outer adapter whose items are ActionContent rows; toggleActionView reads and updates it to
     * deselect a card in another row.
     */
    private RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> mAdapter;
    private RecyclerView mRcv;
    // 需过滤的动作id
    public ArrayList<String> mFilterActionIds = new ArrayList<>();

    public SelectSingleActionView(@NonNull Context context) {
        this(context, null);
    }

    public SelectSingleActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so the content layout is inflated and attached exactly once
     * whichever constructor the framework uses.
     */
    public SelectSingleActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(createChildView(context));
    }

    /**
     * Inflates the content layout without attaching it, then binds a vertical linear manager and
     * the outer adapter to its list, storing both in fields for later updates.
     */
    private View createChildView(Context context) {
        LayoutActionContentBinding mViewBind = LayoutActionContentBinding.inflate(LayoutInflater.from(context), this, false);
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(mRcv = mViewBind.rcv, mAdapter = getAdapter(context), true);

        return mViewBind.getRoot();
    }

    /**
     * Builds the outer adapter; each row binds a category name and a nested grid of that
     * category's ActionItem entries.
     */
    private RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> getAdapter(Context context) {
        return new RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>>(context) {
            @NonNull
            @Override
            public RcvHolder<LayoutActionPageBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutActionPageBinding mViewBind = LayoutActionPageBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                // Row-level clicks do nothing; selection is handled only by the nested grid cards.
                return new RcvHolder<>(mViewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<LayoutActionPageBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            // A fresh grid adapter and grid manager are created on every bind, so updating an
            // outer row rebuilds its grid from the ActionItem objects and their current isClick
            // flags.
            private void onBindViewHolder(List<ActionContent> dataList, int position, LayoutActionPageBinding mViewBind, ActionContent mData) {
                mViewBind.tvName.setText(mData.actionTool.typeName);
                // Right padding of 8dp on the nested grid.
                mViewBind.rightRcv.setPadding(0, 0, DensityUtil.dip2px(SelectSingleActionView.this.getContext(), 8f), 0);
                RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> mAdapter = getActionContentAdapter(context);

                // Two columns, and nested scrolling is switched off through
                // setNestedScrollingEnabled so the grid can sit inside the outer list.
                RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 2)
                        .setNestedScrollingEnabled(mViewBind.rightRcv)
                        .bindAdapter(mViewBind.rightRcv, mAdapter, false);

                mAdapter.updateItems(mData.actionList);
            }
        };
    }

    /**
     * Builds the adapter for one category's grid of action cards; holdersMap and mDefParams are
     * per adapter instance.
     */
    private RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> getActionContentAdapter(Context context) {
        return new RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>>(context) {
            // Maps grid position to holder so a card can find its left-hand neighbour when
            // equalising heights.
            private final Map<Integer, RcvHolder<RcvItemSelectActionContentBinding>> holdersMap = new LinkedHashMap<>();
            private LinearLayout.LayoutParams mDefParams;

            @NonNull
            @Override
            public RcvHolder<RcvItemSelectActionContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemSelectActionContentBinding mViewBind = RcvItemSelectActionContentBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(mViewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {
                        // Hands the tapped item, this grid's data list and its index to
                        // onActionViewClick.
                        onActionViewClick(getRcvAdapter(), mListData, dataIndex, mListData.get(dataIndex));
                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
            }

            // Lazily creates one match-parent, wrap-content params object with 4dp margins on all
            // sides; every later call returns that same instance, so a change to it applies to
            // each card given it.
            private LinearLayout.LayoutParams getDefLayoutParams() {
                if (mDefParams == null) {
                    int m = DensityUtil.dip2px(SelectSingleActionView.this.getContext(), 4f);
                    mDefParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mDefParams.setMargins(m, m, m, m);
                }
                return mDefParams;
            }

            // Resets the card to the shared params and records the holder under its position for
            // changeDefaultHeight.
            private void setDefaultHeight(RcvHolder<RcvItemSelectActionContentBinding> holder, int position) {
                holder.getViewBind().cardView.setLayoutParams(getDefLayoutParams());

                holdersMap.put(position, holder);
            }

            // Runs only for right-column cards: position 3 gives (3+1)%2 == 0 and continues,
            // position 2 gives 3%2 != 0 and returns.
            private void changeDefaultHeight(RcvHolder<RcvItemSelectActionContentBinding> holder, int position) {
                if ((position + 1) % 2 != 0) {
                    return;
                }

                // Posted so the heights are read after layout; before that getHeight would still
                // be zero.
                holder.getViewBind().cardView.post(() -> {
                    // The left partner is position - 1, e.g. 2 for position 3; if that holder was
                    // never recorded the step is skipped.
                    RcvHolder<RcvItemSelectActionContentBinding> nHolder = holdersMap.get(position - 1);
                    if (nHolder == null) {
                        return;
                    }
                    int preHeight = nHolder.getViewBind().cardView.getHeight();
                    int afterHeight = holder.getViewBind().cardView.getHeight();
                    // Both cards get the taller height, e.g. 120 and 150 give 150 for the pair.
                    int height = Math.max(preHeight, afterHeight);

                    LinearLayout.LayoutParams params = getDefLayoutParams();
                    params.height = height;

                    holder.getViewBind().cardView.setLayoutParams(params);
                    holder.getViewBind().cardView.requestLayout();

                    nHolder.getViewBind().cardView.setLayoutParams(params);
                    nHolder.getViewBind().cardView.requestLayout();

                    Logger.d(String.format("[beforeHeight:%s]  [afterHeight:%s] ", preHeight, afterHeight));
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemSelectActionContentBinding> holder, int position) {
                // Delegates with the item at this position from the adapter's list.
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionItem> dataList, int position, RcvItemSelectActionContentBinding mViewBind, ActionItem mData) {
                // Shows the plus marker only for items flagged isPlus; such items need
                // verification before they can be picked.
                mViewBind.tvPlus.setVisibility(mData.isPlus ? View.VISIBLE : View.GONE); // +

                // 单个动作
                mViewBind.laySingleAction.setVisibility(ActionItem.ContentType.SINGLE_ACTION == mData.contentType ? View.VISIBLE : View.GONE);
                mViewBind.tvName.setVisibility(ActionItem.ContentType.SINGLE_ACTION == mData.contentType ? View.VISIBLE : View.GONE);

                // 多个动作（和）
                mViewBind.layMultipleAction.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == mData.contentType ? View.VISIBLE : View.GONE);
                mViewBind.tvGroupName.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == mData.contentType ? View.VISIBLE : View.GONE);
                mViewBind.tvItemName.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == mData.contentType ? View.VISIBLE : View.GONE);

                if (ActionItem.ContentType.SINGLE_ACTION == mData.contentType) {
                    mViewBind.tvName.setText(ValueUtil.toString(mData.actionName));

                    // The image view's maximum size is used as the decode size, and the options
                    // carry a circle crop plus the comm_err_simple_img resource.
                    int width = mViewBind.ivUrl.getMaxWidth();
                    int height = mViewBind.ivUrl.getMaxHeight();

                    RequestOptions requestOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                            .override(width, height).circleCrop();

                    // Image choice: a String is turned into a path by APIStore.buildImgPath and
                    // loaded as GIF if it ends in ".gif", otherwise as a plain image; any other
                    // non-null value is loaded directly; with no image and no name the
                    // comm_err_simple_img resource is shown; with no image but a name a drawable
                    // is generated from that name.
                    if (mData.actionImage != null) {
                        if (mData.actionImage instanceof String) {
                            String gifPath = (String) APIStore.buildImgPath(mData.actionImage);
                            if (gifPath != null && gifPath.endsWith(".gif")) {
                                GlideUtils.with(mViewBind.ivUrl).displayImageToGif(mViewBind.ivUrl, gifPath, requestOptions);
                            } else {
                                // 加载网络
                                GlideUtils.with(mViewBind.ivUrl).displayImage(mViewBind.ivUrl, gifPath, requestOptions);
                            }
                        } else {
                            // 加载本地
                            GlideUtils.with(mViewBind.ivUrl).displayImage(mViewBind.ivUrl, mData.actionImage, requestOptions);
                        }
                    } else if (TextUtils.isEmpty(mData.actionName)) {
                        // 加载本地
                        GlideUtils.with(mViewBind.ivUrl).displayImage(mViewBind.ivUrl, R.mipmap.comm_err_simple_img, requestOptions);
                    } else {
                        // 根据名称生成图片
                        mViewBind.ivUrl.setImageDrawable(DrawableUtil.getDrawable(mData.actionName));
                    }
                } else {
                    mViewBind.tvGroupName.setText(ValueUtil.toString(mData.actionName));

                    // A null child list is replaced with an empty list on the item itself, so
                    // later binds see an empty list and the text is empty.
                    if (mData.childList == null)
                        mData.childList = new ArrayList<>();
                    int size = mData.childList.size();
                    StringBuilder builder = new StringBuilder();
                    // Lists child names one per line with no trailing newline, stopping at the
                    // fifth: 3 children give "a\nb\nc", while 5 or more give the first five names
                    // followed by a line of "......".
                    for (int i = 0; i < size; i++) {
                        builder.append(mData.childList.get(i).actionName);
                        if (i == 4) {
                            builder.append("\n");
                            builder.append("......");
                            break;
                        }
                        if (i + 1 == size) continue;
                        builder.append("\n");
                    }
                    mViewBind.tvItemName.setText(builder.toString());
                }

                // Selected cards get white name text and the selected background; the flag is read
                // on every bind, so resetting isClick and rebinding is how deselection is shown.
                if (mData.isClick) {
                    // 已选中
                    mViewBind.tvName.setTextColor(ContextCompat.getColor(SelectSingleActionView.this.getContext(), R.color.text_color_FFFFFF));
                    mViewBind.layActionContainer.setBackgroundResource(R.drawable.shape_card_view_select_action_bg);
                } else {
                    mViewBind.tvName.setTextColor(ContextCompat.getColor(SelectSingleActionView.this.getContext(), R.color.text_main));
                    // 未选中
                    mViewBind.layActionContainer.setBackgroundResource(R.drawable.shape_card_view_unselect_action_bg);
                }

                // The details button is hidden but keeps its space on a selected card.
                mViewBind.btnActionDetails.setVisibility(mData.isClick ? View.INVISIBLE : View.VISIBLE);
                // The click handler captures this bind's item and position and is set again on
                // every bind; it only fires if a watch listener has been set.
                RxView.addClick(mViewBind.btnActionDetails, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        if (mOnActionContentWatchListener == null) return;
                        mOnActionContentWatchListener.onActionViewWatch(mData, position);
                    }
                });
            }
        };
    }

    /**
     * 选中代表添加动作
     */
    private void onActionViewClick(RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> mItemAdapter
            , List<ActionItem> dataList, int position, ActionItem mData) {
        // 去除重复
        if (mFilterActionIds.contains(mData.id)) {
            ToastUtil.showShortToast(getContext(), "不能重复添加动作，请重新选择");
            return;
        }

        // 加号需要判断权限
        if (mData.isPlus) { // +
            // Verification is asynchronous; the toggle happens only when the callback reports a
            // pass, and a failure leaves the item unchanged.
            VerifyPlusHelper.verify(getContext(), new VerifyPlusHelper.ICallBack() {
                @Override
                public void onResult(boolean isPass) {
                    if (isPass) {
                        toggleActionView(mItemAdapter, dataList, position, mData);
                    }
                }
            });
            return;
        }

        toggleActionView(mItemAdapter, dataList, position, mData);
    }

    private void toggleActionView(RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> mItemAdapter
            , List<ActionItem> dataList, int position, ActionItem mData) {
        // Toggles first, then uses the new state to decide between removing the stored selection
        // and replacing it.
        mData.isClick = !mData.isClick;
        if (!mData.isClick) {
            // Deselecting removes the pair matching this item's actionTypeId and id, leaving
            // mItemClickIds empty.
            int size = mItemClickIds.size();
            for (int i = 0; i < size; i++) {
                RcvMap<String, String> mapIds = mItemClickIds.get(i);
                if (mapIds.getKey().equals(mData.actionTypeId) && mapIds.getValue().equals(mData.id)) {
                    mItemClickIds.remove(i);
                    break;
                }
            }
        } else {
            // When selecting while another action is stored, the old card has to be cleared before
            // the stored pair is replaced.
            if (!mItemClickIds.isEmpty()) {
                RcvMap<String, String> mapIds = mItemClickIds.get(0);
                int size = dataList.size();
                boolean isFound = false;
                int i = 0;
                // Looks for the old selection in this same grid first; a match only needs that one
                // grid cell refreshed.
                for (; i < size; i++) {
                    ActionItem mItem = dataList.get(i);
                    if (mapIds.getKey().equals(mItem.actionTypeId) && mapIds.getValue().equals(mItem.id)) {
                        isFound = true;
                        break;
                    }
                }

                if (isFound) {
                    ActionItem mItem = dataList.get(i);
                    mItem.isClick = false;
                    mItemAdapter.updateItem(i, mItem);
                } else {
                    boolean isFindAction = false;
                    // The old selection is in another category: the first outer row holding a
                    // matching item has that item's flag cleared and the whole row is updated,
                    // which rebinds its grid from the data.
                    List<ActionContent> mDataList = mAdapter.getItems();
                    int mSize = mDataList.size();
                    for (int j = 0; j < mSize; j++) {
                        ActionContent mActionContent = mDataList.get(j);
                        List<ActionItem> mActionList = mActionContent.actionList;
                        int mListSize = mActionList.size();
                        for (int k = 0; k < mListSize; k++) {
                            ActionItem mActionItem = mActionList.get(k);
                            // Compares against mItemClickIds, which at this point still holds only
                            // the previous selection.
                            for (RcvMap<String, String> mRcvMap : mItemClickIds) {
                                if (mRcvMap.getKey().equals(mActionItem.actionTypeId)
                                        && mRcvMap.getValue().equals(mActionItem.id)) {
                                    mActionItem.isClick = false;
                                    isFindAction = true;
                                    break;
                                }
                            }

                            if (isFindAction) {
                                break;
                            }
                        }

                        if (isFindAction) {
                            mAdapter.updateItem(j, mActionContent);
                            break;
                        }
                    }
                }
            }

            RcvMap<String, String> idMap = new RcvMap<>();
            idMap.setKey(mData.actionTypeId);
            idMap.setValue(mData.id);
            // Clear before add, so only the latest selection is kept.
            mItemClickIds.clear();
            mItemClickIds.add(idMap);
        }
        // Refreshes the tapped card in both branches so its background and details button follow
        // the new flag.
        mItemAdapter.updateItem(position, mData);

        if (mOnActionContentSelectListener == null) return;

        // The listener is called after both select and deselect; callers read mData.isClick to
        // tell which.
        mOnActionContentSelectListener.onActionViewSelect(dataList, position, mData);
    }

    /**
     * Returns the outer category adapter, not any of the per-row grid adapters.
     */
    public RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> getRcvAdapter() {
        return mAdapter;
    }

    public void setOnActionContentSelectListener(OnActionContentSelectListener mOnActionContentSelectListener) {
        this.mOnActionContentSelectListener = mOnActionContentSelectListener;
    }

    public void setOnActionContentWatchListener(OnActionContentWatchListener mOnActionContentWatchListener) {
        this.mOnActionContentWatchListener = mOnActionContentWatchListener;
    }

    /**
     * Copies the given IDs rather than keeping the caller's list; null just leaves the filter
     * empty.
     */
    public void setFilterActionIds(ArrayList<String> filterActionIds) {
        mFilterActionIds.clear();
        if (filterActionIds == null) {
            return;
        }

        mFilterActionIds.addAll(filterActionIds);
    }

    /**
     * Null becomes an empty list, which clears the view; each row's actionList is dereferenced, so
     * rows with a null actionList are not accepted.
     */
    public void setActionContentData(List<ActionContent> mDataList) {
        if (mDataList == null)
            mDataList = new ArrayList<>();

        int mSize = mDataList.size();
        for (int i = 0; i < mSize; i++) {
            ActionContent mActionContent = mDataList.get(i);
            List<ActionItem> mActionList = mActionContent.actionList;
            int mListSize = mActionList.size();
            for (int j = 0; j < mListSize; j++) {
                ActionItem mItem = mActionList.get(j);
                // Marks any item whose (actionTypeId, id) pair is stored as selected, so a reload
                // keeps the previous choice highlighted; flags already set to true on incoming
                // items are not cleared here.
                for (RcvMap<String, String> mRcvMap : mItemClickIds) {
                    if (mRcvMap.getKey().equals(mItem.actionTypeId)
                            && mRcvMap.getValue().equals(mItem.id)) {
                        mItem.isClick = true;
                        break;
                    }
                }
            }
        }

        mAdapter.updateItems(mDataList);
        // New data always scrolls the outer list back to the first row.
        RcvManager.smoothScrollToPosition(mRcv, 0);
    }

    /**
     * Only forgets the stored selection; isClick flags on items already shown are not reset, and
     * no rebind is triggered.
     */
    public void cleanSelectActionIds() {
        mItemClickIds.clear();
    }

    /**
     * Called after each toggle with the grid's list, the item's index within it and the item
     * itself.
     */
    public interface OnActionContentSelectListener {
        void onActionViewSelect(List<ActionItem> dataList, int position, ActionItem mData);
    }

    /**
     * Called from a card's details button with that card's item and its position in its grid.
     */
    public interface OnActionContentWatchListener {
        void onActionViewWatch(ActionItem mData, int position);
    }
}
