/*
 * Shows a vertical list of action groups, each with its type name above a two-column grid of
 * action cards, and lets the user toggle cards as selected. The outer adapter builds a new grid
 * adapter every time it binds a group. A card tap goes to onActionViewClick, which may first ask
 * VerifyPlusHelper for permission. toggleActionItem then flips the card's isClick flag, records or
 * drops its (actionTypeId, id) pair in mItemClickIds and tells the select listener. Those pairs
 * outlive the data, so setActionContentData re-marks matching cards in each new list until
 * cleanSelectActionIds empties them.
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
import android.widget.TextView;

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

public class SelectMultipleActionView extends FrameLayout {

    /**
     * Assigned while the constructor builds the child view, so it is set before
     * setActionContentData can scroll it.
     */
    private RecyclerView mRcv;
    private RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> mAdapter;

    /**
     * Selected cards as pairs of actionTypeId (key) and id (value), kept in selection order. It is
     * the only selection record that survives a data reload.
     */
    private final List<RcvMap<String, String>> mItemClickIds = new LinkedList<>();
    private OnActionContentSelectListener mOnActionContentSelectListener;
    private OnActionContentWatchListener mOnActionContentWatchListener;

    public SelectMultipleActionView(@NonNull Context context) {
        this(context, null);
    }

    public SelectMultipleActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectMultipleActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The content layout is inflated without attaching and then added as the only child of
        // this frame.
        addView(createChildView(context));
    }

    private View createChildView(Context context) {
        LayoutActionContentBinding viewBind = LayoutActionContentBinding.inflate(LayoutInflater.from(context), this, false);
        // Both fields are assigned inside the call arguments, so mRcv and mAdapter are ready once
        // the constructor returns.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(mRcv = viewBind.rcv, mAdapter = getAdapter(context), true);
        return viewBind.getRoot();
    }

    private RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> getAdapter(Context context) {
        return new RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<LayoutActionPageBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutActionPageBinding viewBind = LayoutActionPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Rows here are group headers only, and tapping one does nothing. All selection
                // happens in the nested grid.
                return new RcvHolder<>(viewBind, new RcvListener() {

                    @Override
                    public void onItemClick(View v, int position, int itemPosition) {

                    }

                    @Override
                    public void onItemLongClick(View v, int position, int itemPosition) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<LayoutActionPageBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionContent> listData, int position, LayoutActionPageBinding viewBind, ActionContent data) {
                viewBind.tvName.setText(data.actionTool.typeName);
                // Right padding of 8dp, converted to pixels for the current screen density.
                viewBind.rightRcv.setPadding(0, 0, DensityUtil.dip2px(SelectMultipleActionView.this.getContext(), 8), 0);

                // A new grid adapter and a two-column grid layout manager are made on every bind.
                // A recycled row therefore gets a fresh adapter that holds only this group's
                // actionList.
                RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> adapter = SelectMultipleActionView.this.getActionContentAdapter(context);
                RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 2)
                        .setNestedScrollingEnabled(viewBind.rightRcv)
                        .bindAdapter(viewBind.rightRcv, adapter, false);
                adapter.updateItems(data.actionList);
            }
        };
    }

    private RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> getActionContentAdapter(Context context) {
        return new RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>>(context) {
            // Margin params built lazily and then shared: every card given them holds the same
            // object.
            private LinearLayout.LayoutParams mDefParams;

            // Cards keyed by adapter position. setDefaultHeight fills it and changeDefaultHeight
            // reads it to find a card's left-hand neighbour.
            private final Map<Integer, RcvHolder<RcvItemSelectActionContentBinding>> holdersMap = new LinkedHashMap<>();

            @NonNull
            @Override
            public RcvHolder<RcvItemSelectActionContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemSelectActionContentBinding viewBind = RcvItemSelectActionContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(viewBind, new RcvListener() {

                    @Override
                    public void onItemClick(View v, int position, int itemPosition) {
                        // itemPosition indexes this grid's own list, so onActionViewClick receives
                        // only the tapped group's items and the tapped item.
                        SelectMultipleActionView.this.onActionViewClick(getRcvAdapter(), mListData, itemPosition, mListData.get(itemPosition));
                    }

                    @Override
                    public void onItemLongClick(View v, int position, int itemPosition) {

                    }
                });
            }

            private LinearLayout.LayoutParams getDefLayoutParams() {
                if (mDefParams == null) {
                    int dip2px = DensityUtil.dip2px(SelectMultipleActionView.this.getContext(), 4);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the margins
                    // are 4dp on every side.
                    mDefParams = new LinearLayout.LayoutParams(-1, -2);
                    mDefParams.setMargins(dip2px, dip2px, dip2px, dip2px);
                }
                return mDefParams;
            }

            private void setDefaultHeight(@NonNull RcvHolder<RcvItemSelectActionContentBinding> holder, int position) {
                holder.getViewBind().cardView.setLayoutParams(getDefLayoutParams());
                holdersMap.put(position, holder);
            }

            private void changeDefaultHeight(@NonNull RcvHolder<RcvItemSelectActionContentBinding> holder, int position) {
                // Only odd positions, the right column of a two-column row, do any work. Position
                // 3 pairs with position 2, while position 2 does nothing.
                if ((position + 1) % 2 == 0) {
                    // The work is posted so both cards have been laid out, which means the heights
                    // read inside are measured values.
                    holder.getViewBind().cardView.post(() -> {
                        RcvHolder<RcvItemSelectActionContentBinding> holder1 = holdersMap.get(position -1);
                        // If the left neighbour was never stored in holdersMap, the row is left as
                        // it is.
                        if (holder1 == null)
                            return;
                        int beforeHeight = holder1.getViewBind().cardView.getHeight();
                        int afterHeight = holder.getViewBind().cardView.getHeight();
                        int maxHeight = Math.max(beforeHeight, afterHeight);
                        LinearLayout.LayoutParams params = getDefLayoutParams();
                        {
                            // params is the shared object from getDefLayoutParams, so giving it
                            // the taller height affects both cards here and any card that later
                            // receives the default params. For example, heights 120 and 150 give
                            // both cards 150.
                            params.height = maxHeight;
                            holder.getViewBind().cardView.setLayoutParams(params);
                            holder.getViewBind().cardView.requestLayout();
                        }

                        {
                            holder1.getViewBind().cardView.setLayoutParams(params);
                            holder1.getViewBind().cardView.requestLayout();
                        }

                        Logger.d(String.format("[beforeHeight:%s]  [afterHeight:%s] ", beforeHeight, afterHeight));
                    });
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemSelectActionContentBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionItem> listData, int position, RcvItemSelectActionContentBinding viewBind, ActionItem data) {
                // Each block's visibility is set on every bind, in both directions, because a
                // recycled holder may still show the previous item's state.
                viewBind.tvPlus.setVisibility(data.isPlus ? View.VISIBLE : View.GONE);

                viewBind.laySingleAction.setVisibility(ActionItem.ContentType.SINGLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);
                viewBind.tvName.setVisibility(ActionItem.ContentType.SINGLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);

                viewBind.layMultipleAction.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);
                viewBind.tvGroupName.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);
                viewBind.tvItemName.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);

                // Any content type other than SINGLE_ACTION takes the group branch, which shows
                // the group name and its child names.
                if (ActionItem.ContentType.SINGLE_ACTION != data.contentType) {
                    viewBind.tvGroupName.setText(ValueUtil.toString(data.actionName));
                    // A missing childList is replaced on the data object itself, so later binds
                    // see an empty list.
                    if (data.childList == null)
                        data.childList = new ArrayList<>();
                    StringBuilder tvItemName = new StringBuilder();
                    int childListSize = data.childList.size();
                    // Names are joined one per line with no trailing break. At the fifth name the
                    // loop adds a line of dots and stops. Three children give "a\nb\nc", while
                    // five or more give five names followed by "......" on its own line.
                    for (int i = 0; i < childListSize; i++) {
                        tvItemName.append(data.childList.get(i).actionName);
                        if (i == 4) {
                            tvItemName.append("\n");
                            tvItemName.append("......");
                            break;
                        }
                        if ((i + 1) == childListSize)
                            continue;
                        tvItemName.append("\n");
                    }
                    viewBind.tvItemName.setText(tvItemName.toString());

                } else {
                    viewBind.tvName.setText(ValueUtil.toString(data.actionName));
                    // Glide loads at the image view's max width and height, crops to a circle and
                    // falls back to the error resource.
                    int width = viewBind.ivUrl.getMaxWidth();
                    int height = viewBind.ivUrl.getMaxHeight();
                    RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img)
                            .override(width, height)
                            .circleCrop();
                    if (data.actionImage != null) {
                        // String images go through APIStore.buildImgPath first, and a path ending
                        // in ".gif" is loaded as an animation. Other image types are passed to
                        // Glide unchanged.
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
                        GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, R.mipmap.comm_err_simple_img, options);
                    } else {
                        viewBind.ivUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                    }
                }

                // Selected cards get white text and the selected background. Others get the main
                // text colour and the unselected background.
                if (data.isClick) {
                    viewBind.tvName.setTextColor(ContextCompat.getColor(SelectMultipleActionView.this.getContext(), R.color.text_color_FFFFFF));
                    viewBind.layActionContainer.setBackgroundResource(R.drawable.shape_card_view_select_action_bg);
                } else {
                    viewBind.tvName.setTextColor(ContextCompat.getColor(SelectMultipleActionView.this.getContext(), R.color.text_main));
                    viewBind.layActionContainer.setBackgroundResource(R.drawable.shape_card_view_unselect_action_bg);
                }
                // INVISIBLE rather than GONE keeps the button's space, so the card's layout does
                // not shift when it is selected.
                viewBind.btnActionDetails.setVisibility(data.isClick ? View.INVISIBLE : View.VISIBLE);
                // The click handler is attached on every bind and captures this bind's data and
                // position. The position is an index within the group's grid, not the outer list.
                RxView.addClick(viewBind.btnActionDetails, new RxIAction() {

                    @Override
                    public void onClick(View view) {
                        if (mOnActionContentWatchListener == null)
                            return;
                        mOnActionContentWatchListener.onActionViewWatch(data, position);
                    }
                });
            }
        };
    }

    /**
     * An item marked isPlus is toggled only if the verification callback reports a grant, and a
     * denial leaves the selection unchanged. The return stops the plain toggle from running before
     * the callback arrives.
     */
    private void onActionViewClick(RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> adapter, List<ActionItem> listData, int position, ActionItem actionItem) {
        if (actionItem.isPlus) {
            VerifyPlusHelper.verify(getContext(), new VerifyPlusHelper.ICallBack() {
                @Override
                public void onResult(boolean isGranted) {
                    if (isGranted)
                        toggleActionItem(adapter, listData, position, actionItem);
                }
            });
            return;
        }
        toggleActionItem(adapter, listData, position, actionItem);
    }

    private void toggleActionItem(RcvAdapter<ActionItem, RcvHolder<RcvItemSelectActionContentBinding>> adapter, List<ActionItem> listData, int position, ActionItem actionItem) {
        // The flag is flipped first so the branch below reads the new state. Now false means
        // remove the stored pair, and now true means add one.
        actionItem.isClick = !actionItem.isClick;
        if (!actionItem.isClick) {
            // Only the first matching pair is removed, and the loop breaks at once because the
            // cached size no longer matches the list after a removal.
            for (int i = 0, size = mItemClickIds.size(); i < size; i++) {
                RcvMap<String, String> map = mItemClickIds.get(i);
                if (map.getKey().equals(actionItem.actionTypeId)
                        && map.getValue().equals(actionItem.id)) {
                    mItemClickIds.remove(i);
                    break;
                }
            }
        } else {
            RcvMap<String, String> objectObjectMap = new RcvMap<>();
            objectObjectMap.setKey(actionItem.actionTypeId);
            objectObjectMap.setValue(actionItem.id);
            mItemClickIds.add(objectObjectMap);
        }
        // The grid item is updated before the listener runs, so the listener sees the new isClick.
        adapter.updateItem(position, actionItem);

        if (mOnActionContentSelectListener == null)
            return;
        mOnActionContentSelectListener.onActionViewSelect(listData, position, actionItem);
    }

    public RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> getRcvAdapter() {
        return mAdapter;
    }

    public void setOnActionContentSelectListener(OnActionContentSelectListener actionContentSelectListener) {
        this.mOnActionContentSelectListener = actionContentSelectListener;
    }

    public void setOnActionContentWatchListener(OnActionContentWatchListener listener) {
        this.mOnActionContentWatchListener = listener;
    }

    /**
     * Null input is treated as an empty list, so the marking loop below runs zero times.
     */
    public void setActionContentData(List<ActionContent> resultList) {
        if (resultList == null)
            resultList = new ArrayList<>();

        for (int j = 0, jSize = resultList.size(); j < jSize; j++) {
            ActionContent actionContent = resultList.get(j);
            for (int i = 0, size = actionContent.actionList.size(); i < size; i++) {
                ActionItem actionItem = actionContent.actionList.get(i);
                // A card whose (actionTypeId, id) pair is in mItemClickIds is set selected. This
                // loop only ever sets isClick to true, so every other card keeps whatever flag the
                // incoming data carries.
                for (RcvMap<String, String> clickId : mItemClickIds) {
                    if (clickId.getKey().equals(actionItem.actionTypeId)
                            && clickId.getValue().equals(actionItem.id)) {
                        actionItem.isClick = true;
                        break;
                    }
                }
            }
        }
        // After the new list is handed to the adapter, the outer list scrolls back to its first
        // group.
        mAdapter.updateItems(resultList);
        RcvManager.smoothScrollToPosition(mRcv, 0);
    }

    /**
     * Clears only the stored pairs and leaves isClick flags on items already shown untouched. The
     * effect appears on the next setActionContentData.
     */
    public void cleanSelectActionIds() {
        mItemClickIds.clear();
    }

    /**
     * Called after each toggle with the tapped group's item list, the card's index in that list
     * and the item whose isClick has just changed.
     */
    public interface OnActionContentSelectListener {

        /**
         * 动作项选择告知
         *
         * @param listData     数据源
         * @param itemPosition 所点击的位置
         * @param actionItem   动作项数据
         */
        void onActionViewSelect(List<ActionItem> listData, int itemPosition, ActionItem actionItem);

    }

    /**
     * Called from a card's detail button, which is hidden while the card is selected.
     */
    public interface OnActionContentWatchListener {

        /**
         * 动作项浏览告知
         *
         * @param actionItem   动作项数据
         * @param itemPosition 动作项所处于的位置
         */
        void onActionViewWatch(ActionItem actionItem, int itemPosition);

    }
}
