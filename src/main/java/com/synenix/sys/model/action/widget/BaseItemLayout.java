/*
 * Drives one expandable RecyclerView row for a training action held in an ActionMutable, whose
 * actionItem carries a list of records (the sets) of subclass type T. The constructor inflates
 * LayoutItemActionBinding, wires the header, menu, note, add-set and history clicks, fills the
 * header from the data, then calls onCreateView. Tapping the header either expands the row, with
 * showItemView building child rows typed by V, or folds it, clearing those rows. Adding, updating
 * and deleting sets all go through the *RecordItemView methods. These change
 * mData.actionItem.records in place, refresh the totals and report to the optional RcvResultEvent
 * with the row's adapter position and the set index.
 */
package com.synenix.sys.model.action.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.library.http.utils.TypeUtil;
import com.app.library.listener.ICallback;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Aerobics;
import com.synenix.sys.api.bean.Note;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.RecordReduce;
import com.synenix.sys.api.enums.MenuType;
import com.synenix.sys.api.enums.MileageUnitType;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.api.enums.TimingType;
import com.synenix.sys.api.enums.WeightUnitType;
import com.synenix.sys.api.manager.BodyManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.comm.utils.WeightUnitUtil;
import com.synenix.sys.databinding.LayoutItemActionBinding;
import com.synenix.sys.model.action.activity.ActionDetailsActivity;
import com.synenix.sys.model.action.widget.listener.ChangeEvent;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;

import java.util.List;

/**
 * Subclasses fix V, the per-set row binding, which createViewBinding inflates through reflection,
 * and T, the concrete Record kind stored in actionItem.records.
 */
public abstract class BaseItemLayout<V extends ViewBinding, T extends Record> extends BaseDialogLayout {
    protected final RecyclerView mRcv;
    /**
     * Row data shared with the caller; every edit here changes this object in place, and the same
     * object is handed back in each callback.
     */
    protected final ActionMutable mData;
    /**
     * Adapter position captured at construction and sent unchanged in every callback as the row
     * index.
     */
    protected final int mPosition;
    protected final LayoutItemActionBinding mViewBinding;
    protected SoftKeyboardCmd mSoftKeyboardCmd;
    /**
     * May be null; every notification path checks it first and does nothing when it is absent.
     */
    private final RcvResultEvent<ActionMutable> mCallback;

    public BaseItemLayout(RecyclerView rcv, ActionMutable data, int position, RcvResultEvent<ActionMutable> callback, SoftKeyboardCmd softKeyboardCmd) {
        super(rcv.getContext());
        mRcv = rcv;
        mData = data;
        mPosition = position;
        mCallback = callback;
        mSoftKeyboardCmd = softKeyboardCmd;
        // Inflated with attachToParent false and then added by hand, so the row's root becomes
        // this layout's only child.
        mViewBinding = LayoutItemActionBinding.inflate(mInflater, this, false);
        addView(mViewBinding.getRoot());

        // 视图清单点击，可以展开/折叠；
        RxView.addClick(mViewBinding.layItemView, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The child container's visibility is the row's expanded/folded state: GONE means
                // folded, so the tap expands, otherwise it folds.
                if (View.GONE == mViewBinding.layItemContainer.getVisibility()) {
                    sendLayoutEvent();
                    registerLayoutEvent();
                    onExpandLayout();
                } else {
                    unRegisterLayoutEvent();
                    onFoldLayout();
                }
            }
        });

        // 清单中的功能点击事件；
        RxView.addClick(mViewBinding.tvFunction, new RxIAction() {
            @Override
            public void onClick(View view) {
                onClickItemViewFunction(view);
            }
        });

        // 清单中的备注点击事件；
        RxView.addClick(mViewBinding.layNote, new RxIAction() {
            @Override
            public void onClick(View view) {
                onClickItemViewNote();
            }
        });

        // 增加一组；
        RxView.addClick(mViewBinding.btnAddAGroup, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Passes the index of the last existing set, or -1 when there are no records,
                // leaving it to the subclass to decide how the new set is placed and built.
                addItemView(mViewBinding.layItemContainer, getRecordCount() - 1, EventType.ADD);
            }
        });

        // 动作历史 Button；
        RxView.addClick(mViewBinding.btnActionHistory, new RxIAction() {
            @Override
            public void onClick(View view) {
                onClickItemViewHistory();
            }
        });

        // Header views are filled from the data before onCreateView runs, so a subclass finds the
        // name, image, weight, set count and progress already set.
        refreshItemView();
        refreshCountDetail();
        refreshBodyWeight();
        refreshItemViewCount();
        refreshItemViewCompleteCount();

        onCreateView(mViewBinding);
    }

    /**
     * 展开布局；
     */
    @Override
    protected void onExpandLayout() {
        // Collapsed-only views such as the set count and progress bar are hidden, and each
        // optional section is shown only when its isShow* check passes for the current record type
        // and data.
        mViewBinding.tvChildCount.setVisibility(GONE);
        mViewBinding.SegmentLine.setVisibility(GONE);
        mViewBinding.tvBodyWeight.setVisibility(isShowBodyWeight() ? VISIBLE : GONE);
        mViewBinding.layTip.setVisibility(isShowActionTip() ? VISIBLE : GONE);
        mViewBinding.layTimingType.setVisibility(isShowTimingType() ? VISIBLE : GONE);
        mViewBinding.layItemContainer.setVisibility(VISIBLE);
        mViewBinding.layNote.setVisibility(VISIBLE);
        mViewBinding.layBottomBox.setVisibility(VISIBLE);

        refreshItemViewAerobicAction();
        refreshItemViewNote();
        refreshActionTip();
        refreshBodyWeight();
        // Child rows are built here from the current records on each expansion, because folding
        // removes them all.
        showItemView(mViewBinding.layItemContainer);
        refreshTimingType();

        mViewBinding.getRoot().invalidate();
        mViewBinding.getRoot().requestLayout();
    }

    /**
     * 折叠布局；
     */
    @Override
    protected void onFoldLayout() {
        mViewBinding.tvChildCount.setVisibility(VISIBLE);
        mViewBinding.tvBodyWeight.setVisibility(GONE);
        mViewBinding.layTip.setVisibility(GONE);
        mViewBinding.layItemContainer.setVisibility(GONE);
        // Removing the child rows when folding means the next expansion rebuilds them from the
        // records, including any sets changed while the row was folded.
        mViewBinding.layItemContainer.removeAllViews();
        mViewBinding.layNote.setVisibility(GONE);
        mViewBinding.layAerobicAction.setVisibility(GONE);
        mViewBinding.layTimingType.setVisibility(GONE);
        mViewBinding.layBottomBox.setVisibility(GONE);

        // The collapsed summary is recomputed so the set count and progress bar reflect edits made
        // while expanded.
        refreshItemViewCount();
        refreshItemViewCompleteCount();
        hideItemView();

        mViewBinding.getRoot().invalidate();
        mViewBinding.getRoot().requestLayout();
    }

    /**
     * 清单中的功能点击事件；
     *
     * @param v 功能视图；
     */
    private void onClickItemViewFunction(View v) {
        // Each menu choice is handled in its own way: action details and replace/delete go to
        // another screen or to the callback, aerobics goes to the subclass, and sequence only
        // shows a hint, since reordering is done by long press.
        showMenuDialog(v, new ICallback<MenuType>() {
            @Override
            public void onCallback(MenuType type) {
                switch (type) {
                    case ACTION_DETAIL:
                        mContext.startActivity(ActionDetailsActivity.newIntent(mContext, mData.actionItem.id));
                        break;
                    case REPLACE_ACTION:
                        // A return here leaves only this menu callback, so with no listener the
                        // replace request is simply dropped.
                        if (mCallback == null) {
                            return;
                        }
                        mCallback.onReplaceItem(mData, mPosition);
                        break;
                    case INTERGROUP_AEROBICS:
                        setComponentsOfAerobic();
                        break;
                    case ACTION_SEQUENCE:
                        ToastUtil.showShortToast(getContext(), "请直接长按动作排序");
                        break;
                    case DELETE_ACTION:
                        if (mCallback == null) {
                            return;
                        }
                        mCallback.onDeleteItem(mData, mPosition);
                        break;
                }
            }
        }, true);
    }

    /**
     * 清单中的备注点击事件；
     */
    private void onClickItemViewNote() {
        // The dialog is seeded with the current top and training notes. On confirm both are
        // written back into actionItem and the note area is redrawn before the change is reported.
        if (null == mData.actionItem) {
            return;
        }

        showItemViewNoteDialog(new Note(mData.actionItem.topNote, mData.actionItem.trainingNote), new ICallback<Note>() {
            @Override
            public void onCallback(Note note) {
                // Checked again because the dialog callback runs later and actionItem could have
                // been cleared in the meantime.
                if (null == mData.actionItem) {
                    return;
                }

                mData.actionItem.topNote = note.topNote;
                mData.actionItem.trainingNote = note.trainingNote;

                refreshItemViewNote();

                if (null == mCallback) {
                    return;
                }
                mCallback.onModifyNote(mData, mPosition);
            }
        });
    }

    /**
     * 动作历史点击事件；
     */
    private void onClickItemViewHistory() {
        // Opens the same details screen as the menu's detail entry but with an extra argument of
        // 1; unlike the menu path it does not check actionItem for null.
        getContext().startActivity(ActionDetailsActivity.newIntent(getContext(), getActionItem().id, 1));
    }

    /**
     * 记录状态更变；
     *
     * @param type 状态类型；
     */
    protected void onRecordReduceEventType(EventType type) {
        // Forwarded only when the action has a records list and a listener exists; otherwise the
        // event is silently lost.
        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        if (mCallback == null) {
            return;
        }

        mCallback.onRecordReduceEventType(type);
    }

    /**
     * 信息接收冒泡；
     *
     * @param message 信息；
     */
    protected void onMessage(String message) {
        // Passes a message from a subclass row up to the listener, or drops it when no listener is
        // set.
        if (mCallback == null) {
            return;
        }

        mCallback.onMessage(message);
    }

    /**
     * 更新动作视图；
     */
    protected void refreshItemView() {
        if (null == mData.actionItem) {
            return;
        }

        // 动作
        mViewBinding.tvName.setText(ValueUtil.toString(mData.actionItem.actionName));

        // 图片
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
        // Image source order: a String path is expanded through APIStore.buildImgPath and shown
        // animated when it ends in .gif. A non-String value goes to Glide as it is. With no image,
        // a drawable built from the action name is used, or the error image when the name is empty
        // too.
        if (null != mData.actionItem.actionImage) {
            if (mData.actionItem.actionImage instanceof String) {
                String path = (String) APIStore.buildImgPath(mData.actionItem.actionImage);
                if (null != path && path.endsWith(".gif")) {
                    GlideUtils.with(mViewBinding.ivUrl).displayImageToGif(mViewBinding.ivUrl, path, options);
                } else {
                    GlideUtils.with(mViewBinding.ivUrl).displayImage(mViewBinding.ivUrl, path, options);
                }
            } else {
                GlideUtils.with(mViewBinding.ivUrl).displayImage(mViewBinding.ivUrl, mData.actionItem.actionImage, options);
            }
        } else {
            if (TextUtils.isEmpty(mData.actionItem.actionName)) {
                GlideUtils.with(mViewBinding.ivUrl).displayImage(mViewBinding.ivUrl, R.mipmap.comm_err_simple_img, options);
            } else {
                mViewBinding.ivUrl.setImageDrawable(DrawableUtil.getDrawable(mData.actionItem.actionName));
            }
        }
    }

    /**
     * 更新体重；
     */
    protected void refreshBodyWeight() {
        // Only ASSIST actions show the body-weight line. Tapping it opens an editor seeded with
        // the stored weight, and the chosen value is saved through BodyManager.
        if (isShowBodyWeight()) {
            String bodyWeightFormat = String.format("当前体重：%skg", NumberUtil.format(Double.valueOf(ValueUtil.toDouble(BodyManager.query().weight)), NumberUtil.PATTERN_DECIMAL_1));
            mViewBinding.tvBodyWeight.setText(bodyWeightFormat);
            RxView.addClick(mViewBinding.tvBodyWeight, new RxIAction() {
                @Override
                public void onClick(View view) {
                    String weightFormat = NumberUtil.format(ValueUtil.toDouble(BodyManager.query().weight), NumberUtil.PATTERN_DECIMAL_1);
                    showWeightDialog(weightFormat, new ICallback<String>() {
                        @Override
                        public void onCallback(String weight) {
                            BodyManager.Body body = BodyManager.query();
                            body.weight = weight;
                            BodyManager.save(body);
                            String bodyWeightFormat = String.format("当前体重：%skg",
                                    NumberUtil.format(Double.valueOf(ValueUtil.toDouble(body.weight)), NumberUtil.PATTERN_DECIMAL_1));
                            mViewBinding.tvBodyWeight.setText(bodyWeightFormat);

                            // After saving, child rows and the count detail are rebuilt so
                            // anything they derive from the body weight is redrawn with the new
                            // value.
                            refreshChildItemView();
                            refreshCountDetail();
                        }
                    });
                }
            });
        }
    }

    /**
     * 更新计时类型；
     */
    protected void refreshTimingType() {
        // Only TIME and STRETCH actions have a timing choice, and the first record acts as the
        // source for the whole group's timing type and countdown length.
        if (!isShowTimingType()) {
            return;
        }

        // With no records the section is hidden and nothing is bound, which is why record below
        // can be read without a null check.
        mViewBinding.layTimingType.setVisibility(getRecord(0) == null ? GONE : VISIBLE);
        if (View.GONE == mViewBinding.layTimingType.getVisibility()) {
            return;
        }

        final T record = getRecord(0);
        mViewBinding.radioGroup.check(record.timingType == TimingType.CLOCKWISE.code ? R.id.radClockwise : R.id.radEastern);
        // The countdown label shows record 0's interval as whole seconds, e.g. an interval of 30
        // reads 倒计时(30s).
        String clockTimeText = String.format("倒计时(%ss)", ValueUtil.toLong(record.intervalTime));
        mViewBinding.radEastern.setText(clockTimeText);
        mViewBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radClockwise:
                        changeTimingType(TimingType.CLOCKWISE);
                        if (getRecord(0) == null) {
                            return;
                        }
                        mViewBinding.btnSetTime.setVisibility(GONE);
                        break;
                    case R.id.radEastern:
                        changeTimingType(TimingType.EASTERN);
                        if (getRecord(0) == null) {
                            return;
                        }
                        mViewBinding.btnSetTime.setVisibility(VISIBLE);
                        break;
                }
            }


            // Writes the new type onto every record object first and only then calls
            // updateRecordItemView. A record without an id still gets the new type, but
            // updateRecord rejects it, so no UPDATE event or count refresh is sent for it.
            private void changeTimingType(TimingType type) {
                List<T> list = getRecordList();
                if (null == list || list.isEmpty()) {
                    return;
                }

                final int size = list.size();
                for (int i = 0; i < size; i++) {
                    T rec = list.get(i);
                    rec.timingType = type.code;
                    updateRecordItemView(i, getRecord(i));
                }
            }
        });
        // The set-time button is only offered in countdown mode, matching the state the radio
        // group was just given.
        mViewBinding.btnSetTime.setVisibility(record.timingType == TimingType.CLOCKWISE.code ? GONE : VISIBLE);

        RxView.addClick(mViewBinding.btnSetTime, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The dialog starts from the interval of the record 0 captured when this section
                // was bound, not from a value re-read at click time.
                showClockTimeSecondsDialog(record.intervalTime, new ICallback<String>() {
                    @Override
                    public void onCallback(String strSecond) {
                        notifyChange(strSecond);
                        String clockTimeText = String.format("倒计时(%ss)", ValueUtil.toLong(strSecond));
                        mViewBinding.radEastern.setText(clockTimeText);
                    }

                    // Applies the chosen seconds to every record and reports each one as updated,
                    // so a group of n saved sets produces n UPDATE callbacks.
                    private void notifyChange(String second) {
                        List<T> list = getRecordList();
                        if (null == list || list.isEmpty()) {
                            return;
                        }
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            Record rec = list.get(i);
                            rec.intervalTime = second;
                            updateRecordItemView(i, getRecord(i));
                        }
                    }
                });
            }
        });
    }


    /**
     * 更新动作提示；
     */
    private void refreshActionTip() {
        // The tip text is only set when one exists; its visibility is handled separately in
        // onExpandLayout and onFoldLayout.
        if (isShowActionTip()) {
            String actionTipFormat = String.format("温馨提示：%s", getActionTip());
            mViewBinding.tvActionTip.setText(actionTipFormat);
        }
    }

    /**
     * 更新计数详情；
     */
    protected void refreshCountDetail() {
        mViewBinding.btnCountDetail.setText(ValueUtil.toString(getCountDetail()));
    }

    /**
     * 更新动作记录总条数视图；
     */
    protected void refreshItemViewCount() {
        // getItemCount comes from the subclass, e.g. 4 gives the collapsed label 4组.
        mViewBinding.tvChildCount.setText(String.format("%s组", getItemCount()));
    }

    /**
     * 更新动作进度视图；
     */
    protected void refreshItemViewCompleteCount() {
        // Only drawn once training has started. With no items the bar gets a maximum of 1 and
        // progress 0, so it always keeps a non-zero maximum. With 4 items and 2 complete it shows
        // 2 of 4.
        if (getItemCount() == 0) {
            if (getActionItem().isStartTraining) {
                mViewBinding.SegmentLine.setVisibility(VISIBLE);
                mViewBinding.SegmentLine.setMaxProgress(1);
                mViewBinding.SegmentLine.setCurProgress(0);
            }
        } else {
            if (getActionItem().isStartTraining) {
                mViewBinding.SegmentLine.setVisibility(VISIBLE);
                mViewBinding.SegmentLine.setMaxProgress(getItemCount());
                mViewBinding.SegmentLine.setCurProgress(getCompleteRecordCount());
            }
        }
    }

    /**
     * 更新动作备注；
     */
    protected void refreshItemViewNote() {
        if (null == mData.actionItem) {
            return;
        }

        final String topNote = mData.actionItem.topNote;
        final String trainingNote = mData.actionItem.trainingNote;

        // The four cases cover whether each note is empty. Both present shows them in two colours
        // with a divider, one present shows only that one, and neither present puts a grey prompt
        // in the top-note slot so there is always something to tap.
        if (!TextUtils.isEmpty(topNote) && !TextUtils.isEmpty(trainingNote)) {
            mViewBinding.tvTopNote.setVisibility(VISIBLE);
            mViewBinding.vNoteLine.setVisibility(VISIBLE);
            mViewBinding.tvTrainingNote.setVisibility(VISIBLE);
            mViewBinding.tvTopNote.setTextColor(Color.parseColor("#FF6633"));
            mViewBinding.tvTrainingNote.setTextColor(Color.parseColor("#000000"));
            mViewBinding.tvTopNote.setText(topNote);
            mViewBinding.tvTrainingNote.setText(trainingNote);
        } else if (!TextUtils.isEmpty(topNote) && TextUtils.isEmpty(trainingNote)) {
            mViewBinding.tvTopNote.setVisibility(VISIBLE);
            mViewBinding.vNoteLine.setVisibility(GONE);
            mViewBinding.tvTrainingNote.setVisibility(GONE);
            mViewBinding.tvTopNote.setTextColor(Color.parseColor("#FF6633"));
            mViewBinding.tvTopNote.setText(topNote);
        } else if (TextUtils.isEmpty(topNote) && !TextUtils.isEmpty(trainingNote)) {
            mViewBinding.tvTopNote.setVisibility(GONE);
            mViewBinding.vNoteLine.setVisibility(GONE);
            mViewBinding.tvTrainingNote.setVisibility(VISIBLE);
            mViewBinding.tvTrainingNote.setTextColor(Color.parseColor("#000000"));
            mViewBinding.tvTrainingNote.setText(trainingNote);
        } else {
            mViewBinding.tvTopNote.setVisibility(VISIBLE);
            mViewBinding.vNoteLine.setVisibility(GONE);
            mViewBinding.tvTrainingNote.setVisibility(GONE);
            mViewBinding.tvTopNote.setTextColor(Color.parseColor("#999999"));
            mViewBinding.tvTopNote.setText("点击输入备注");
        }
    }

    /**
     * 更新组间有氧；
     */
    protected void refreshItemViewAerobicAction() {
        Aerobics aerobics = getAerobics();
        mViewBinding.layAerobicAction.setVisibility(aerobics == null ? GONE : VISIBLE);
        if (aerobics == null) {
            aerobics = new Aerobics();
        }

        if (View.VISIBLE == mViewBinding.layAerobicAction.getVisibility()) {
            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
            if (null != aerobics.actionUrl) {
                if (aerobics.actionUrl instanceof String) {
                    String path = (String) APIStore.buildImgPath(aerobics.actionUrl);
                    if (null != path && path.endsWith(".gif")) {
                        GlideUtils.with(mViewBinding.ivAerobicActionUrl).displayImageToGif(mViewBinding.ivAerobicActionUrl, path, options);
                    } else {
                        GlideUtils.with(mViewBinding.ivAerobicActionUrl).displayImage(mViewBinding.ivAerobicActionUrl, path, options);
                    }
                } else {
                    GlideUtils.with(mViewBinding.ivAerobicActionUrl).displayImage(mViewBinding.ivAerobicActionUrl, aerobics.actionUrl, options);
                }
            } else {
                if (TextUtils.isEmpty(aerobics.actionName)) {
                    GlideUtils.with(mViewBinding.ivAerobicActionUrl).displayImage(mViewBinding.ivAerobicActionUrl, R.mipmap.comm_err_simple_img, options);
                } else {
                    mViewBinding.ivAerobicActionUrl.setImageDrawable(DrawableUtil.getDrawable(aerobics.actionName));
                }
            }

            // The label joins name and seconds, with an empty duration shown as 0, e.g. name 跳绳
            // with no duration gives 跳绳(0s).
            String aerobicAction = String.format("%s(%ss)",
                    ValueUtil.toString(aerobics.actionName),
                    TextUtils.isEmpty(ValueUtil.toString(aerobics.duration)) ? "0" : ValueUtil.toString(aerobics.duration));
            mViewBinding.tvAerobicActionDetail.setText(aerobicAction);
            RxView.addClick(mViewBinding.tvAerobicActionDetail, new RxIAction() {
                @Override
                public void onClick(View view) {
                    setComponentsOfAerobic();
                }
            });
            RxView.addClick(mViewBinding.ivDeleteAerobicAction, new RxIAction() {
                @Override
                public void onClick(View view) {
                    // Removing goes through setAerobics(null), which clears the entry only when a
                    // listener exists. The refresh afterwards then hides the section or keeps it,
                    // based on what is actually stored.
                    setAerobics(null);
                    refreshItemViewAerobicAction();
                }
            });
        } else {
            // When hidden, the image, text and click listeners are reset so an earlier binding
            // leaves nothing active on these views.
            mViewBinding.ivAerobicActionUrl.setImageDrawable(null);
            mViewBinding.tvAerobicActionDetail.setText("");
            mViewBinding.tvAerobicActionDetail.setOnClickListener(null);
            mViewBinding.ivDeleteAerobicAction.setOnClickListener(null);
        }
    }

    /**
     * Counts the child rows currently in the container; this is zero after folding, since folding
     * removes them all.
     */
    protected int getChildItemViewCount() {
        return mViewBinding.layItemContainer.getChildCount();
    }

    /**
     * 刷新子视图；
     */
    protected void refreshChildItemView() {
        // Rebuilds the child rows from scratch by emptying the container before handing it to
        // showItemView.
        mViewBinding.layItemContainer.removeAllViews();
        showItemView(mViewBinding.layItemContainer);
    }

    /**
     * 设置组间有氧；
     */
    protected abstract void setComponentsOfAerobic();

    /**
     * 添加动作记录视图；
     *
     * @param container 父级容器；
     * @param index     当前视图索引；
     * @param notice    事件类型；
     */
    protected abstract void addItemView(LinearLayout container, int index, EventType notice);

    /**
     * 显示子视图；
     *
     * @param container 父级容器；
     */
    protected abstract void showItemView(LinearLayout container);

    /**
     * 隐藏子视图；
     */
    protected abstract void hideItemView();

    /**
     * @return 子项总数；
     */
    protected abstract int getItemCount();

    /**
     * @return 获取详情文本；
     */
    protected abstract String getCountDetail();

    /**
     * 初始化子视图；
     *
     * @param binding 视图绑定层；
     * @param isRefresh 是否刷新；
     */
    protected abstract void initInternalView(V binding, int isRefresh);

    /**
     * 视图创建之后；
     *
     * @param binding 视图绑定层；
     */
    protected abstract void onCreateView(LayoutItemActionBinding binding);

    /**
     * record触发计时事件；
     *
     * @param position 当前位置；
     * @param event    计时事件；
     */
    protected void onClockTimer(int position, ChangeEvent event) {
        // Like the other timer and complete forwards below, this passes both the row position and
        // the set index, and it is dropped when the action has no records list or no listener is
        // set.
        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        if (mCallback == null) {
            return;
        }
        mCallback.onClockTimer(mData, mPosition, position, event);
    }

    /**
     * record开始计时；
     *
     * @param position 当前位置；
     * @param event    计时事件；
     */
    protected void onStartTimer(int position, ChangeEvent event) {
        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        if (mCallback == null) {
            return;
        }
        mCallback.onStartTimer(mData, mPosition, position, event);
    }

    /**
     * 点击手动计时；
     *
     * @param position 当前位置；
     */
    protected void onManualTime(int position) {
        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        if (mCallback == null) {
            return;
        }
        mCallback.onManualTime(mData, mPosition, position);
    }

    /**
     * 点击重置计时；
     *
     * @param position 当前位置；
     */
    protected void onResetTime(int position) {
        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        if (mCallback == null) {
            return;
        }
        mCallback.onResetTime(mData, mPosition, position);
    }

    /**
     * 点击Record的完成按钮；
     *
     * @param position 当前位置；
     */
    protected void onClickComplete(int position) {
        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        if (mCallback == null) {
            return;
        }
        mCallback.onClickComplete(mData, mPosition, position);
    }

    /**
     * @return 获取record总条数
     */
    protected int getRecordCount() {
        // Gives 0 when there is no action or records list, so callers never need their own null
        // checks.
        if (null == mData.actionItem) {
            return 0;
        }

        if (null == mData.actionItem.records) {
            return 0;
        }

        return mData.actionItem.records.size();
    }

    /**
     * @return 是否显示动作提示
     */
    protected boolean isShowActionTip() {
        if (null == mData.actionItem) {
            return false;
        }

        return !TextUtils.isEmpty(getActionTip());
    }

    /**
     * @return 是否显示计时类型
     */
    protected boolean isShowTimingType() {
        if (null == mData.actionItem) {
            return false;
        }

        // Timing options apply only to TIME and STRETCH record types; any other type, including
        // null, gives false.
        return mData.actionItem.recordType == RecordType.TIME ||
                mData.actionItem.recordType == RecordType.STRETCH;
    }

    /**
     * @return 是否显示记录提示
     */
    protected boolean isShowRecordTip() {
        if (null == mData.actionItem) {
            return false;
        }

        return !TextUtils.isEmpty(getRecordTip());
    }

    /**
     * @return 是否显示体重提示
     */
    protected boolean isShowBodyWeight() {
        if (null == mData.actionItem) {
            return false;
        }

        if (null == mData.actionItem.recordType) {
            return false;
        }

        return mData.actionItem.recordType == RecordType.ASSIST;
    }

    /**
     * A null argument means removal: the listener is told first and only then is the entry
     * cleared, so without a listener the aerobics stays in place. A non-null argument replaces the
     * entry and is reported as a modification.
     */
    protected void setAerobics(Aerobics aerobics) {
        if (null == mData) {
            return;
        }

        if (null == mData.actionItem) {
            return;
        }

        if (null == aerobics) {
            if (null == mCallback) {
                return;
            }
            mCallback.onDeleteAerobics(mData, mPosition);
            mData.actionItem.aerobics = null;
        } else {
            // A replacement keeps the dailyActionId and dailyActionInfoId of the entry it
            // replaces, so the new object carries the same ids as the old one.
            if (null != getAerobics()) {
                // 保留原有的dailyActionId和dailyActionInfoId；
                aerobics.dailyActionId = getAerobics().dailyActionId;
                aerobics.dailyActionInfoId = getAerobics().dailyActionInfoId;
            }

            mData.actionItem.aerobics = aerobics;

            if (null == mCallback) {
                return;
            }
            mCallback.onModifyAerobics(mData, mPosition);
        }
    }

    protected Aerobics getAerobics() {
        if (null == mData) {
            return null;
        }

        if (null == mData.actionItem) {
            return null;
        }

        return mData.actionItem.aerobics;
    }

    protected String getActionTip() {
        if (null == mData.actionItem) {
            return null;
        }

        return ValueUtil.toString(mData.actionItem.actionTip);
    }

    protected String getRecordTip() {
        if (null == mData.actionItem) {
            return null;
        }

        return ValueUtil.toString(mData.actionItem.recordTip);
    }

    protected int getCompleteRecordCount() {
        if (null == mData) {
            return 0;
        }

        if (null == mData.actionItem) {
            return 0;
        }

        if (null == mData.actionItem.records) {
            return 0;
        }

        ActionItem data = mData.actionItem;
        // The records list is declared with Record elements and is cast to the subclass type T
        // without any check.
        List<T> records = (List<T>) (List) data.records;
        int count = 0;

        // How completion is counted depends on the action's record type. AEROBIC, TIME and STRETCH
        // sets count when trainingTime is above 0. TABATA sets count when repeatTimes and
        // completeTimes are both positive and equal, e.g. 3 of 3 counts and 2 of 3 does not. All
        // others use isComplete.
        for (T record : records) {
            // 有氧、时间、伸展按训练时长计算；TABATA按完成次数计算；其余按完成状态计算；
            if (RecordType.AEROBIC == data.recordType ||
                    RecordType.TIME == data.recordType ||
                    RecordType.STRETCH == data.recordType) {
                if (ValueUtil.toInteger(record.trainingTime) > 0) {
                    count++;
                }
            } else if (RecordType.TABATA == data.recordType) {
                if (ValueUtil.toInteger(record.repeatTimes) > 0 && ValueUtil.toInteger(record.completeTimes) > 0) {
                    if (record.repeatTimes.equals(record.completeTimes)) {
                        count++;
                    }
                }
            } else {
                if (record.isComplete) {
                    count++;
                }
            }
        }
        return count;
    }

    protected ActionItem getActionItem() {
        if (null == mData) {
            return null;
        }
        if (null == mData.actionItem) {
            return null;
        }
        return mData.actionItem;
    }

    /**
     * 添加action record 视图；
     *
     * @param position 添加的位置；
     * @param record   record对象；
     */
    protected void addRecordItemView(int position, T record) {
        // The records list is changed first. Only on success are the child rows and count detail
        // refreshed and ADD reported with the insertion index.
        if (addRecord(position, record) == null) {
            return;
        }

        refreshChildItemView();
        refreshCountDetail();
        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(mData, mPosition, position, EventType.ADD);
    }

    /**
     * 删除action record 视图；
     *
     * @param position record的位置；
     */
    protected void deleteRecordItemView(int position) {
        // Deletion needs an existing record with an id and a listener. The listener gets DELETE
        // while the record is still in the list, and only then is it removed, the views rebuilt
        // and onActionCapacity called.
        Record recordItem = getRecord(position);
        if (recordItem == null) {
            return;
        }

        if (null == recordItem.id) {
            return;
        }

        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(mData, mPosition, position, EventType.DELETE);

        deleteRecord(position);
        refreshChildItemView();
        refreshCountDetail();
        mCallback.onActionCapacity();
    }

    /**
     * 更新action record 视图；
     *
     * @param position 更新的位置；
     * @param record   record对象；
     */
    protected void updateRecordItemView(int position, T record) {
        // Only a successful replacement refreshes the count detail and reports UPDATE. Child rows
        // are not rebuilt here, so the caller's row keeps its own view.
        if (updateRecord(position, record) == null) {
            return;
        }

        refreshCountDetail();

        if (mCallback == null) {
            return;
        }
        mCallback.onRecordEventType(mData, mPosition, position, EventType.UPDATE);
    }

    /**
     * @return 获取record列表对象
     */
    protected List<T> getRecordList() {
        if (null == mData.actionItem) {
            return null;
        }

        if (null == mData.actionItem.records) {
            return null;
        }

        return (List<T>) (List) mData.actionItem.records;
    }

    /**
     * @param position 位置；
     * @return 获取record
     */
    protected T getRecord(int position) {
        // Indices past the end give null rather than throwing, e.g. with 3 records position 3
        // returns null.
        if (null == mData.actionItem) {
            return null;
        }

        if (null == mData.actionItem.records) {
            return null;
        }

        if (mData.actionItem.records.isEmpty()) {
            return null;
        }

        if (position > mData.actionItem.records.size() - 1) {
            return null;
        }

        return (T) mData.actionItem.records.get(position);
    }

    /**
     * 添加record对象；
     *
     * @param position 添加的位置；
     * @param record   record对象；
     */
    protected T addRecord(int position, T record) {
        if (null == mData.actionItem) {
            return null;
        }

        if (null == mData.actionItem.records) {
            return null;
        }

        // List.add accepts positions from 0 to size, where size appends, and throws for anything
        // outside that range; no id is needed for a new record.
        mData.actionItem.records.add(position, record);
        return record;
    }

    /**
     * 删除record对象；
     *
     * @param position 删除的位置；
     */
    protected T deleteRecord(int position) {
        if (null == mData.actionItem) {
            return null;
        }

        if (null == mData.actionItem.records) {
            return null;
        }

        if (mData.actionItem.records.isEmpty()) {
            return null;
        }

        if (position > mData.actionItem.records.size() - 1) {
            return null;
        }

        // Records without an id cannot be deleted, so this returns null and the list is left
        // unchanged.
        if (null == mData.actionItem.records.get(position).id) {
            return null;
        }

        Record record = mData.actionItem.records.get(position);
        mData.actionItem.records.remove(position);
        return (T) record;
    }

    /**
     * 更新record对象；
     *
     * @param position 更新的位置；
     * @param record   record对象；
     */
    protected T updateRecord(int position, T record) {
        if (null == mData.actionItem) {
            return null;
        }

        if (null == mData.actionItem.records) {
            return null;
        }

        if (position > mData.actionItem.records.size() - 1) {
            return null;
        }

        // As with deletion, only records that already have an id can be replaced.
        if (null == mData.actionItem.records.get(position).id) {
            return null;
        }

        mData.actionItem.records.set(position, record);
        return record;
    }

    /**
     * 更换重量单位；
     */
    protected void changeWeightUnit() {
        if (null == mData) {
            return;
        }

        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        ActionItem actionItem = mData.actionItem;
        List<Record> records = actionItem.records;
        final int size = records.size();

        for (int i = 0; i < size; i++) {
            Record record = records.get(i);
            // Each non-empty weight, on a set and on each of its reduce entries, is converted from
            // its current unit and then its unit name is flipped. KG becomes LBS, and any other
            // value, null included, becomes KG.
            if (!TextUtils.isEmpty(record.volume)) {
                record.volume = WeightUnitUtil.changeUnitVal(record.volume, record.unit);
                record.unit = WeightUnitType.KG.name.equals(record.unit) ? WeightUnitType.LBS.name : WeightUnitType.KG.name;
            }
            if (record.reduces != null) {
                int reduceSize = record.reduces.size();
                for (int j = 0; j < reduceSize; j++) {
                    RecordReduce reduce = record.reduces.get(j);
                    if (!TextUtils.isEmpty(reduce.volume)) {
                        reduce.volume = WeightUnitUtil.changeUnitVal(reduce.volume, reduce.unit);
                        reduce.unit = WeightUnitType.KG.name.equals(reduce.unit) ? WeightUnitType.LBS.name : WeightUnitType.KG.name;
                    }
                }
            }
        }
    }

    /**
     * 更换里程单位；
     */
    protected void changeMileageUnit() {
        if (null == mData) {
            return;
        }

        if (null == mData.actionItem) {
            return;
        }

        if (null == mData.actionItem.records) {
            return;
        }

        ActionItem actionItem = mData.actionItem;
        List<Record> records = actionItem.records;
        final int size = records.size();
        for (int i = 0; i < size; i++) {
            Record record = records.get(i);
            // Records with a non-empty mileage swap their unit name between KM and M; any unit
            // other than KM becomes KM.
            if (!TextUtils.isEmpty(record.mileage)) {
                record.unit = MileageUnitType.KM.name.equals(record.unit) ? MileageUnitType.M.name : MileageUnitType.KM.name;
            }
        }
    }

    /**
     * 获取动作视图ViewBinding；
     *
     * @return ViewBinding视图；
     */
    protected V createItemView() {
        // Any failure during reflective inflation is printed and turned into null, so callers must
        // handle a null binding.
        try {
            return createViewBinding();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private V createViewBinding() throws Exception {
        // Resolves the class at type-argument index 0 from the concrete subclass, which should be
        // V. It then calls that class's static inflate(LayoutInflater) method, the one generated
        // ViewBinding classes provide.
        Class<V> aClass = (Class<V>) TypeUtil.getClass(getClass(), 0);
        return (V) aClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, mInflater);
    }
}
