/*
 * Shows one ActionMutable whose actionItem holds child actions as a foldable card, and lets the
 * user edit those child actions' records in place. getRecordParent turns the records into groups:
 * group i holds record i of every child action that has one. Each RecordChild keeps actionIndex
 * and recordIndex, so edits are written back to the matching Record in mData. Expanding builds an
 * image grid and a nested record list (groups, then one row per child record); folding removes it
 * and shows the group count and training progress instead. A tapped value field is highlighted and
 * takes numeric input from ISoftKeyboard; the modify methods change the Record, refresh the
 * counters or the list, and report the changed indexes through RcvResultEvent.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvMap;
import com.app.library.http.adapter.Converter;
import com.app.library.listener.ICallback;
import com.app.library.util.GlideUtils;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Note;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.RecordChild;
import com.synenix.sys.api.bean.RecordParent;
import com.synenix.sys.api.enums.MenuType;
import com.synenix.sys.api.enums.MileageUnitType;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.enums.TimingType;
import com.synenix.sys.api.manager.EditTextManger;
import com.synenix.sys.comm.utils.ActionUtil;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ItemActionGroupBinding;
import com.synenix.sys.databinding.ItemActionGroupChildBinding;
import com.synenix.sys.databinding.ItemActionImgBinding;
import com.synenix.sys.databinding.ItemGroupBinding;
import com.synenix.sys.databinding.LayoutItemActionGroupBinding;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.ISoftKeyboard;
import com.synenix.sys.model.action.widget.listener.ISoftKeyboardEvent;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.textview.MileageTextView;
import com.synenix.sys.model.action.widget.textview.NoTextView;
import com.synenix.sys.model.action.widget.textview.NumTextView;
import com.synenix.sys.model.action.widget.textview.TimeTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;
import com.synenix.sys.model.action.widget.textview.VolumeTextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 动作项-组布局
 */
public class ItemGroupLayout extends BaseDialogLayout {
    /**
     * Outer list hosting this card; its keyed tags click_view and click_text_view hold the
     * currently selected value field, so only one field is highlighted at a time across the nested
     * lists.
     */
    protected final RecyclerView mRcv;
    /**
     * Position of this card, passed back unchanged with the mCallback notifications that take a
     * position.
     */
    protected final int mPosition;
    /**
     * Edited in place: every record change below writes into mData.actionItem.childList before
     * mCallback is told about it.
     */
    protected final ActionMutable mData;
    protected final LayoutItemActionGroupBinding mViewBinding;
    /**
     * May be null; each use checks first, and deleteActionRecord removes nothing when it is null.
     */
    private final RcvResultEvent<ActionMutable> mCallback;
    /**
     * Group-list adapter, assigned only in showItemView, so refreshRecordItemView needs the card
     * to have been expanded at least once.
     */
    private  RcvAdapter<RecordParent, RcvHolder<ItemActionGroupBinding>>  mActionItemAdapter;
    /**
     * May be null; every use checks before calling it.
     */
    protected ISoftKeyboard mSoftKeyboardCmd;
    /**
     * Record behind the field the user last tapped, looked up through the tapped RecordChild's
     * indexes; used after a rebind to find the row to select again.
     */
    private Record mClickRecord;
    /**
     * Text view of the last tapped field; only its class is compared on rebind, which tells apart
     * two fields of the same record, such as volume and times.
     */
    private NumTextView mClickNumTextView;

    /**
     * Stores the arguments, inflates the card, wires its click targets, then fills the header:
     * name and icon, the total in btnCountDetail, the group count and the note area.
     */
    public ItemGroupLayout(RecyclerView rcv, ActionMutable data, int position, RcvResultEvent<ActionMutable> callback, ISoftKeyboard softKeyboard) {
        super(rcv.getContext());
        this.mRcv = rcv;
        this.mData = data;
        this.mPosition = position;
        this.mCallback = callback;
        this.mSoftKeyboardCmd = softKeyboard;
        // Inflated with attachToRoot false and then added by hand on the next line, so the binding
        // root becomes a child of this layout.
        this.mViewBinding = LayoutItemActionGroupBinding.inflate(mInflater, this, false);
        addView(mViewBinding.getRoot());
        RxView.addClick(mViewBinding.layItemView, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The container's visibility is the fold state: GONE means folded, so a tap
                // expands; any other state folds.
                if (mViewBinding.layItemContainer.getVisibility() == View.GONE) {
                    // Before expanding, the base class's sendLayoutEvent and registerLayoutEvent
                    // run in that order; when folding, unRegisterLayoutEvent runs before the views
                    // are removed.
                    sendLayoutEvent(); // 广播
                    registerLayoutEvent(); // 注册，监听
                    onExpandLayout();
                } else {
                    unRegisterLayoutEvent();
                    onFoldLayout();
                }
            }
        });
        // Card-level menu: details, sequence, replace or delete, handled in
        // onClickItemViewFunction.
        RxView.addClick(mViewBinding.tvFunction, new RxIAction() {
            @Override
            public void onClick(View view) {
                onClickItemViewFunction(mViewBinding.tvFunction);
            }
        });
        RxView.addClick(mViewBinding.layNote, new RxIAction() {
            @Override
            public void onClick(View view) {
                onClickItemViewNote();
            }
        });
        // Adds one group: addRecordItemView copies each child action's last record, or creates
        // blank records when no group exists yet.
        RxView.addClick(mViewBinding.btnAddAGroup, new RxIAction() {
            @Override
            public void onClick(View view) {
                addRecordItemView();
            }
        });
        RxView.addClick(mViewBinding.btnActionHistory, new RxIAction() {
            @Override
            public void onClick(View view) {
                onClickItemViewHistory();
            }
        });
        // These four refreshes run once at construction, so the header shows data before the card
        // is ever expanded.
        refreshItemView();
        refreshCountDetail();
        refreshItemViewCount();
        refreshItemViewNote();
    }

    @Override
    protected void onExpandLayout() {
        // Swaps the folded summary (group count and progress line) for the full content.
        mViewBinding.tvChildCount.setVisibility(View.GONE);
        mViewBinding.SegmentLine.setVisibility(View.GONE);
        mViewBinding.layItemContainer.setVisibility(View.VISIBLE);
        mViewBinding.layNote.setVisibility(View.VISIBLE); // 备注
        mViewBinding.layBottomBox.setVisibility(View.VISIBLE);
        refreshItemViewNote();
        // The content is rebuilt from mData on each expand, because folding removes all its views.
        showItemView(mViewBinding.layItemContainer);
        // Both calls make the new visibilities get measured and drawn inside the outer list.
        mViewBinding.getRoot().invalidate();
        mViewBinding.getRoot().requestLayout();
    }

    @Override
    protected void onFoldLayout() {
        mViewBinding.tvChildCount.setVisibility(View.VISIBLE);
        mViewBinding.layItemContainer.setVisibility(View.GONE);
        mViewBinding.layItemContainer.removeAllViews();
        mViewBinding.layNote.setVisibility(View.GONE); // 备注
        mViewBinding.layBottomBox.setVisibility(View.GONE);
        mViewBinding.getRoot().invalidate();
        mViewBinding.getRoot().requestLayout();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        // Closes the keyboard through hideItemView, since no value field is visible once folded.
        hideItemView();
    }

    /**
     * 显示单项-内容视图
     */
    protected void showItemView(LinearLayout layItemContainer) {
        // Without mData or its actionItem nothing is added, so the container stays empty.
        if (mData == null) {
            return;
        }
        if (mData.actionItem == null) {
            return;
        }
        // Expanded content: a four-column grid with one image per child action, then a vertical
        // list of groups.
        ItemGroupBinding viewBinding = ItemGroupBinding.inflate(LayoutInflater.from(getContext()), layItemContainer, false);
        {
            RecyclerView rcv = viewBinding.rcvImgList;
            RcvAdapter<RcvMap<String, Object>, RcvHolder<ItemActionImgBinding>> adapter = getImgAdapter(getContext());
            RcvManager.createGridLayoutManager(getContext(), RcvManager.Orientation.VERTICAL, 4).setNestedScrollingEnabled(rcv).bindAdapter(rcv, adapter, true);
            adapter.updateItems(getImgList());
        }
        {
            RecyclerView rcv = viewBinding.rcvRecordList;
            // Kept in mActionItemAdapter so later edits push new groups into this same adapter;
            // each expand replaces it with a new one.
            RcvAdapter<RecordParent, RcvHolder<ItemActionGroupBinding>> adapter = mActionItemAdapter = getActionItemAdapter(getContext());
            RcvManager.createLinearLayoutManager(getContext(), RcvManager.Orientation.VERTICAL).setNestedScrollingEnabled(rcv).bindAdapter(rcv, adapter, true);
        }
        layItemContainer.addView(viewBinding.getRoot());
        // Fills the group list from getRecordParent and refreshes the total.
        refreshRecordItemView();
    }

    /**
     * 隐藏单项-内容视图
     */
    protected void hideItemView() {
        // With no keyboard handler folding simply skips closing the keyboard.
        if (mSoftKeyboardCmd == null) {
            return;
        }
        mSoftKeyboardCmd.closeSoftKeyboard();
    }

    /**
     * 刷新单项-内容视图
     */
    protected void refreshItemView() {
        if (mData == null) {
            return;
        }
        ActionItem actionItem = mData.actionItem;
        if (actionItem == null) {
            return;
        }
        // Name comes from the parent actionItem.
        mViewBinding.tvName.setText(ValueUtil.toString(actionItem.actionName));
        // The icon is always the fixed group resource with circle crop and the error image as
        // placeholder, not any child action's image.
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
        GlideUtils.with(mViewBinding.ivUrl).displayImage(mViewBinding.ivUrl, R.mipmap.action_group, options);
    }

    /**
     * 刷新单项-组数视图
     */
    protected void refreshItemViewCount() {
        // Shows the number of groups, which is the largest record count among child actions, for
        // example "3组" when the children hold 3 and 2 records.
        mViewBinding.tvChildCount.setText(String.format("%s组", getItemCount()));
    }
    /**
     * 刷新单项-完成组数视图
     */
    protected void refreshItemViewCompleteCount() {
        // Progress is drawn on SegmentLine from the first child action only; with no child actions
        // nothing changes.
        List<ActionItem> list = getChildActionList();
        if (list.isEmpty()) {
            return;
        }
        ActionItem data = list.get(0);
        // With zero groups and training started the line shows 0 of 1, so it still has a range of
        // at least one; without training it is left as it was.
        if (getItemCount() == 0){
            if (data.isStartTraining){
                mViewBinding.SegmentLine.setVisibility(View.VISIBLE);
                mViewBinding.SegmentLine.setMaxProgress(1);
                mViewBinding.SegmentLine.setCurProgress(0);
            }
              return  ;
        }
        // Example: 3 groups with 2 of the first child's records counted as complete give progress
        // 2 out of 3.
        if (data.isStartTraining){
            mViewBinding.SegmentLine.setVisibility(View.VISIBLE);
            mViewBinding.SegmentLine.setMaxProgress(getItemCount());
            mViewBinding.SegmentLine.setCurProgress(getCompleteRecordCount());
            return  ;
        }
    }

    /**
     * 刷新单项-备注布局
     */
    protected void refreshItemViewNote() {
        // Chooses one of four note layouts from topNote and trainingNote; each branch sets the
        // visibility of all three views so no earlier state is left over.
        if (mData == null) {
            return;
        }
        ActionItem actionItem = mData.actionItem;
         if (actionItem == null) {
            return;
        }
        String topNote = actionItem.topNote;
        String trainingNote = actionItem.trainingNote;
        // Both notes set: both shown with the divider line between them.
        if (!TextUtils.isEmpty(topNote) && !TextUtils.isEmpty(trainingNote)) {
            mViewBinding.tvTopNote.setVisibility(View.VISIBLE);
            mViewBinding.vNoteLine.setVisibility(View.VISIBLE);
            mViewBinding.tvTrainingNote.setVisibility(View.VISIBLE);
            mViewBinding.tvTopNote.setTextColor(Color.parseColor("#FF6633"));
            mViewBinding.tvTrainingNote.setTextColor(Color.parseColor("#000000"));
            mViewBinding.tvTopNote.setText(topNote);
            mViewBinding.tvTrainingNote.setText(trainingNote);
            return;
        }
        // Only one note set shows that note alone, without the divider.
        if (!TextUtils.isEmpty(topNote) && TextUtils.isEmpty(trainingNote)) {
            mViewBinding.tvTopNote.setVisibility(View.VISIBLE);
            mViewBinding.vNoteLine.setVisibility(View.GONE);
            mViewBinding.tvTrainingNote.setVisibility(View.GONE);
            mViewBinding.tvTopNote.setTextColor(Color.parseColor("#FF6633"));
            mViewBinding.tvTopNote.setText(topNote);
            return;
        } else if (TextUtils.isEmpty(topNote) && !TextUtils.isEmpty(trainingNote)) {
            mViewBinding.tvTopNote.setVisibility(View.GONE);
            mViewBinding.vNoteLine.setVisibility(View.GONE);
            mViewBinding.tvTrainingNote.setVisibility(View.VISIBLE);
            mViewBinding.tvTrainingNote.setTextColor(Color.parseColor("#000000"));
            mViewBinding.tvTrainingNote.setText(trainingNote);
            return;
        } else {
            // Neither note set: the top note view shows a grey prompt inviting a tap to enter a
            // note.
            mViewBinding.tvTopNote.setVisibility(View.VISIBLE);
            mViewBinding.vNoteLine.setVisibility(View.GONE);
            mViewBinding.tvTrainingNote.setVisibility(View.GONE);
            mViewBinding.tvTopNote.setTextColor(Color.parseColor("#999999"));
            mViewBinding.tvTopNote.setText("点击输入备注");
        }
    }

    /**
     * 获取图片适配器
     */
    private RcvAdapter<RcvMap<String, Object>, RcvHolder<ItemActionImgBinding>> getImgAdapter(Context context) {
        return new RcvAdapter<RcvMap<String, Object>, RcvHolder<ItemActionImgBinding>>(context) {
            @Override
            public RcvHolder<ItemActionImgBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<ItemActionImgBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private ItemActionImgBinding createViewBinding(ViewGroup parent) {
                return ItemActionImgBinding.inflate(LayoutInflater.from(ItemGroupLayout.this.getContext()), parent, false);
            }

            private RcvHolder<ItemActionImgBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, final int position) {
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, final int position) {
                    }
                });
            }

            // Chooses the image source for one child action.
            private void onBindViewData(final Context context, final List<RcvMap<String, Object>> listData, final int position, ItemActionImgBinding viewBind, final RcvMap<String, Object> data) {
                String key = data.getKey();
                Object value = data.getValue();
                // A String value becomes a path through APIStore.buildImgPath and is loaded as a
                // GIF when it ends with ".gif"; any other non-null value is passed to Glide as is.
                if (value != null) {
                    RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
                    if (value instanceof String) {
                        String url = (String) APIStore.buildImgPath(value);
                        if (url != null && url.endsWith(".gif")) {
                            GlideUtils.with(viewBind.ivUrl).displayImageToGif(viewBind.ivUrl, url, options);
                        } else {
                            GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, url, options);
                        }
                    } else {
                        GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, value, options);
                    }
                } else {
                    // With no image, an empty name shows the error image and a non-empty name is
                    // turned into a drawable by DrawableUtil.getDrawable.
                    if (TextUtils.isEmpty(key)) {
                        GlideUtils.with(viewBind.ivUrl).displayImage(viewBind.ivUrl, R.mipmap.comm_err_simple_img, GlideUtils.defaultOptions());
                    } else {
                        viewBind.ivUrl.setImageDrawable(DrawableUtil.getDrawable(key));
                    }
                }
            }
        };
    }

    /**
     * 获取动作项适配器
     */
    private RcvAdapter<RecordParent, RcvHolder<ItemActionGroupBinding>> getActionItemAdapter(Context context) {
        return new RcvAdapter<RecordParent, RcvHolder<ItemActionGroupBinding>>(context) {
            @Override
            public RcvHolder<ItemActionGroupBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<ItemActionGroupBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private ItemActionGroupBinding createViewBinding(ViewGroup parent) {
                return ItemActionGroupBinding.inflate(LayoutInflater.from(ItemGroupLayout.this.getContext()), parent, false);
            }

            private RcvHolder<ItemActionGroupBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, final int position) {
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, final int position) {
                    }
                });
            }

            private void onBindViewData(final Context context, final List<RecordParent> listData, final int position, final ItemActionGroupBinding viewBind, final RecordParent data) {
                // Group numbers are 1-based: position 0 shows "1".
                viewBind.tvNo.setText(ValueUtil.toString(position + 1));
                viewBind.cbIsComplete.setChecked(data.isComplete);
                // The checkbox shows only once training has started; completed groups get the
                // yellow number style, others a plain one.
                viewBind.cbIsComplete.setVisibility(data.isStartTraining ? View.VISIBLE : View.GONE);
                 if (data.isComplete) {
                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(Color.BLACK, 0);
                }
                // Tapping the checkbox toggles completion for every record in this group, not just
                // one.
                RxView.addClick(viewBind.cbIsComplete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        oneKeyModifyActionRecordComplete(data);
                    }
                });
                // The note line is hidden when the group note is empty.
                viewBind.tvNote.setVisibility(!TextUtils.isEmpty(data.note) ? View.VISIBLE : View.GONE); // 备注
                viewBind.tvNote.setText(ValueUtil.toString(data.note));
                addChildItemViewMenuClickListener(viewBind, position, data, viewBind.tvNote);
                {
                    RecyclerView rcv = viewBind.rcv;
                    // A new child adapter is made on each bind, given this row's binding and
                    // position so each child field knows its group.
                    RcvAdapter<RecordChild, RcvHolder<ItemActionGroupChildBinding>> adapter = getChildAdapter(ItemGroupLayout.this.getContext(), viewBind, position);
                    RcvManager.createLinearLayoutManager(ItemGroupLayout.this.getContext(), RcvManager.Orientation.VERTICAL).setNestedScrollingEnabled(rcv).bindAdapter(rcv, adapter, true);
                    // Rows reflect the RecordParent snapshot from getRecordParent, so an edit
                    // shows in the list only after refreshRecordItemView rebuilds the groups.
                    adapter.updateItems(data.recordChildList);
                }
            }
        };
    }


    /**
     * 获取子项适配器
     */
    private RcvAdapter<RecordChild, RcvHolder<ItemActionGroupChildBinding>> getChildAdapter(Context context, ItemActionGroupBinding parentViewBind, int parentIndex) {
        return new RcvAdapter<RecordChild, RcvHolder<ItemActionGroupChildBinding>>(context) {
            @Override
            public RcvHolder<ItemActionGroupChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<ItemActionGroupChildBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private ItemActionGroupChildBinding createViewBinding(ViewGroup parent) {
                return ItemActionGroupChildBinding.inflate(LayoutInflater.from(ItemGroupLayout.this.getContext()), parent, false);
            }

            private RcvHolder<ItemActionGroupChildBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewType, final int position) {
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewType, final int position) {
                    }
                });
            }

            private void onBindViewData(final Context context, final List<RecordChild> listData, final int position, final ItemActionGroupChildBinding viewBind, final RecordChild data) {
                // All four field containers are hidden first because row views are reused; the
                // switch then shows the one that fits the record type.
                viewBind.layVesselTimes.setVisibility(View.GONE);
                viewBind.layVesselPower.setVisibility(View.GONE);
                viewBind.layVesselTime.setVisibility(View.GONE);
                viewBind.layVesselAerobic.setVisibility(View.GONE);
                // POWER, ASSIST and AGGRAVATE show volume and times; AEROBIC shows training time
                // and mileage; TIMES shows times; TIME and STRETCH show training time. Any other
                // type leaves every container hidden.
                switch (data.recordType) {
                    case POWER:
                    case ASSIST:
                    case AGGRAVATE:
                        viewBind.tvPowerName.setText(ValueUtil.toString(data.actionName));
                        viewBind.layVesselPower.setVisibility(View.VISIBLE);
                        {
                            LinearLayout clickView = viewBind.layPowerVolume;
                            TextView textView = viewBind.tvPowerVolume;
                            // Each editable field is drawn activated when its record is complete,
                            // and gets its own tap and keyboard handling.
                            clickView.setActivated(data.isComplete);
                            textView.setText(ValueUtil.toString(data.volume));
                            handleChildItemViewClickListener(data, parentViewBind, parentIndex, viewBind, position, clickView, textView);
                        }
                        {
                            LinearLayout clickView = viewBind.layPowerTimes;
                            TextView textView = viewBind.tvPowerTimes;
                            clickView.setActivated(data.isComplete);
                            textView.setText(ValueUtil.toString(data.times));
                            handleChildItemViewClickListener(data, parentViewBind, parentIndex, viewBind, position, clickView, textView);
                        }
                        break;
                    case AEROBIC:
                        viewBind.tvAerobicName.setText(ValueUtil.toString(data.actionName));
                        viewBind.layVesselAerobic.setVisibility(View.VISIBLE);
                        {
                            LinearLayout clickView = viewBind.layAerobicTime;
                            TextView textView = viewBind.tvAerobicTime;
                            clickView.setActivated(data.isComplete);
                            textView.setText(ValueUtil.toString(data.trainingTime));
                            handleChildItemViewClickListener(data, parentViewBind, parentIndex, viewBind, position, clickView, textView);
                        }
                        {
                            LinearLayout clickView = viewBind.layMileage;
                            TextView textView = viewBind.tvMileage;
                            clickView.setActivated(data.isComplete);
                            textView.setText(ValueUtil.toString(data.mileage));
                            handleChildItemViewClickListener(data, parentViewBind, parentIndex, viewBind, position, clickView, textView);
                        }
                        break;
                    case TIMES:
                        viewBind.tvTimesName.setText(ValueUtil.toString(data.actionName));
                        viewBind.layVesselTimes.setVisibility(View.VISIBLE);
                        {
                            // 次数
                            LinearLayout clickView = viewBind.layTimesTimes;
                            TextView textView = viewBind.tvTimesTimes;
                            clickView.setActivated(data.isComplete);
                            textView.setText(ValueUtil.toString(data.times));
                            handleChildItemViewClickListener(data, parentViewBind, parentIndex, viewBind, position, clickView, textView);
                        }
                        break;
                    case TIME:
                    case STRETCH:
                        viewBind.tvTimeName.setText(ValueUtil.toString(data.actionName));
                        viewBind.layVesselTime.setVisibility(View.VISIBLE);
                        {
                            // 时间
                            LinearLayout clickView = viewBind.layTimeTime;
                            TextView textView = viewBind.tvTimeTime;
                            clickView.setActivated(data.isComplete);
                            textView.setText(ValueUtil.toString(data.trainingTime));
                            handleChildItemViewClickListener(data, parentViewBind, parentIndex, viewBind, position, clickView, textView);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 点击-动作备注
     */
    private void onClickItemViewNote() {
        // Opens the note dialog seeded with both current notes.
        if (mData.actionItem == null) {
            return;
        }
        showItemViewNoteDialog(new Note(mData.actionItem.topNote, mData.actionItem.trainingNote), new ICallback<Note>() {
            @Override
            public void onCallback(Note note) {
                // actionItem is checked again because this runs later, when the dialog returns a
                // result.
                if (mData.actionItem == null) {
                    return;
                }
                // Both notes are written into actionItem, the note area is redrawn and
                // onModifyNote reports this card's position.
                mData.actionItem.topNote = note.topNote;
                mData.actionItem.trainingNote = note.trainingNote;
                refreshItemViewNote();
                if (mCallback == null) {
                    return;
                }
                mCallback.onModifyNote(mData, mPosition);
            }
        });
    }

    /**
     * 点击-动作历史
     */
    private void onClickItemViewHistory() {
        // Opens the action details screen for the parent action id with the extra argument 1; the
        // ACTION_DETAIL menu entry below opens the same screen without it.
        mContext.startActivity(ActionDetailsActivity.newIntent(mContext, mData.actionItem.id, 1));
    }


    /**
     * 点击-动作功能
     */
    private void onClickItemViewFunction(View view) {
        // Sequence only shows a toast asking the user to long-press to reorder; replace and delete
        // go to mCallback with this card's position, and without a callback both do nothing.
        showMenuDialog(view, new ICallback<MenuType>() {
            @Override
            public void onCallback(MenuType result) {
                switch (result) {
                    case ACTION_DETAIL:
                        mContext.startActivity(ActionDetailsActivity.newIntent(mContext, mData.actionItem.id));
                        break;
                    case ACTION_SEQUENCE:
                        ToastUtil.showShortToast(getContext(), "请直接长按动作排序");
                        break;
                    case REPLACE_ACTION:
                        if (mCallback == null) {
                            return;
                        }
                        mCallback.onReplaceItem(mData,mPosition);
                        break;
                    case DELETE_ACTION:
                        if (mCallback == null) {
                            return;
                        }
                        mCallback.onDeleteItem(mData,mPosition);
                        // After a delete the keyboard is closed as well.
                        if (mSoftKeyboardCmd != null) {
                            mSoftKeyboardCmd.closeSoftKeyboard();
                        }
                        break;
                }
            }
        }, false);
    }

    /**
     * 点击-动作子项功能
     */
    private void addChildItemViewMenuClickListener(ItemActionGroupBinding viewBind, int position, RecordParent data, TextView tvNote) {
        // The row position is stored as the menu view's plain tag.
        viewBind.tvFunction.setTag(position);
        // Both note paths open the same dialog seeded with the shown note text, then write the
        // result to the RecordParent, the row text and every record of the group through
        // modifyActionRecordNote.
        RxView.addClick(tvNote, new RxIAction() {
            @Override
            public void onClick(View view) {
                Note note = new Note(ValueUtil.toString(tvNote.getText()));
                showChildItemViewNoteDialog(note, new ICallback<Note>() {
                    @Override
                    public void onCallback(Note result) {
                        data.note = result.note;
                        tvNote.setText(ValueUtil.toString(result.note));
                        modifyActionRecordNote(data, result.note);
                    }
                });
            }
        });
        RxView.addClick(viewBind.tvFunction, new RxIAction() {
            @Override
            public void onClick(View view) {
                showItemMenuDialog(view, new ICallback<MenuType>() {
                    @Override
                    public void onCallback(MenuType result) {
                        switch (result) {
                            // Group menu: delete removes the group through deleteActionRecord;
                            // note opens the same editor as tapping the note line.
                            case DELETE_ACTION:
                                deleteActionRecord(data);
                                break;
                            case ACTION_NOTE:
                                Note note = new Note(ValueUtil.toString(tvNote.getText()));
                                showChildItemViewNoteDialog(note, new ICallback<Note>() {
                                    @Override
                                    public void onCallback(Note result) {
                                        data.note = result.note;
                                        tvNote.setText(ValueUtil.toString(result.note));
                                        modifyActionRecordNote(data, result.note);
                                    }
                                });
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * 点击-子项视图
     */
    private void handleChildItemViewClickListener(RecordChild data, ItemActionGroupBinding parentViewBind, int parentIndex, ItemActionGroupChildBinding viewBind, int position, LinearLayout clickView, TextView textView) {
        // The keyed tags carry the record, indexes, row binding and text view so the keyboard
        // observer can read them when a key arrives; the plain tag, read without a key, is
        // separate and marks a click sent by code below.
        clickView.setTag(R.id.record_view, data);
        clickView.setTag(R.id.parent_index, parentIndex);
        clickView.setTag(R.id.item_view, viewBind);
        clickView.setTag(R.id.item_index, position);
        clickView.setTag(R.id.text_view, textView);
        // Every click, real or sent by code, attaches a new keyboard observer first, so keys
        // always go to the field bound last.
        RxView.addClick(clickView, new RxIAction() {
            @Override
            public void onClick(View view) {
                // 处理-软键盘指令
                handleSoftKeyboardCmd(view);
                // A non-null plain tag means the click came from the reselect step at the end of
                // this method; selection was already restored there, so highlighting, opening the
                // keyboard and remembering the field are skipped.
                if (view.getTag() != null) {
                    return;
                }
                // 处理-子项视图点击事件
                int index = (int) view.getTag(R.id.item_index);
                handleChildItemViewClickListener(view, index, textView);
                // Remembers the tapped record and field class so the rebind check below can find
                // this field again; a text view of none of the four numeric classes leaves
                // mClickNumTextView unchanged.
                List<ActionItem> actionList = getChildActionList();
                mClickRecord = actionList.get(data.actionIndex).records.get(data.recordIndex);
               if (textView instanceof VolumeTextView) {
                    mClickNumTextView = (VolumeTextView) textView;
                } else if (textView instanceof TimesTextView) {
                    mClickNumTextView = (TimesTextView) textView;
                } else if (textView instanceof TimeTextView) {
                    mClickNumTextView = (TimeTextView) textView;
                } else if (textView instanceof MileageTextView) {
                    mClickNumTextView = (MileageTextView) textView;
                }
            }

            /**
             * 处理-软键盘命令
             */
            private void handleSoftKeyboardCmd(final View view) {
                // Registers an ISoftKeyboardEvent for this view; keyboard show, close and errors
                // are forwarded to mSoftKeyboardCmd, the other events edit the record behind the
                // view.
                if (mSoftKeyboardCmd == null) {
                    return;
                }
                mSoftKeyboardCmd.observerEvent(view, new ISoftKeyboardEvent() {
                    @Override
                    public void onShowSoftKeyboard() {
                        if (mSoftKeyboardCmd == null) {
                            return;
                        }
                        mSoftKeyboardCmd.onSoftKeyboardChange(true);
                    }

                    @Override
                    public void onCloseSoftKeyboard() {
                        if (mSoftKeyboardCmd == null) {
                            return;
                        }
                        mSoftKeyboardCmd.onSoftKeyboardChange(false);
                    }

                    /**
                     * 数字
                     */
                    @Override
                    public void onNumber(String content) {
                        // Record and text view are read from the view's keyed tags set when the
                        // field was bound.
                        RecordChild childData = (RecordChild) view.getTag(R.id.record_view);
                        TextView text_view = (TextView) view.getTag(R.id.text_view);
                        if (!(text_view instanceof NumTextView)) {
                            return;
                        }
                        // 限制4个字符
                        String oldContent = ValueUtil.toString(text_view.getText());
                        // A "." is ignored on an empty field, so a value never starts with a dot.
                        if (TextUtils.isEmpty(oldContent) && ".".equals(content)){
                            return;
                        }
                        // An empty EditTextManger.query() drops the old text, so the first key
                        // after selecting a field replaces the value; selection calls
                        // EditTextManger.clean() and each modify method calls save(record.id).
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            oldContent = "";
                        }
                        // At most 4 characters: "12.5" takes no more keys, while "12" plus "5"
                        // becomes "125".
                        if (oldContent.length() == 4) {
                            return;
                        }
                        // 添加-文本
                        oldContent = oldContent + content;
                        text_view.setText(oldContent);
                        // 修改-记录
                        if (text_view instanceof TimeTextView) {
                            modifyActionRecordTime(childData.actionIndex, childData.recordIndex,oldContent );
                        } else if (text_view instanceof TimesTextView) {
                            modifyActionRecordTimes(childData.actionIndex, childData.recordIndex,oldContent);
                        } else if (text_view instanceof VolumeTextView) {
                            modifyActionRecordVolume(childData.actionIndex, childData.recordIndex, oldContent );
                        } else if (text_view instanceof MileageTextView) {
                            modifyActionRecordMileage(childData.actionIndex, childData.recordIndex, oldContent );
                        }
                    }

                    /**
                     * 退格键
                     */
                    @Override
                    public void onClickBackSpace() {
                        // Removes the last character, for example "125" becomes "12"; an empty
                        // field ignores the key.
                        TextView text_view = (TextView) view.getTag(R.id.text_view);
                        if (!(text_view instanceof NumTextView)) {
                            return;
                        }
                        String oldContent = ValueUtil.toString(text_view.getText());
                        if (oldContent.length() == 0) {
                            return;
                        }
                         oldContent = oldContent.substring(0, oldContent.length() - 1);
                        // When EditTextManger.query() is empty the field is cleared entirely
                        // instead of losing one character.
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            oldContent = "";
                        }
                        // 删除-文本
                        text_view.setText(oldContent);
                        // 修改-记录
                        if (text_view instanceof TimeTextView) {
                            modifyActionRecordTime(data.actionIndex, data.recordIndex,oldContent);
                        } else if (text_view instanceof TimesTextView) {
                            modifyActionRecordTimes(data.actionIndex, data.recordIndex,oldContent);
                        } else if (text_view instanceof VolumeTextView) {
                            modifyActionRecordVolume(data.actionIndex, data.recordIndex,oldContent);
                        } else if (text_view instanceof MileageTextView) {
                            modifyActionRecordMileage(data.actionIndex, data.recordIndex,oldContent);
                        }
                    }

                    /**
                     * 加一组
                     */
                    @Override
                    public void onClickAddAGroup() {
                        // Duplicates the group of this field's record through
                        // copyAGroupActionRecord.
                        RecordChild childData = (RecordChild) view.getTag(R.id.record_view);
                        copyAGroupActionRecord(childData);
                    }

                    /**
                     * 一键修正
                     */
                    @Override
                    public void onClickModify() {
                        // Applies this field's value to all incomplete records of the same child
                        // action; the method is chosen by the class of the field bound to this
                        // listener.
                        RecordChild childData = (RecordChild) view.getTag(R.id.record_view);
                        if (textView instanceof TimeTextView) {
                            oneKeyModifyActionRecordTime(childData.actionIndex, childData.recordIndex);
                        } else if (textView instanceof TimesTextView) {
                            oneKeyModifyActionRecordTimes(childData.actionIndex, childData.recordIndex);
                        }  else if (textView instanceof VolumeTextView) {
                            oneKeyModifyActionRecordVolume(childData.actionIndex, childData.recordIndex);
                        } else if (textView instanceof MileageTextView) {
                            oneKeyModifyActionRecordMileage(childData.actionIndex, childData.recordIndex);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (mSoftKeyboardCmd == null) {
                            return;
                        }
                        mSoftKeyboardCmd.onError(msg);
                    }
                });
            }
        });
        // Reselect step, run on every bind: the live Record at this field's indexes is compared by
        // identity with mClickRecord, and the field by class name with mClickNumTextView.
        if (mClickRecord != null && mClickNumTextView != null) {
            List<ActionItem> actionList = getChildActionList();
            Record record = actionList.get(data.actionIndex).records.get(data.recordIndex);
            if (mClickRecord == record && textView.getClass().getName().equals(mClickNumTextView.getClass().getName())) {
                // With no typed input pending a normal click runs, highlighting the field and
                // opening the keyboard again.
                if (TextUtils.isEmpty(EditTextManger.query())){
                    clickView.callOnClick();
                }else {
                    // Otherwise the field is selected and stored in mRcv directly, and the plain
                    // tag is set only around callOnClick so the handler just reattaches the
                    // keyboard observer; clearing it right after lets later real taps take the
                    // full path.
                    clickView.setSelected(true);
                    mRcv.setTag(R.id.click_view, clickView);
                    clickView.setTag(true);
                    clickView.callOnClick();
                    clickView.setTag(null);
                }
            }
        }
    }

    /**
     * 处理子项视图点击监听器
     */
    private void handleChildItemViewClickListener(View view, int index, TextView textView) {
        // 高亮背景，清除背景
        handleChildItemViewBgClickListener(view, textView);
        // 开启软键盘
        if (view instanceof NoLayout) {
            return;
        }
        if (mSoftKeyboardCmd != null) {
            mSoftKeyboardCmd.openSoftKeyboard();
        }
    }

    /**
     * 处理子项视图背景点击监听器
     */
    private void handleChildItemViewBgClickListener(View view, TextView textView) {
        // Keeps one highlighted field across the outer list: the previous view in click_view is
        // deselected and its text loses the highlight.
        if (mRcv.getTag(R.id.click_view) != null) {
            View view_ = (View) mRcv.getTag(R.id.click_view);
            view_.setSelected(false);
            removeChildItemTextViewBgClickListener();
        }
        // This view and its text view become the new selection in mRcv's tags, then the text gets
        // the highlight.
        view.setSelected(true);
        mRcv.setTag(R.id.click_view, view);
        mRcv.setTag(R.id.click_text_view, textView);
        addChildItemTextViewBgClickListener(textView);
    }

    /**
     * 移除子项文本视图背景点击监听器
     */
    private void removeChildItemTextViewBgClickListener() {
        // Nothing to restore when no text view was selected before or its text is empty.
        if (mRcv.getTag(R.id.click_text_view) == null) {
            return;
        }
        TextView textView = (TextView) mRcv.getTag(R.id.click_text_view);
        if (TextUtils.isEmpty(textView.getText())) {
            return;
        }
        // Setting the text back as a plain String drops any spans, which removes the background
        // added by addChildItemTextViewBgClickListener.
        textView.setText(textView.getText().toString());
    }

    /**
     * 添加子项文本视图背景点击监听器
     */
    private void addChildItemTextViewBgClickListener(TextView textView) {
        // Only the four numeric field classes are highlighted, and only when they hold text.
        if (textView instanceof VolumeTextView
                || textView instanceof TimesTextView
                || textView instanceof TimeTextView
                || textView instanceof MileageTextView) {
            String content = textView.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Text is replaced by the styled text from EditTextManger; clean() afterwards makes
            // the next key replace the value instead of appending, see onNumber.
            textView.setText(EditTextManger.getTextFontBackgroundColor(content));
            EditTextManger.clean();
        }
    }

    protected void refreshCountDetail() {
        // Writes getCountDetail's total, or completed/total during training, into btnCountDetail.
        mViewBinding.btnCountDetail.setText(ValueUtil.toString(getCountDetail()));
    }

    /**
     * 组数
     */
    protected int getItemCount() {
        // Largest records list among child actions; null lists are skipped and no children give 0.
        // Example: children with 3, 1 and null records give 3.
        List<ActionItem> actionList = getChildActionList();
        int maxCount = 0;
        for (int i = 0, len = actionList.size(); i < len; i++) {
            ActionItem action = actionList.get(i);
            if (action.records == null) {
                continue;
            }
            maxCount = Math.max(maxCount, action.records.size());
        }
        return maxCount;
    }
    /**
     * 第1个子动作的完成组数
     */
    protected int getCompleteRecordCount(){
        // Only the first child action is counted. It needs a non-empty child list. A null records
        // list counts as 0. The caller at 236 runs this only after both the empty-list and zero-groups
        // checks.
        ActionItem childList = getChildActionList().get(0);
        List<Record> records = childList.records;
        int count = 0;
        if (records == null) {
            return count;
        }
        for (int i = 0, len = records.size(); i < len; i++) {
            Record record = records.get(i);
              // AEROBIC, TIME and STRETCH count records with a non-empty trainingTime; TABATA
              // counts records whose repeatTimes equals completeTimes, both non-empty, such as "4"
              // and "4"; every other type uses isComplete.
              if (RecordType.AEROBIC == childList.recordType ||
                    RecordType.TIME == childList.recordType ||
                    RecordType.STRETCH == childList.recordType) {
                if (!TextUtils.isEmpty(record.trainingTime)) {
                    count++;
                }
              }else if (RecordType.TABATA == childList.recordType) {
                  if (!TextUtils.isEmpty(record.repeatTimes) && !TextUtils.isEmpty(record.completeTimes)){
                      if (record.repeatTimes.equals(record.completeTimes)){
                          count++;
                      }
                  }
              }else if (record.isComplete) {
            count++;
        }
          }
         return count;
    }

    /**
     * 总量
     * 开始训练时为 完成/总量
     */
    protected String getCountDetail() {
        // Each record's capacity is summed after ActionUtil.countCapacity is called with the
        // record type and record. With no child actions or records the result stays "0".
        String countDetail = String.format("%s", 0);
        List<ActionItem> actionItemList = getChildActionList();
        int size = actionItemList.size();
        int countC = 0;
        int countT = 0;
        for (int i = 0; i < size; i++) {
            ActionItem actionItem = actionItemList.get(i);
            // A started child action with no records still switches the result to
            // "completed/total" with the sums so far.
            if (actionItem.isStartTraining) {
                countDetail = String.format("%s/%s", countC, countT);
            }
            List<Record> records = actionItem.records;
            if (records == null) {
                continue;
            }
            for (int j = 0, len = records.size(); j < len; j++) {
                Record record = records.get(j);
                ActionUtil.countCapacity(actionItem.recordType, record);
                countT += record.capacity;
                // The string is rewritten per record, so the last record processed picks the
                // format. Example: capacities 100 and 50 with the first complete during training
                // give "100/150"; without training, "150".
                if (actionItem.isStartTraining) {
                    if (record.isComplete) {
                        countC += record.capacity;
                    }
                    countDetail = String.format("%s/%s", countC, countT);
                } else {
                    countDetail = String.format("%s", countT);
                }
            }
        }
        return countDetail;
    }

    /**
     * 刷新单项-记录项视图
     */
    private List<RecordParent> refreshRecordItemView() {
        // Rebuilds the groups from mData and pushes them into mActionItemAdapter, so every row is
        // rebound from fresh snapshots; needs showItemView to have assigned the adapter.
        List<RecordParent> recordParentData = getRecordParent();
        if (recordParentData.isEmpty()) {
           recordParentData = new LinkedList<>();
        }
        mActionItemAdapter.updateItems(recordParentData);
        refreshCountDetail();
        return recordParentData;
    }


    /**
     * 添加-单项-记录项视图
     */
    private void addNewRecordItemView() {
        // Used when no group exists: adds one blank record per child action, then refreshes and
        // reports the new indexes as ADD. Each child action's records list must be non-null.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        for (int i = 0, size = actionList.size(); i < size; i++) {
            ActionItem action = actionList.get(i);
            Record record =  new Record();
            record.note =null;
            record.isComplete = false;
            record.setType = SetType.SERIAL.code;
                // Defaults by type: "kg" for POWER, ASSIST and AGGRAVATE, the KM unit name for
                // AEROBIC, clockwise timing and an interval of "60" for TIME and STRETCH; other
                // types get no extra defaults.
                switch (action.recordType) {
                    case POWER:
                    case ASSIST:
                    case AGGRAVATE:
                        record.unit = "kg";
                        break;
                    case AEROBIC:
                        record.unit = MileageUnitType.KM.name;
                        break;
                    case TIME:
                    case STRETCH:
                        record.timingType = TimingType.CLOCKWISE.code;
                        record.intervalTime = String.format("%s", 60);
                        break;
                }
            action.records.add(record);
            actionIndexList.add(i);
            // The new record is last, so its index is size - 1; an empty list yields index 0.
            recordIndexList.add(action.records.size() - 1);
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.ADD);
    }

    protected void addRecordItemView() {
        // Adds one group; without any group it falls back to addNewRecordItemView.
        if (getRecordParent().isEmpty()){
            addNewRecordItemView();
            return;
        }
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> ActionList = getChildActionList();
        for (int i = 0, size = ActionList.size(); i < size; i++) {
            // Each child action with records gets a copy of its own last record, so those actions
            // grow by one. Actions with no records are skipped.
            ActionItem actionItem = ActionList.get(i);
            if (actionItem.records == null || actionItem.records.isEmpty()) {
                continue;
            }
            // The last record of each child action is the template for the new one.
            Record record = actionItem.records.get(actionItem.records.size() - 1); // 复制最后一条记录
            // An empty id on a template ends the method at once: copies already appended stay, but
            // nothing is refreshed or reported.
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            // A JSON round trip through Converter gives a separate Record, so clearing note,
            // completion and trainingTime below leaves the template unchanged.
            Record newRecord = Converter.parseObject(Converter.toJSONString(record), Record.class);
            newRecord.note = null;
            newRecord.isComplete = false;
            newRecord.trainingTime = null;
             actionItem.records.add(newRecord); // 直接添加，并往后排
            actionIndexList.add(i);
            recordIndexList.add(actionItem.records.size() - 1);
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.ADD);
    }

    /**
     * 同步-记录项备注
     */
    private void modifyActionRecordNote(RecordParent data,String note) {
        // Writes one note to every record in the group, then rebuilds the list and reports the
        // indexes as UPDATE.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        List<RecordChild> list = data.recordChildList;
        for (int i = 0, size = list.size(); i < size; i++) {
            RecordChild childData = list.get(i);
             Record record = actionList.get(childData.actionIndex).records.get(childData.recordIndex);
            // The first record with an empty id stops the method without refresh or report; notes
            // already written stay.
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            record.note = note;
            actionIndexList.add(childData.actionIndex);
            recordIndexList.add(childData.recordIndex);
        }
        refreshRecordItemView();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }


    /**
     * 复制-动作记录(一组) - 对应子记录
     */
    private void copyAGroupActionRecord(RecordChild data) {
        // Copies are made by a JSON round trip with note, completion and trainingTime cleared, as
        // in addRecordItemView. Example: recordIndex 1 with children holding 3 and 1 records
        // copies only the first child's record, to index 3.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        for (int i = 0, size = actionList.size(); i < size; i++) {
            ActionItem action = actionList.get(i);
            // data.recordIndex is used for every child action. Actions with no record at that
            // index are skipped. The copy is appended at the end, not inserted after the source.
            if (action.records == null || data.recordIndex >= action.records.size()) {
                continue;
            }
            Record record = action.records.get(data.recordIndex);
            // An empty id stops the method without refresh or report; copies made before it stay.
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            Record newRecord = Converter.parseObject(Converter.toJSONString(record), Record.class);
            newRecord.note = null;
            newRecord.isComplete = false;
            newRecord.trainingTime = null;
            action.records.add(newRecord); // 直接添加，并往后排
            actionIndexList.add(i);
            recordIndexList.add(action.records.size() - 1);
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.ADD);
    }
    /**
     * 删除-动作记录(一组) - 对应父记录
     * 先通知回调，再移除本地记录
     */
    private void deleteActionRecord(RecordParent data) {
        // First pass only checks that every record of the group has an id and collects the
        // indexes; an empty id stops everything before any removal.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        List<RecordChild> list = data.recordChildList;
        for (int i = 0, size = list.size(); i < size; i++) {
           RecordChild childData = list.get(i);
           Record record = actionList.get(childData.actionIndex).records.get(childData.recordIndex);
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            actionIndexList.add(childData.actionIndex);
            recordIndexList.add(childData.recordIndex);
        }
        // Without mCallback nothing is removed, since the DELETE report has to go out before the
        // records change.
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.DELETE);
        // Each RecordChild of a group belongs to a different child action, so removing one index
        // per action never shifts another removal's index.
        for (int i = 0, size = list.size(); i < size; i++) {
            RecordChild childData = list.get(i);
            Record record = actionList.get(childData.actionIndex).records.get(childData.recordIndex);
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
             // remove is called with an int index, so it removes by position, not by value.
             actionList.get(childData.actionIndex).records.remove(childData.recordIndex);
        }
        // Afterwards the list, group count and progress are refreshed and onActionCapacity is
        // called.
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        mCallback.onActionCapacity();
    }

    /**
     * 修改-记录项(负重)
     */
    private void modifyActionRecordVolume(int actionIndex, int recordIndex, String volume) {
        // Stores typed volume text into the record, saves the record id with EditTextManger so
        // later keys append, and refreshes the total, count and progress. The list is not rebuilt,
        // so the row being typed into is not rebound. Reports UPDATE.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
         List<ActionItem> actionList = getChildActionList();
        Record record = actionList.get(actionIndex).records.get(recordIndex);
        if (TextUtils.isEmpty(record.id)) {
            return;
        }
        //缓存上一次输入的id
        EditTextManger.save(record.id);
        record.volume = volume;
        actionIndexList.add(actionIndex);
        recordIndexList.add(recordIndex);
        refreshCountDetail();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }
    /**
     * 同列(所有未完成状态)一键修正-记录项(负重)
     */
    private void oneKeyModifyActionRecordVolume(int actionIndex, int recordIndex) {
        // One-key modify: the chosen record's volume goes to that record and to every incomplete
        // record of the same child action. Example: [20 complete, 25 chosen, 30 incomplete]
        // becomes [20, 25, 25].
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        List<Record> list = actionList.get(actionIndex).records;
        String volume = list.get(recordIndex).volume;
        for (int i = 0, size = list.size(); i < size; i++) {
            Record record = list.get(i);
            // The first record with an empty id stops the method without refresh or report; values
            // written before it stay.
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            if (list.get(recordIndex).id.equals(record.id) || !record.isComplete){
                record.volume = volume;
                actionIndexList.add(actionIndex);
                recordIndexList.add(i);
            }
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }


    /**
     * 修改-记录项(训练时间)
     */
    private void modifyActionRecordTime(int actionIndex, int recordIndex, String time) {
        // Same flow as modifyActionRecordVolume, writing trainingTime.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        Record record = actionList.get(actionIndex).records.get(recordIndex);
        if (TextUtils.isEmpty(record.id)) {
            return;
        }
        EditTextManger.save(record.id);
        record.trainingTime = time;
        actionIndexList.add(actionIndex);
        recordIndexList.add(recordIndex);

        refreshCountDetail();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }
    /**
     * 同列(所有未完成状态)一键修正-记录项(训练时间)
     */
    private void oneKeyModifyActionRecordTime(int actionIndex, int recordIndex) {
        // Same flow as oneKeyModifyActionRecordVolume, copying trainingTime of the chosen record
        // to it and to incomplete records of the same child action.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        List<Record> list = actionList.get(actionIndex).records;
        String time = list.get(recordIndex).trainingTime;
        for (int i = 0, size = list.size(); i < size; i++) {
            Record record = list.get(i);
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            if (list.get(recordIndex).id.equals(record.id) || !record.isComplete){
                record.trainingTime = time;
                actionIndexList.add(actionIndex);
                recordIndexList.add(i);
            }
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }

    /**
     * 修改-记录项(次数)
     */
    private void modifyActionRecordTimes(int actionIndex, int recordIndex, String times) {
        // Same flow as modifyActionRecordVolume, writing times.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        Record record = actionList.get(actionIndex).records.get(recordIndex);
        if (TextUtils.isEmpty(record.id)) {
            return;
        }
        EditTextManger.save(record.id);
        record.times = times;
        actionIndexList.add(actionIndex);
        recordIndexList.add(recordIndex);
        refreshCountDetail();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }

    /**
     * 同列(所有未完成状态)一键修正-记录项(次数)
     */
    private void oneKeyModifyActionRecordTimes(int actionIndex, int recordIndex) {
        // Same flow as oneKeyModifyActionRecordVolume, copying times.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        List<Record> list = actionList.get(actionIndex).records;
        String times = list.get(recordIndex).times;
        for (int i = 0, size = list.size(); i < size; i++) {
            Record record = list.get(i);
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            if (list.get(recordIndex).id.equals(record.id) || !record.isComplete){
                record.times = times;
                actionIndexList.add(actionIndex);
                recordIndexList.add(i);
            }
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }

    /**
     * 修改-记录项(里程/距离)
     */
    private void modifyActionRecordMileage(int actionIndex, int recordIndex, String mileage) {
        // Same flow as modifyActionRecordVolume, writing mileage.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        Record record = actionList.get(actionIndex).records.get(recordIndex);
        if (TextUtils.isEmpty(record.id)) {
            return;
        }
        EditTextManger.save(record.id);
        record.mileage = mileage;
        actionIndexList.add(actionIndex);
        recordIndexList.add(recordIndex);
        refreshCountDetail();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }

    /**
     * 同列(所有未完成状态)一键修正-记录项(里程/距离)
     */
    private void oneKeyModifyActionRecordMileage(int actionIndex, int recordIndex) {
        // Same flow as oneKeyModifyActionRecordVolume, copying mileage.
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        List<ActionItem> actionList = getChildActionList();
        List<Record> list = actionList.get(actionIndex).records;
        String mileage = list.get(recordIndex).mileage;
        for (int i = 0, size = list.size(); i < size; i++) {
            Record record = list.get(i);
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            if (list.get(recordIndex).id.equals(record.id) || !record.isComplete){
                record.mileage = mileage;
                actionIndexList.add(actionIndex);
                recordIndexList.add(i);
            }
        }
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }

    /**
     * 同组一键修正-动作完成
     */
    private void oneKeyModifyActionRecordComplete(RecordParent data) {
        List<Integer> actionIndexList = new LinkedList<>();
        List<Integer> recordIndexList = new LinkedList<>();
        // The group's completion is flipped first, then copied to every RecordChild and matching
        // Record; for example an incomplete group of two child records becomes complete in both.
        data.isComplete = !data.isComplete;
        List<ActionItem> actionList = getChildActionList();
        List<RecordChild> list = data.recordChildList;

        for (int i = 0, size = list.size(); i < size; i++) {
             RecordChild childData = list.get(i);
            childData.isComplete = data.isComplete;
            Record record = actionList.get(childData.actionIndex).records.get(childData.recordIndex);
            // The first record with an empty id stops the method without refresh or report;
            // records flipped before it stay flipped.
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
             record.isComplete = data.isComplete;
            actionIndexList.add(childData.actionIndex);
            recordIndexList.add(childData.recordIndex);
        }
        // Rebuilding the list redraws the checkbox, number style and progress from the new state.
        refreshRecordItemView();
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(actionIndexList, recordIndexList, EventType.UPDATE);
    }



    private List<ActionItem> getChildActionList() {
        // Returns the live childList so callers can change records in place; when mData,
        // actionItem or childList is missing or empty, a new empty list is returned, so callers
        // never get null.
        if (mData == null) {
            return new LinkedList<>();
        }
        if (mData.actionItem == null) {
            return new LinkedList<>();
        }
        List<ActionItem> childList = mData.actionItem.childList;
        if (childList == null || childList.isEmpty()) {
            return new LinkedList<>();
        }
        return childList;
    }

    private List<RcvMap<String, Object>> getImgList() {
        // One image entry per child action, in child order: name as key, actionImage as value.
        List<ActionItem> childList = getChildActionList();
        List<RcvMap<String, Object>> imgList = new LinkedList<>();
        for (int i = 0, len = childList.size(); i < len; i++) {
            RcvMap<String, Object> img = new RcvMap<>();
            img.setKey(childList.get(i).actionName);
            img.setValue(childList.get(i).actionImage);
            imgList.add(img);
        }
        return imgList;
    }

    /**
     * Turns the records into groups. Example: child A with 3 records and child B with 2 give 3
     * groups; groups 1 and 2 hold two RecordChild each, group 3 only A's.
     */
    private List<RecordParent> getRecordParent() {
        if (mData == null) {
            return new LinkedList<>();
        }
        if (mData.actionItem == null) {
            return new LinkedList<>();
        }
        List<ActionItem> childActionList = getChildActionList();
        int childActionListSize = childActionList.size();
        List<List<RecordChild>> allChildGroupList = new LinkedList<>();
        int maxChildrenCount = 0;

        boolean isStartTrain = false;

        for (int i = 0; i < childActionListSize; i++) {
            ActionItem action = childActionList.get(i);
            // 默认一个子项,一组数据具备一个开始状态
            isStartTrain = action.isStartTraining;
            // 准备子数据
            Object childActionImg = action.actionImage;
            String childActionName = action.actionName;
            // 组装子数据
            List<RecordChild> childGroupList = new LinkedList<>();
            if (action.records != null) {
                maxChildrenCount = Math.max(maxChildrenCount, action.records.size());
                for (int j = 0; j < action.records.size(); j++) {
                    Record record = action.records.get(j);
                    // Each RecordChild copies the record's fields and keeps actionIndex and
                    // recordIndex pointing back into mData.
                    RecordChild recordChild = new RecordChild();
                    recordChild.actionIndex = i;
                    recordChild.recordIndex = j;
                    recordChild.actionUrl = childActionImg;
                    recordChild.actionName = childActionName;
                    recordChild.id = record.id;
                    recordChild.volume = record.volume;
                    recordChild.unit = record.unit;
                    recordChild.times = record.times;
                    recordChild.minTimes = record.minTimes;
                    recordChild.maxTime = record.maxTime;
                    recordChild.RPEVal = record.RPEVal;
                    recordChild.note = record.note;
                    recordChild.isComplete = record.isComplete;
                    recordChild.timingType = record.timingType;
                    recordChild.repeatTimes = record.repeatTimes;
                    recordChild.completeTimes = record.completeTimes;
                    recordChild.prepareTime = record.prepareTime;
                    recordChild.trainingTime = record.trainingTime;
                    recordChild.intervalTime = record.intervalTime;
                    recordChild.mileage = record.mileage;
                    // recordType comes from the child action, not the record, and decides which
                    // field container the child row shows.
                    recordChild.recordType = action.recordType;
                    childGroupList.add(recordChild);
                }
            }
            allChildGroupList.add(childGroupList);
        }
        List<RecordParent> parentGroupList = new LinkedList<>(); // 组(对应子项)
        // maxChildrenCount is the longest records list, so shorter child actions simply have no
        // entry in the later groups.
        for (int i = 0; i < maxChildrenCount; i++) {
            RecordParent parentGroup = new RecordParent();
            parentGroup.isStartTraining = isStartTrain;
            parentGroup.recordChildList = new LinkedList<>(); // 动作多列(子项)
            for (List<RecordChild> allBrotherGroup : allChildGroupList) {
                if ((allBrotherGroup.size() - 1) >= i) {
                    RecordChild child = allBrotherGroup.get(i);
                    // The group's note and completion come from the last child action in it that
                    // has a record at this index.
                    parentGroup.note = child.note;
                    parentGroup.isComplete = child.isComplete;
                    parentGroup.recordChildList.add(child);
                }
            }
            if (!parentGroup.recordChildList.isEmpty()) {
                parentGroupList.add(parentGroup);
            }
        }
        return parentGroupList;
    }
}
