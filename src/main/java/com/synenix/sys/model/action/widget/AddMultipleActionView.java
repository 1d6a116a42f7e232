/*
 * Shows a vertical list of action groups, each with a name header and a nested two-column grid of
 * action items, and routes item clicks to one outside listener. setActionContentData feeds the
 * outer adapter built in the constructor, and each outer bind creates a fresh grid adapter filled
 * with that group's actionList. The grid renders a single action as an image and name, or a
 * grouped action as up to five child names. Clicks on items flagged isPlus must pass
 * VerifyPlusHelper before reaching the listener; other clicks go straight to it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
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
import com.synenix.sys.databinding.RcvItemActionContentBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc : 动作内容嵌套layout
 */
public class AddMultipleActionView extends FrameLayout {

    /**
     * Outer adapter with one row per ActionContent group; created once in createChildView and then
     * reused by setActionContentData and getRcvAdapter.
     */
    private RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> mAdapter;
    private RecyclerView mRcv;

    /**
     * Receives grid item clicks; while it is null, clicks are dropped.
     */
    private OnActionContentClickListener mOnActionContentClickListener;

    public interface OnActionContentClickListener {

        /**
         * 动作视图点击事件
         *
         * @param dataPosition 数据位置
         * @param dataList     右侧列表数据列表
         * @param data         具体数据
         */
        void onActionViewClick(List<ActionItem> dataList, int dataPosition, ActionItem data);

    }

    public AddMultipleActionView(Context context) {
        this(context, null);
    }

    public AddMultipleActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddMultipleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The whole content hierarchy is built and attached here, so mRcv and mAdapter are set
        // once any constructor returns.
        addView(createChildView(context));
    }

    private View createChildView(Context context) {
        // Inflated with attachToRoot false because the constructor adds the root itself through
        // addView.
        LayoutActionContentBinding viewBind = LayoutActionContentBinding.inflate(LayoutInflater.from(context), this, false);
        // The assignments inside the argument list store the RecyclerView and the adapter in
        // fields as they are bound.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter((mRcv = viewBind.rcv), (mAdapter = getAdapter(context)), true);
        return viewBind.getRoot();
    }

    private RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> getAdapter(Context context) {
        return new RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<LayoutActionPageBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final LayoutActionPageBinding viewBind = LayoutActionPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Outer rows ignore clicks; only items in the inner grids react.
                return new RcvHolder<>(viewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int self_viewIndex, int self_dataIndex) {

                    }

                    @Override
                    public void onItemLongClick(View view, int self_viewIndex, int self_dataIndex) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<LayoutActionPageBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionContent> dataList, int dataPosition, LayoutActionPageBinding viewBind, ActionContent data) {

                // data.actionTool is dereferenced without a check, so every group must carry one.
                viewBind.tvName.setText(data.actionTool.typeName);

                viewBind.rightRcv.setPadding(0, 0, DensityUtil.dip2px(AddMultipleActionView.this.getContext(), 8), 0);
                // A new grid adapter and layout manager are made on every bind, so a recycled row
                // drops its previous grid state, including the holders map used for height
                // pairing.
                RcvAdapter<ActionItem, RcvHolder<RcvItemActionContentBinding>> actionContentAdapter = getActionContentAdapter(context);
                RcvManager
                        .createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 2)
                        .setNestedScrollingEnabled(viewBind.rightRcv)
                        .bindAdapter(viewBind.rightRcv, actionContentAdapter, false);

                actionContentAdapter.updateItems(data.actionList);
            }
        };
    }

    private RcvAdapter<ActionItem, RcvHolder<RcvItemActionContentBinding>> getActionContentAdapter(Context context) {
        return new RcvAdapter<ActionItem, RcvHolder<RcvItemActionContentBinding>>(context) {

            // Built lazily and shared by every card this grid adapter sets it on;
            // changeDefaultHeight writes its height field.
            private LinearLayout.LayoutParams mDefParams;

            // Maps an adapter position to the holder last recorded there; changeDefaultHeight
            // looks up position - 1 to find the left partner of a right-column cell.
            private final Map<Integer, RcvHolder<RcvItemActionContentBinding>> holdersMap = new LinkedHashMap<>();

            @NonNull
            @Override
            public RcvHolder<RcvItemActionContentBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final RcvItemActionContentBinding viewBind = RcvItemActionContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(viewBind, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int self_viewIndex, int self_dataIndex) {
                        // mListData is this grid's item list, and self_dataIndex picks the clicked
                        // item from it.
                        onActionViewClick(getRcvAdapter(), mListData, self_dataIndex, mListData.get(self_dataIndex));
                    }

                    @Override
                    public void onItemLongClick(View view, int self_viewIndex, int self_dataIndex) {

                    }
                });
            }

            // Cards fill the cell width, wrap their content height and get a 4dp margin on each
            // side.
            private LinearLayout.LayoutParams getDefLayoutParams() {
                if (mDefParams == null) {
                    int margins = DensityUtil.dip2px(AddMultipleActionView.this.getContext(), 4);
                    mDefParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mDefParams.setMargins(margins, margins, margins, margins);
                }
                return mDefParams;
            }

            // Puts the card back on the shared parameters and records the holder under its
            // position so a right-hand neighbour can find it later.
            private void setDefaultHeight(RcvHolder<RcvItemActionContentBinding> holder, int position) {
                holder.getViewBind().cardView.setLayoutParams(getDefLayoutParams());
                holdersMap.put(position, holder);
            }

            // Only odd positions act, which are the right column of the two-column grid: position
            // 3 gives (3 + 1) % 2 == 0 and pairs with position 2. The work is posted so that
            // getHeight reads sizes after layout.
            private void changeDefaultHeight(RcvHolder<RcvItemActionContentBinding> holder, int position) {
                if ((position + 1) % 2 == 0) {
                    holder.getViewBind().cardView.post(() -> {

                        RcvHolder<RcvItemActionContentBinding> beforeHeightHolder = holdersMap.get(position - 1);
                        // No holder recorded for the left cell, so both heights stay as they are.
                        if (beforeHeightHolder == null) {
                            return;
                        }

                        int beforeHeight = beforeHeightHolder.getViewBind().cardView.getHeight();
                        int afterHeight = holder.getViewBind().cardView.getHeight();


                        // Example: left card 120px and right card 90px give maxHeight 120, so the
                        // right card is stretched to 120.
                        int maxHeight = Math.max(beforeHeight, afterHeight);

                        LinearLayout.LayoutParams layoutParams = getDefLayoutParams();
                        layoutParams.height = maxHeight;

                        // Only the shorter card receives the new parameters; on equal heights the
                        // else branch sets the left card to that same height.
                        if (beforeHeight > afterHeight) {
                            holder.getViewBind().cardView.setLayoutParams(layoutParams);
                            holder.getViewBind().cardView.requestLayout();
                            // The item root is re-laid out as well so the row picks up the card's
                            // new height.
                            holder.getViewBind().getRoot().requestLayout();
                        } else {
                            beforeHeightHolder.getViewBind().cardView.setLayoutParams(layoutParams);
                            beforeHeightHolder.getViewBind().cardView.requestLayout();
                            beforeHeightHolder.getViewBind().getRoot().requestLayout();
                        }
                        Logger.d(String.format("[beforeHeight:%s]  [afterHeight:%s] ", beforeHeight, afterHeight));
                    });
                }

            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionContentBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionItem> dataList, int dataPosition, RcvItemActionContentBinding viewBind, ActionItem data) {

                viewBind.tvPlus.setVisibility(data.isPlus ? View.VISIBLE : View.GONE);

                // Both layouts are toggled on every bind because recycled holders may have shown
                // the other type before; any contentType other than these two hides both.
                viewBind.laySingleAction.setVisibility(ActionItem.ContentType.SINGLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);
                viewBind.tvName.setVisibility(ActionItem.ContentType.SINGLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);

                viewBind.layMultipleAction.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);
                viewBind.tvGroupName.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);
                viewBind.tvItemName.setVisibility(ActionItem.ContentType.MULTIPLE_ACTION == data.contentType ? View.VISIBLE : View.GONE);

                if (ActionItem.ContentType.SINGLE_ACTION == data.contentType) {
                    viewBind.tvName.setText(ValueUtil.toString(data.actionName));

                    // Glide loads at the ImageView's maximum size, crops to a circle and falls
                    // back to comm_err_simple_img on error.
                    int stW = viewBind.ivUrl.getMaxWidth();
                    int stH = viewBind.ivUrl.getMaxHeight();
                    RequestOptions loadOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(stW, stH).circleCrop();
                    if (data.actionImage != null) {
                        // A String image is turned into a full path by APIStore.buildImgPath, and
                        // a path ending in ".gif" goes through the gif loader; any other image
                        // type is handed to Glide unchanged.
                        if (data.actionImage instanceof String) {
                            String img = (String) APIStore.buildImgPath(data.actionImage);
                            if (img != null && img.endsWith(".gif")) {
                                GlideUtils.with(viewBind.ivUrl).displayImageToGif(viewBind.ivUrl, img, loadOptions);
                            } else {
                                GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, img, loadOptions);
                            }
                        } else {
                            GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, data.actionImage, loadOptions);
                        }
                    } else {
                        // With no image, an empty name shows the error placeholder; otherwise
                        // DrawableUtil builds a drawable from the name.
                        if (TextUtils.isEmpty(data.actionName)) {
                            GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, R.mipmap.comm_err_simple_img, loadOptions);
                        } else {
                            viewBind.ivUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                        }
                    }

                } else {
                    viewBind.tvGroupName.setText(ValueUtil.toString(data.actionName));

                    if (data.childList == null) {
                        // The empty list is stored back on the item, so later binds find a list
                        // there.
                        data.childList = new ArrayList<>();
                    }
                    StringBuilder builder = new StringBuilder();

                    // at most five child names, then an ellipsis line
                    for (int i = 0, size = data.childList.size(); i < size; i++) {
                        builder.append(data.childList.get(i).actionName);
                        // Example: with 7 children, names 0 to 4 are joined by newlines and then
                        // "\n......" is added; with exactly 5 children, i + 1 equals size at i ==
                        // 4, so there is no ellipsis and no trailing newline.
                        if (i == 4 && i + 1 != size) {
                            builder.append("\n").append("......");
                            break;
                        } else {
                            if (i + 1 != size) {
                                builder.append("\n");
                            }
                        }
                    }

                    viewBind.tvItemName.setText(builder.toString());
                }
            }

        };
    }

    /**
     * Dispatches a grid click: isPlus items wait for the verification callback, and all others
     * call the listener directly.
     */
    private void onActionViewClick(RcvAdapter<ActionItem, RcvHolder<RcvItemActionContentBinding>> rcvAdapter, List<ActionItem> dataList, int dataPosition, ActionItem data) {
        if (data.isPlus) {
            VerifyPlusHelper.verify(getContext(), new VerifyPlusHelper.ICallBack() {
                @Override
                public void onResult(boolean isPass) {

                    // A failed check ends the click without notifying the listener.
                    if (!isPass) {//没权限
                        return;
                    }

                    // The listener is read when the callback runs, so it is the one registered at
                    // that moment.
                    if (mOnActionContentClickListener == null) {
                        return;
                    }

                    mOnActionContentClickListener.onActionViewClick(dataList, dataPosition, data);

                }
            });

        } else {
            if (mOnActionContentClickListener == null) {
                return;
            }

            mOnActionContentClickListener.onActionViewClick(dataList, dataPosition, data);
        }

    }

    public RcvAdapter<ActionContent, RcvHolder<LayoutActionPageBinding>> getRcvAdapter() {
        return mAdapter;
    }

    public void setOnActionContentClickListener(OnActionContentClickListener listener) {
        mOnActionContentClickListener = listener;
    }

    /**
     * A null list becomes an empty one, which clears every row; after each update the list scrolls
     * back to the top.
     */
    public void setActionContentData(List<ActionContent> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mAdapter.updateItems(dataList);
        RcvManager.smoothScrollToPosition(mRcv, 0);
    }
}
