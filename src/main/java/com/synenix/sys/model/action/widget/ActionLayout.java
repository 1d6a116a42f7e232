/*
 * Builds a vertical action picker: a toolbar row with back, search and add buttons on top of a
 * two-pane body, with a menu list of ActionType entries on the left and a list of ActionContentOld
 * pages on the right. Each page nests a two-column grid of either single ActionItem cards or
 * ActionGroup cards. Tapping a card flips its isClick flag, records or drops its key in
 * mItemClickIds, and moves the typeSort count of the selected menu entry up or down by one; that
 * count is shown as a badge on the menu row. The host fills the panes with setMenuData and
 * setContentData, picks a row with setSelectedMenu, and hears back through the listener
 * interfaces. The selected menu index and the recorded keys are state shared by every adapter
 * here.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.dialog.AbstractPopDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionContentOld;
import com.synenix.sys.api.bean.ActionGroup;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.databinding.LayoutActionContentViewBinding;
import com.synenix.sys.databinding.LayoutActionGroupBinding;
import com.synenix.sys.databinding.LayoutActionItemBinding;
import com.synenix.sys.databinding.LayoutActionMenuBinding;
import com.synenix.sys.databinding.LayoutActionPageBinding;
import com.synenix.sys.databinding.LayoutActionSearchBinding;
import com.synenix.sys.databinding.LayoutPopMenuActionAddBinding;
import com.synenix.sys.model.action.AddMultipleActionActivity;
import com.synenix.sys.model.action.activity.CustomActionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 动作模块
 */
public class ActionLayout extends LinearLayout {

    /**
     * Menu adapter; its rows read mSelectedMenuPosition while binding, and the click handlers
     * change the typeSort of its items.
     */
    private RcvAdapter<ActionType, RcvHolder<LayoutActionMenuBinding>> mLeftAdapter;
    /**
     * Page adapter for the right pane; each bound page builds its own nested grid adapter.
     */
    private RcvAdapter<ActionContentOld, RcvHolder<LayoutActionPageBinding>> mRightAdapter;
    /**
     * Called with no null check when the back icon is tapped, so set it before that icon can be
     * shown and pressed.
     */
    private OnReturnKeyClickListener mOnReturnKeyClickListener;
    private OnMenuClickListener mOnMenuClickListener;
    /**
     * Optional; the toggle handlers return early when it is null.
     */
    private OnActionClickListener mOnActionClickListener;
    /**
     * Called with no null check from the details button, so it must be set before any details
     * button can be tapped.
     */
    private OnWatchKeyClickListener<ActionItem> mOnWatchKeyClickListener;
    /**
     * 是否显示子动作详情跳转
     */
    private boolean isShowActionDetailsBtn;
    /**
     * 是否显示添加动作按钮
     */
    private boolean includeActionIcon;
    /**
     * 是否显示返回按钮
     */
    private boolean includeBackIcon;
    /**
     * 菜单列表
     */
    private RecyclerView mLeftRcv;
    /**
     * 动作列表
     */
    private RecyclerView mRightRcv;
    /**
     * 记录左侧菜单当前选择位置
     */
    private int mSelectedMenuPosition;
    /**
     * 是否显示已选数量
     */
    private boolean isShowTipNum;
    /**
     * 是否显示已选中背景
     */
    private boolean isShowClickBg;
    /**
     * 记录点击列表动作Id
     */
    private final Map<String, String> mItemClickIds = new HashMap<>();

    /**
     * 构造参数
     *
     * @param context 上下文参数
     */
    public ActionLayout(Context context) {
        // Chains to the two-argument constructor with no XML attributes, so every flag keeps its
        // default of false.
        this(context, null);
    }

    /**
     * 构造参数
     *
     * @param context 上下文参数
     * @param attrs   Xml属性
     */
    public ActionLayout(Context context, AttributeSet attrs) {
        // Passes a defStyleAttr of 0, so only the XML attributes and the theme supply values.
        this(context, attrs, 0);
    }

    /**
     * 构造参数
     *
     * @param mContext     上下文参数
     * @param attrs        Xml属性
     * @param defStyleAttr 默认样式属性
     */
    public ActionLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Must run before the two addView calls: the toolbar reads includeBackIcon and
        // includeActionIcon while it is built, and the orientation set here decides the default
        // layout params addView gives the toolbar.
        initAttributeSet(mContext, attrs, defStyleAttr);
        addView(initSearchView(mContext));
        addView(initContentView(mContext));
    }

    /**
     * 获取Xml中配置参数
     */
    private void initAttributeSet(Context mContext, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        // The numeric indexes read below are positions in the R.styleable.ActionLayout array, not
        // attribute ids. Any change to that array's entries has to be matched here.
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ActionLayout, defStyleAttr, 0);
        this.includeBackIcon = typedArray.getBoolean(1, false);
        this.includeActionIcon = typedArray.getBoolean(0, false);
        this.isShowTipNum = typedArray.getBoolean(4, false);
        this.isShowClickBg = typedArray.getBoolean(3, false);
        this.isShowActionDetailsBtn = typedArray.getBoolean(2, false);
        // Returns the TypedArray for reuse; it must not be read after this call.
        typedArray.recycle();
    }

    /**
     * 初始化工具栏
     */
    private View initSearchView(Context mContext) {
        // Inflated with no parent, so the root's XML layout params are dropped. addView in a
        // vertical LinearLayout then gives it a match_parent width and a wrap_content height.
        LayoutActionSearchBinding layoutActionSearchBinding = LayoutActionSearchBinding.inflate(LayoutInflater.from(mContext), null, false);
        layoutActionSearchBinding.ivBackKey.setVisibility(includeBackIcon ? VISIBLE : GONE);
        layoutActionSearchBinding.ivAddAction.setVisibility(includeActionIcon ? VISIBLE : GONE);
        // 返回按钮
        RxView.addClick(layoutActionSearchBinding.ivBackKey, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to the host with no payload; this throws if
                // setOnBackButtonListener was never called.
                mOnReturnKeyClickListener.onViewClick();
            }
        });
        // 搜索
        RxView.addClick(layoutActionSearchBinding.ivSearch, new RxIAction() {
            @Override
            public void onClick(View view) {
            }
        });
        // 搜索框
        RxView.addClick(layoutActionSearchBinding.editSearch, new RxIAction() {
            @Override
            public void onClick(View view) {
            }
        });
        // 添加动作
        RxView.addClick(layoutActionSearchBinding.ivAddAction, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Passes the tapped icon so the popup drops down from it.
                showAddActionPopWindow(view);
            }
        });
        return layoutActionSearchBinding.getRoot();
    }

    /**
     * 初始化主视图
     */
    private View initContentView(Context mContext) {
        // Inflated against this view but not attached, so the root keeps its XML layout params
        // when the constructor adds it.
        LayoutActionContentViewBinding layoutActionContentViewBinding = LayoutActionContentViewBinding.inflate(LayoutInflater.from(mContext), this, false);
        // The field assignments happen inside the call arguments, so mLeftRcv and mLeftAdapter are
        // set before any public method can use them.
        RcvManager
                .createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL)
                .bindAdapter(mLeftRcv = layoutActionContentViewBinding.leftRcv, mLeftAdapter = getLeftAdapter(mContext, new OnItemClickListener<ActionType>() {
                    @Override
                    public void onViewClick(ActionType data, int position) {
                        // A menu tap with no listener only restyles the rows.
                        if (mOnMenuClickListener == null) return;
                        mOnMenuClickListener.onViewClick(data);
                    }
                }), true);
        RcvManager
                .createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL)
                .bindAdapter(mRightRcv = layoutActionContentViewBinding.rightRcv, mRightAdapter = getRightAdapter(mContext), true);
        return layoutActionContentViewBinding.getRoot();
    }

    /**
     * 左侧菜单适配器
     */
    private RcvAdapter<ActionType, RcvHolder<LayoutActionMenuBinding>> getLeftAdapter(Context mContext, OnItemClickListener<ActionType> listener) {
        // The span objects below are created once per adapter and shared by every row, instead of
        // being allocated on each bind.
        return new RcvAdapter<ActionType, RcvHolder<LayoutActionMenuBinding>>(mContext) {
            private final int textColorNormal = ContextCompat.getColor(mContext, R.color.text_color_000000);
            private final int textColorPressed = ContextCompat.getColor(mContext, R.color.text_main);
            private final StyleSpan styleSpanNormal = new StyleSpan(Typeface.NORMAL);
            private final ForegroundColorSpan colorSpanNormal = new ForegroundColorSpan(textColorNormal);
            private final StyleSpan styleSpanPressed = new StyleSpan(Typeface.BOLD);
            private final ForegroundColorSpan colorSpanPressed = new ForegroundColorSpan(textColorPressed);

            @Override
            public RcvHolder<LayoutActionMenuBinding> onCreateViewHolder(ViewGroup group, int viewType) {
                LayoutActionMenuBinding layoutActionMenuBinding = LayoutActionMenuBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
                return new RcvHolder<LayoutActionMenuBinding>(layoutActionMenuBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewPosition, int position) {
                        // Tapping the row that is already selected does nothing: no restyle and no
                        // callback.
                        if (mSelectedMenuPosition == position) return;
                        changeMenuStyle(position);
                        // Position is used as the index into the adapter's own data list, the same
                        // list changeMenuStyle just redrew.
                        listener.onViewClick(mListData.get(position), position);
                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int position) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<LayoutActionMenuBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionType> listData, int position, LayoutActionMenuBinding viewBind, ActionType data) {
                // Highlight comes from the shared selected index, not from the item, so a row
                // changes style only when it is rebound. changeMenuStyle forces that rebind.
                final boolean isPressed = mSelectedMenuPosition == position;
                final SpannableString spannableString = new SpannableString(data.typeName);
                if (isPressed) {
                    spannableString.setSpan(styleSpanPressed, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpanPressed, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(styleSpanNormal, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpanNormal, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewBind.tvName.setText(spannableString);
                viewBind.indicator.setVisibility(isPressed ? VISIBLE : INVISIBLE);
                // 显示已选择的动作数量
                viewBind.ivTipNum.setVisibility(isShowTipNum && data.typeSort > 0 ? VISIBLE : GONE);
                viewBind.ivTipNum.setText(String.format("%s", data.typeSort));
            }
        };
    }

    /**
     * 右侧动作列表适配器
     */
    private RcvAdapter<ActionContentOld, RcvHolder<LayoutActionPageBinding>> getRightAdapter(Context mContext) {
        return new RcvAdapter<ActionContentOld, RcvHolder<LayoutActionPageBinding>>(mContext) {
            @Override
            public RcvHolder<LayoutActionPageBinding> onCreateViewHolder(ViewGroup group, int viewType) {
                LayoutActionPageBinding layoutActionPageBinding = LayoutActionPageBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
                return new RcvHolder<LayoutActionPageBinding>(layoutActionPageBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewPosition, int position) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int position) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<LayoutActionPageBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionContentOld> listData, int position, LayoutActionPageBinding viewBind, ActionContentOld data) {
                // Uses the page's actionTool type name as its heading.
                viewBind.tvName.setText(data.actionTool.typeName);
                // Adds an 8dp right inset to the nested grid; DensityUtil converts it to pixels
                // for the current screen.
                viewBind.rightRcv.setPadding(0, 0, DensityUtil.dip2px(ActionLayout.this.getContext(), 8.0F), 0);
                // 子项动作是单个动作
                if (data.actionList.actionItems != null) {
                    // A new grid adapter is built on every bind, so the grid keeps no state of its
                    // own across recycling; selection is restored from mItemClickIds below.
                    final RcvAdapter<ActionItem, RcvHolder<LayoutActionItemBinding>> actionItemAdapter = getActionItemAdapter(mContext);
                    RcvManager
                            .createGridLayoutManager(mContext, RcvManager.Orientation.VERTICAL, 2)
                            .setNestedScrollingEnabled(viewBind.rightRcv)
                            .bindAdapter(viewBind.rightRcv, actionItemAdapter, false);
                    // Refreshes each item's isClick from the recorded keys before the items are
                    // handed over, so cards selected earlier stay highlighted after their page
                    // scrolls out and back.
                    if (isShowClickBg) {
                        int size = data.actionList.actionItems.size();
                        for (int i = 0; i < size; i++) {
                            ActionItem actionItem = data.actionList.actionItems.get(i);
                            actionItem.isClick = mItemClickIds.containsKey(getOnlyNumber(actionItem));
                        }
                    }
                    actionItemAdapter.addItems(data.actionList.actionItems);
                }
                // 子项动作是动作组
                else if (data.actionList.actionGroups != null) {
                    final RcvAdapter<ActionGroup, RcvHolder<LayoutActionGroupBinding>> actionGroupAdapter = getActionGroupAdapter(mContext);
                    RcvManager
                            .createGridLayoutManager(mContext, RcvManager.Orientation.VERTICAL, 2)
                            .setNestedScrollingEnabled(viewBind.rightRcv)
                            .bindAdapter(viewBind.rightRcv, actionGroupAdapter, false);
                    actionGroupAdapter.addItems(data.actionList.actionGroups);
                    if (isShowClickBg) {
                        int size = data.actionList.actionGroups.size();
                        for (int i = 0; i < size; i++) {
                            ActionGroup actionGroup = data.actionList.actionGroups.get(i);
                            // Groups are keyed by their own id, unlike single items, which use the
                            // composite key from getOnlyNumber.
                            actionGroup.isClick = mItemClickIds.containsKey(actionGroup.id);
                        }
                    }
                }
            }
        };
    }

    /**
     * 单个动作列表适配器
     */
    private RcvAdapter<ActionItem, RcvHolder<LayoutActionItemBinding>> getActionItemAdapter(Context mContext) {
        return new RcvAdapter<ActionItem, RcvHolder<LayoutActionItemBinding>>(mContext) {
            @Override
            public RcvHolder<LayoutActionItemBinding> onCreateViewHolder(ViewGroup group, int viewType) {
                LayoutActionItemBinding layoutActionItemBinding = LayoutActionItemBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
                return new RcvHolder<LayoutActionItemBinding>(layoutActionItemBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewPosition, int position) {
                        // Passes the adapter from getRcvAdapter() so the toggle handler can redraw
                        // just the tapped card.
                        onActionViewClick(getRcvAdapter(), mListData, position, mListData.get(position));
                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int position) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<LayoutActionItemBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionItem> listData, int position, LayoutActionItemBinding viewBind, ActionItem data) {
                // Loads the remote image through GlideUtils, with an error placeholder. With no
                // image, it uses a drawable that DrawableUtil builds from the action name.
                if (data.actionImage != null) {
                    GlideUtils.with(viewBind.ivUrl).displayImageToGif(viewBind.ivUrl, data.actionImage, GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img));
                } else {
                    viewBind.ivUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                }
                viewBind.tvName.setText(data.actionName);
                // With the highlight flag off, the text and card colours stay at whatever the
                // layout sets.
                if (isShowClickBg) {
                    if (data.isClick) {
                        viewBind.tvName.setTextColor(ContextCompat.getColor(ActionLayout.this.getContext(), R.color.text_color_FFFFFF));
                        viewBind.cardView.setCardBackgroundColor(ContextCompat.getColor(ActionLayout.this.getContext(), R.color.view_main));
                    } else {
                        viewBind.tvName.setTextColor(ContextCompat.getColor(ActionLayout.this.getContext(), R.color.text_main));
                        viewBind.cardView.setCardBackgroundColor(ContextCompat.getColor(ActionLayout.this.getContext(), R.color.view_dark_white));
                    }
                }
                if (isShowActionDetailsBtn) {
                    // INVISIBLE, not GONE, so the card keeps its layout when the button is hidden
                    // for a selected item. With the flag off, the button's visibility is left as
                    // the layout sets it.
                    viewBind.btnActionDetails.setVisibility(data.isClick ? INVISIBLE : VISIBLE);
                }
                // Registered again on each bind, so the handler captures the item and position of
                // the latest bind.
                RxView.addClick(viewBind.btnActionDetails, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        onWatchClickListener(data, position);
                    }
                });
            }
        };
    }

    /**
     * 右侧动作组列表适配器
     */
    private RcvAdapter<ActionGroup, RcvHolder<LayoutActionGroupBinding>> getActionGroupAdapter(Context mContext) {
        return new RcvAdapter<ActionGroup, RcvHolder<LayoutActionGroupBinding>>(mContext) {
            @Override
            public RcvHolder<LayoutActionGroupBinding> onCreateViewHolder(ViewGroup group, int viewType) {
                LayoutActionGroupBinding layoutActionGroupBinding = LayoutActionGroupBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
                return new RcvHolder<LayoutActionGroupBinding>(layoutActionGroupBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewPosition, int position) {
                        onActionGroupViewClick(getRcvAdapter(), mListData, position, mListData.get(position));
                    }

                    @Override
                    public void onItemLongClick(View view, int viewPosition, int position) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<LayoutActionGroupBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            // The mListData parameter shadows the adapter's own list of the same name inside this
            // method.
            private void onBindViewHolder(List<ActionGroup> mListData, int position, LayoutActionGroupBinding viewBind, ActionGroup data) {
                viewBind.tvGroupName.setText(data.actionName);
                // Joins the group's item names with newlines and no trailing newline. Example:
                // names A, B and C give "A\nB\nC"; an empty group gives an empty string.
                final StringBuilder itemNameText = new StringBuilder();
                int size = data.actionItems.size();
                for (int i = 0; i < size; i++) {
                    itemNameText.append(data.actionItems.get(i).actionName);
                    if ((i + 1) == size) continue;
                    itemNameText.append("\n");
                }
                viewBind.tvItemName.setText(itemNameText.toString());
                if (isShowClickBg) {
                    if (data.isClick) {
                        // Groups show selection only by card colour; their text colour is left
                        // unchanged.
                        viewBind.cardView.setCardBackgroundColor(ContextCompat.getColor(ActionLayout.this.getContext(), R.color.view_main));
                    } else {
                        viewBind.cardView.setCardBackgroundColor(ContextCompat.getColor(ActionLayout.this.getContext(), R.color.view_dark_white));
                    }
                }
            }
        };
    }

    /**
     * 修改菜单项选择样式
     */
    private void changeMenuStyle(int position) {
        if (mLeftAdapter.getItemCount() == 0) return;
        // Only the previously selected row and the new one are redrawn. The new position must be
        // within the current list; the old one is redrawn only if it still is.
        final int lastPosition = mSelectedMenuPosition;
        // The field is updated before the redraws because the menu binder reads it to decide which
        // row is highlighted.
        mSelectedMenuPosition = position;
        if (lastPosition < mLeftAdapter.getItemCount()) {
            mLeftAdapter.updateItem(lastPosition, mLeftAdapter.getItem(lastPosition));
        }
        mLeftAdapter.updateItem(position, mLeftAdapter.getItem(position));
    }

    /**
     * 添加动作弹窗
     */
    private void showAddActionPopWindow(View anchorView) {
        // An anonymous popup subclass; its binding callback wires the two menu entries, each of
        // which opens a different screen.
        new AbstractPopDialog<LayoutPopMenuActionAddBinding>(getContext()) {

            @Override
            protected void onViewBinding(LayoutPopMenuActionAddBinding viewBind) {
                RxView.addClick(viewBind.tvAddAction, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Closes the popup first so it is not left showing behind the new
                        // activity.
                        dismissPopWindow();
                        getContext().startActivity(CustomActionActivity.newIntent(getContext()));
                    }
                });
                RxView.addClick(viewBind.tvAddSuperGroup, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();
                        getContext().startActivity(AddMultipleActionActivity.newIntent(getContext()));
                    }
                });
            }

        }.showAsDropDown(anchorView);
    }

    /**
     * 动作列表多选框选择事件
     */
    private void onActionViewClick(RcvAdapter<ActionItem, RcvHolder<LayoutActionItemBinding>> mRcvAdapter, List<ActionItem> listData, int position, ActionItem data) {
        // The flag on the item object itself is toggled. The page binder later overwrites it from
        // mItemClickIds, so the map is what keeps a selection over time.
        data.isClick = !data.isClick;
        mRcvAdapter.updateItem(position, data);
        if (data.isClick) {
            // The composite key is stored as both key and value; only key presence is ever
            // checked.
            this.mItemClickIds.put(getOnlyNumber(data), getOnlyNumber(data));
        } else {
            this.mItemClickIds.remove(getOnlyNumber(data));
        }
        // The count is charged to the menu entry that is currently selected, on the basis that the
        // right pane shows that entry's content. Example: typeSort 2 becomes 3 on a select and
        // returns to 2 on a deselect.
        ActionType leftSelectedType = mLeftAdapter.getItem(mSelectedMenuPosition);
        leftSelectedType.typeSort = data.isClick ? leftSelectedType.typeSort + 1 : leftSelectedType.typeSort - 1;
        mLeftAdapter.updateItem(mSelectedMenuPosition, leftSelectedType);
        if (this.mOnActionClickListener == null) return;
        this.mOnActionClickListener.onActionViewClick(listData, position, data);
    }

    /**
     * 动作组列表多选框选择事件
     */
    private void onActionGroupViewClick(RcvAdapter<ActionGroup, RcvHolder<LayoutActionGroupBinding>> mRcvAdapter, List<ActionGroup> listData, int position, ActionGroup data) {
        // Same toggle, bookkeeping and count update as for single items, but keyed by the group
        // id.
        data.isClick = !data.isClick;
        mRcvAdapter.updateItem(position, data);
        if (data.isClick) {
            this.mItemClickIds.put(data.id, data.id);
        } else {
            this.mItemClickIds.remove(data.id);
        }
        ActionType leftSelectedType = mLeftAdapter.getItem(mSelectedMenuPosition);
        leftSelectedType.typeSort = data.isClick ? leftSelectedType.typeSort + 1 : leftSelectedType.typeSort - 1;
        mLeftAdapter.updateItem(mSelectedMenuPosition, leftSelectedType);
        if (this.mOnActionClickListener == null) return;
        this.mOnActionClickListener.onActionGroupViewClick(listData, position, data);
    }

    /**
     * 获得一个唯一的Id
     *
     * @param actionItem 动作模型
     * @return 唯一Id
     */
    private String getOnlyNumber(ActionItem actionItem) {
        // Joins the type id, tool id and item id with no separator. Example: 1, 2 and 3 give
        // "123"; a null field appears as the text "null".
        return String.format("%s%s%s", actionItem.actionTypeId, actionItem.actionToolId, actionItem.id);
    }

    /**
     * 预览动画
     */
    private void onWatchClickListener(ActionItem data, int position) {
        // Throws if setOnWatchClickListener was never called before a details button is tapped.
        this.mOnWatchKeyClickListener.onViewClick(data, position);
    }

    /**
     * 返回事件
     *
     * @param mListener 监听器
     */
    public void setOnBackButtonListener(OnReturnKeyClickListener mListener) {
        this.mOnReturnKeyClickListener = mListener;
    }

    /**
     * 左侧菜单项选择事件
     *
     * @param mListener 监听器
     */
    public void setOnMenuClickListener(OnMenuClickListener mListener) {
        this.mOnMenuClickListener = mListener;
    }

    /**
     * 动作列表多选框选择事件
     *
     * @param mListener 监听器
     */
    public void setOnActionClickListener(OnActionClickListener mListener) {
        this.mOnActionClickListener = mListener;
    }

    /**
     * 预览事件
     *
     * @param mListener 监听器
     */
    public void setOnWatchClickListener(OnWatchKeyClickListener<ActionItem> mListener) {
        this.mOnWatchKeyClickListener = mListener;
    }

    /**
     * 设置菜单列表数据
     *
     * @param mDataList 菜单列表数据
     */
    public void setMenuData(List<ActionType> mDataList) {
        // A null list is treated as empty, which clears the menu.
        final List<ActionType> actionTypes = mDataList == null ? new ArrayList<>(0) : mDataList;
        // The old entries are removed before the new ones are added. mSelectedMenuPosition is not
        // reset here, so the highlight stays at the same index in the new list.
        mLeftAdapter.removeItems();
        mLeftAdapter.addItems(actionTypes);
        // Scrolls back to the first menu entry after every reload.
        RcvManager.smoothScrollToPosition(mLeftRcv, 0);
    }

    /**
     * 刷新左侧菜单UI
     */
    public void setSelectedMenu(int position) {
        // Unlike a tap, this restyles and notifies even when the position is already selected. The
        // position must be a valid index whenever the list is not empty.
        changeMenuStyle(position);
        // An empty menu skips the callback, since there is no item to pass.
        if (mLeftAdapter.getItemCount() == 0 || this.mOnMenuClickListener == null) return;
        this.mOnMenuClickListener.onViewClick(mLeftAdapter.getItem(position));
    }

    /**
     * 设置动作列表数据
     */
    public void setContentData(List<ActionContentOld> mDataList) {
        // A null list is treated as empty, which clears the right pane.
        final List<ActionContentOld> actionContentOlds = mDataList == null ? new ArrayList<>(0) : mDataList;
        // Scrolls to the top before the pages are swapped, so the new content starts at its first
        // page.
        RcvManager.smoothScrollToPosition(mRightRcv, 0);
        mRightAdapter.removeItems();
        mRightAdapter.updateItems(actionContentOlds);
    }

    /**
     * 返回监听
     */
    public interface OnReturnKeyClickListener {
        /**
         * Fired by the toolbar back icon.
         */
        void onViewClick();
    }

    /**
     * 动作列表多选框选择事件
     */
    public interface OnActionClickListener {
        /**
         * Fired after a single-action card has been toggled and the counts updated; data.isClick
         * already holds the new state.
         */
        void onActionViewClick(List<ActionItem> listData, int position, ActionItem data);

        /**
         * Group counterpart of onActionViewClick, fired after the group's flag and the menu count
         * have changed.
         */
        void onActionGroupViewClick(List<ActionGroup> mListData, int position, ActionGroup data);
    }

    /**
     * 预览事件
     */
    public interface OnWatchKeyClickListener<T> {
        /**
         * Fired by a card's details button, with the item and the position it was bound at.
         */
        void onViewClick(T data, int position);
    }

    /**
     * 左侧菜单项选择事件
     */
    public interface OnMenuClickListener {
        /**
         * Fired on a tap on a different menu row, or from setSelectedMenu, with the entry now
         * selected.
         */
        void onViewClick(ActionType type);
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener<T> {
        /**
         * Internal bridge between the menu adapter and this view, carrying the item and its
         * adapter position.
         */
        void onViewClick(T data, int position);
    }
}
