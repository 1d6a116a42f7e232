/*
 * Base vertical LinearLayout that other layouts extend to open action-editing dialogs and to
 * format training times. Each show method builds an anonymous pop, bottom or alert dialog on the
 * inherited mContext and fills the dialog's binding in onViewBinding. On confirm, most handlers
 * dismiss the dialog first and then hand the result to the caller's callback, so nothing is
 * returned directly. The intergroup aerobics dialog is the only one that keeps state: an adapter,
 * a ViewModel, an observer and the selected row index. Its list must exist before the ViewModel is
 * observed. The time helpers split millisecond or second counts into hours, minutes and seconds,
 * both for display and for prefilled fields.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.dialog.AbstractPopDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.listener.ICallback;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Aerobics;
import com.synenix.sys.api.bean.Note;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.enums.MenuType;
import com.synenix.sys.api.enums.NoType;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogActionAerobicsBinding;
import com.synenix.sys.databinding.DialogActionNoteBinding;
import com.synenix.sys.databinding.DialogItemSecondsBinding;
import com.synenix.sys.databinding.DialogItemTrainingTimeBinding;
import com.synenix.sys.databinding.DialogItemWeightBinding;
import com.synenix.sys.databinding.DialogMenuBinding;
import com.synenix.sys.databinding.DialogMenuItemBinding;
import com.synenix.sys.databinding.DialogMenuSequenceBinding;
import com.synenix.sys.databinding.DialogTotalTimeBinding;
import com.synenix.sys.databinding.RcvItemAerobicsBinding;
import com.synenix.sys.model.action.store.ActionAerobicsViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BaseDialogLayout extends BaseEventLayout {

    /**
     * Inflater taken from the inherited mContext, so it can only be built once super(context) has
     * run.
     */
    protected final LayoutInflater mInflater;

    public BaseDialogLayout(Context context) {
        super(context);
        // 初始化布局
        setLayoutStyle();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Children stack vertically; the layout takes the parent's full width and is only as tall as
     * its content.
     */
    private void setLayoutStyle() {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    // <editor-fold  defaultstate="collapsed" desc=" 菜单的创建 ">

    protected void showMenuDialog(View parentView, final ICallback<MenuType> callback, final boolean isContainsAerobics) {

        // Pops the action menu at parentView with showLeftUp. Each entry dismisses the popup
        // before reporting its MenuType, so the caller's handler runs with the popup already
        // closed. A null callback just closes the popup.
        final AbstractPopDialog<DialogMenuBinding> popDialog = new AbstractPopDialog<DialogMenuBinding>(mContext) {
            @Override
            protected void onViewBinding(final DialogMenuBinding viewBind) {
                // The aerobics entry and its divider are switched together. GONE rather than
                // INVISIBLE is used, so with isContainsAerobics false no blank row or stray line
                // is left in the menu.
                viewBind.tvIntergroupAerobics.setVisibility(isContainsAerobics ? View.VISIBLE : View.GONE);
                viewBind.vAerobicsLine.setVisibility(!isContainsAerobics ? View.GONE : View.VISIBLE);

                // 添加单击事件
                RxView.addClick(viewBind.tvActionDetail, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.ACTION_DETAIL);
                    }
                });
                RxView.addClick(viewBind.tvIntergroupAerobics, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.INTERGROUP_AEROBICS);
                    }
                });
                RxView.addClick(viewBind.tvActionSequence, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.ACTION_SEQUENCE);
                    }
                });
                RxView.addClick(viewBind.tvReplaceAction, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.REPLACE_ACTION);
                    }
                });
                RxView.addClick(viewBind.tvDeleteAction, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.DELETE_ACTION);
                    }
                });
            }
        };
        popDialog.showLeftUp(parentView);
    }

    protected void showItemMenuDialog(View parentView, final ICallback<MenuType> callback) {

        // Per-item menu with two choices, note and delete. Delete reports the same DELETE_ACTION
        // value as the action menu, so the value alone does not say which menu produced it.
        final AbstractPopDialog<DialogMenuItemBinding> popDialog = new AbstractPopDialog<DialogMenuItemBinding>(mContext) {
            @Override
            protected void onViewBinding(final DialogMenuItemBinding viewBind) {

                // 添加单击事件
                RxView.addClick(viewBind.tvNote, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.ACTION_NOTE);
                    }
                });
                RxView.addClick(viewBind.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(MenuType.DELETE_ACTION);
                    }
                });
            }
        };
        popDialog.showLeftUp(parentView);
    }

    protected void showSequenceMenuDialog(View parentView, final ICallback<NoType> callback) {

        // Set-type menu that reports a NoType (warm-up set, drop set or CLEAN). Unlike the other
        // two menus, it is anchored with showCenterUp.
        final AbstractPopDialog<DialogMenuSequenceBinding> popDialog = new AbstractPopDialog<DialogMenuSequenceBinding>(mContext) {
            @Override
            protected void onViewBinding(final DialogMenuSequenceBinding viewBind) {

                // 添加单击事件
                RxView.addClick(viewBind.tvWarmUpSet, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(NoType.WARMUP_SET);
                    }
                });
                RxView.addClick(viewBind.tvDropSet, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(NoType.DROP_SET);
                    }
                });
                RxView.addClick(viewBind.tvClean, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (callback == null) return;
                        callback.onCallback(NoType.CLEAN);
                    }
                });
            }
        };
        popDialog.showCenterUp(parentView);
    }

    // </editor-fold>


    // <editor-fold  defaultstate="collapsed" desc=" 训练笔记 ">

    protected void showItemViewNoteDialog(Note findNote, final ICallback<Note> callback) {
        // Bottom sheet for editing an item's training note. Back closes without reporting
        // anything. Save reports a new Note with the edited text as the second constructor
        // argument. The prefill reads findNote.trainingNote.
        AbstractBottomDialog<DialogActionNoteBinding> bottomDialog = new AbstractBottomDialog<DialogActionNoteBinding>(mContext, false) {

            @Override
            protected void onViewBinding(final DialogActionNoteBinding binding) {
                // 单击事件
                RxView.addClick(binding.ivBack, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden from the edit field before the sheet is
                        // dismissed, while that field is still on screen.
                        KeyboardUtil.hideKeyboard(binding.editTheNote);
                        dismissBottomDialog();
                    }
                });
                RxView.addClick(binding.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtil.hideKeyboard(binding.editTheNote);
                        // Dismissal happens before the null check, so save always closes the sheet
                        // even when no callback was given.
                        dismissBottomDialog();

                        if (callback == null) return;
                        // Empty text is still reported as a Note; the callback is not skipped for
                        // an empty field.
                        String theNote = ValueUtil.toString(binding.editTheNote.getText());
                        // 返回笔记对象
                        Note note = new Note("", theNote);
                        callback.onCallback(note);
                    }
                });
                // 输入框监听事件
                binding.editTheNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Refreshes the counter after every edit with the raw character length;
                        // for example, 37 typed characters show "37/100".
                        countCharNum(binding.tvTrainingNote, s);
                    }
                });

                // With no existing note, the field and counter keep their layout defaults.
                if (findNote == null) return;
                // 设置数据
                if (!TextUtils.isEmpty(findNote.trainingNote)) {
                    binding.editTheNote.setText(findNote.trainingNote);
                    countCharNum(binding.tvTrainingNote, binding.editTheNote.getText());
                }
            }
        };
        bottomDialog.showBottomDialog();
    }

    /**
     * Same sheet and layout as showItemViewNoteDialog, but it prefills from findNote.note instead
     * of trainingNote. Save reports a Note built with the one-argument constructor.
     */
    protected void showChildItemViewNoteDialog(Note findNote, final ICallback<Note> callback) {
        AbstractBottomDialog<DialogActionNoteBinding> bottomDialog = new AbstractBottomDialog<DialogActionNoteBinding>(mContext, false) {

            @Override
            protected void onViewBinding(final DialogActionNoteBinding binding) {
                // 单击事件
                RxView.addClick(binding.ivBack, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtil.hideKeyboard(binding.editTheNote);
                        dismissBottomDialog();
                    }
                });
                RxView.addClick(binding.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtil.hideKeyboard(binding.editTheNote);
                        dismissBottomDialog();

                        if (callback == null) return;
                        String theNote = ValueUtil.toString(binding.editTheNote.getText());
                        // 返回笔记对象
                        Note note = new Note(theNote);
                        callback.onCallback(note);
                    }
                });
                // 输入框监听事件
                binding.editTheNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        countCharNum(binding.tvTrainingNote, s);
                    }
                });

                if (findNote == null) return;
                // 设置数据
                if (!TextUtils.isEmpty(findNote.note)) {
                    binding.editTheNote.setText(findNote.note);
                    countCharNum(binding.tvTrainingNote, binding.editTheNote.getText());
                }
            }
        };
        bottomDialog.showBottomDialog();
    }

    // </editor-fold>


    // <editor-fold  defaultstate="collapsed" desc=" 组间有氧 ">

    protected void showComponentsOfAerobicDialog(Aerobics findAerobics, final ICallback<Aerobics> callback) {
        // Bottom sheet for picking one intergroup aerobics action from a five-column grid and
        // entering its duration. Save reports the chosen list item with its duration set, delete
        // reports null, and back reports nothing. All three detach the observer before closing.
        final AbstractBottomDialog<DialogActionAerobicsBinding> bottomDialog = new AbstractBottomDialog<DialogActionAerobicsBinding>(mContext, false) {
            // Created in initListView; the observer writes into it, so it must exist before any
            // list is delivered.
            private RcvAdapter<Aerobics, RcvHolder<RcvItemAerobicsBinding>> mAdapter;
            // Set in createViewModel and cleared to null by removeObserver. removeObserver is
            // called only on the paths that also dismiss the sheet, because after it the fields
            // can no longer be used.
            private ActionAerobicsViewModel mViewModel;
            // Adapter position of the selected row, or -1 for none. The observer sets it when
            // findAerobics matches, row clicks change it, and row deletes shift it. Save refuses
            // to proceed while it is -1.
            private int mSelectIndex = -1;
            private Observer<List<Aerobics>> mObserver;

            private void createViewModel(final DialogActionAerobicsBinding binding) {
                // The ViewModel is requested with mContext as ViewModelStoreOwner, and observe
                // uses it as LifecycleOwner. Repeated openings from the same owner therefore get
                // the same ActionAerobicsViewModel instance.
                mViewModel = new ViewModelProvider(BaseDialogLayout.this.mContext).get(ActionAerobicsViewModel.class);
                // 观察者
                mObserver = new Observer<List<Aerobics>>() {
                    @Override
                    public void onChanged(List<Aerobics> listData) {
                        // A null list is replaced by an empty one, so updateItems still runs and
                        // empties the grid.
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        // 遍历集合，显示选中的
                        if (findAerobics != null) {
                            for (int i = 0, size = listData.size(); i < size; i++) {
                                String actionName = ValueUtil.toString(listData.get(i).actionName);
                                if (actionName.equals(findAerobics.actionName)) {
                                    listData.get(i).isSelected = true;
                                    mSelectIndex = i;
                                    // The delete button is made visible here, once an existing
                                    // entry has been matched in the list.
                                    binding.btnDelete.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                        // Runs after the flags are set, so the grid binds with the selection mark
                        // already on.
                        mAdapter.updateItems(listData);
                    }
                };
            }

            // 移除观察者
            private void removeObserver() {
                // Removes this observer, then every observer registered under mContext on the same
                // source. The fields are cleared afterwards, so any later use of them in this
                // sheet would throw.
                mViewModel.observe().removeObserver(mObserver);
                mViewModel.observe().removeObservers(BaseDialogLayout.this.mContext);
                mObserver = null;
                mViewModel = null;
            }

            // 这里发起获取组间有氧数据
            private void observeObserver() {
                // Registers the observer under mContext's lifecycle, then asks the ViewModel to
                // load with postParams. The grid fills only when a list is delivered to onChanged.
                mViewModel.observe().observe(BaseDialogLayout.this.mContext, mObserver);
                mViewModel.postParams(BaseDialogLayout.this.mContext);
            }

            // adapter 初始化 5/row
            private void initListView(final Context context, RecyclerView RecyclerView) {
                // Each holder's click listener and each row's delete button update the sheet's
                // mSelectIndex, so the selection index and the list stay in step.
                mAdapter = new RcvAdapter<Aerobics, RcvHolder<RcvItemAerobicsBinding>>(context) {

                    @Override
                    public RcvHolder<RcvItemAerobicsBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                        return createHolder(parent);
                    }

                    @Override
                    public void onBindViewHolder(RcvHolder<RcvItemAerobicsBinding> holder, int position) {
                        // Binds by position; mListData is passed along so the row's delete handler
                        // can search that list later.
                        onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
                    }

                    private RcvItemAerobicsBinding createViewBinding(ViewGroup parent) {
                        return RcvItemAerobicsBinding.inflate(getLayoutInflater(), parent, false);
                    }

                    private RcvHolder<RcvItemAerobicsBinding> createHolder(ViewGroup parent) {
                        return new RcvHolder<>(createViewBinding(parent), new RcvListener() {

                            // Clears and redraws the previously selected row, then marks and
                            // redraws the clicked row. For example, with row 1 selected, clicking
                            // row 4 redraws rows 1 and 4 and sets mSelectIndex to 4. Clicking the
                            // row already selected clears it and sets it again, so it stays
                            // selected.
                            private void onChangeSelectStyle(View v, int viewPosition, int dataPosition) {
                                if (mSelectIndex != -1) {
                                    Aerobics prepare = getItem(mSelectIndex);
                                    prepare.isSelected = false;
                                    updateItem(mSelectIndex, prepare);
                                }
                                Aerobics selected = getItem(dataPosition);
                                selected.isSelected = true;
                                updateItem(dataPosition, selected);
                                mSelectIndex = dataPosition;
                            }

                            @Override
                            public void onItemClick(View v, int viewPosition, int dataPosition) {
                                onChangeSelectStyle(v, viewPosition, dataPosition);
                            }

                            @Override
                            public void onItemLongClick(View v, int viewPosition, int dataPosition) {
                            }
                        });
                    }

                    private void onBindViewData(Context context, List<Aerobics> listData, int position, RcvItemAerobicsBinding viewBind, Aerobics data) {
                        // The image is requested at the view's max width and height and cropped to
                        // a circle. The load options are built from R.mipmap.comm_err_simple_img.
                        int maxWidth = viewBind.ivActionUrl.getMaxWidth();
                        int maxHeight = viewBind.ivActionUrl.getMaxHeight();

                        // 圆形裁剪
                        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(maxWidth, maxHeight).circleCrop();
                        // A String actionUrl is expanded with APIStore.buildImgPath and loaded as
                        // an animation when it ends in ".gif". Any other object is passed to
                        // GlideUtils unchanged. With no URL, an empty name shows the fallback
                        // image and a named action takes its drawable from DrawableUtil.
                        if (data.actionUrl != null) {
                            if (data.actionUrl instanceof String) {
                                String actionUrl = (String) APIStore.buildImgPath(data.actionUrl);

                                // 判断是 gif 还是 其他
                                if (actionUrl != null && actionUrl.endsWith(".gif")) {
                                    GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, actionUrl, options);
                                } else {
                                    GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, actionUrl, options);
                                }

                            } else {
                                GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, data.actionUrl, options);
                            }
                        } else {
                            if (TextUtils.isEmpty(data.actionName)) {
                                GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, options);
                            } else {
                                Drawable drawable = DrawableUtil.getDrawable(data.actionName);
                                viewBind.ivActionUrl.setImageDrawable(drawable);
                            }
                        }
                        // The selection mark follows isSelected, which row clicks and the observer
                        // set. The delete icon is shown only for custom actions.
                        viewBind.ivIsSelected.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
                        viewBind.ivDelete.setVisibility(!data.isCustom ? View.GONE : View.VISIBLE);
                        viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));

                        // 删除
                        RxView.addClick(viewBind.ivDelete, new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                // Looks up the row's current position, since rows above it may
                                // have been removed after it was bound.
                                int index = listData.indexOf(data);
                                if (index == -1) return;
                                // Keeps mSelectIndex on the same item after a removal. Removing
                                // the selected row clears it, and removing a row above it shifts
                                // it down by one. For example, with row 3 selected, deleting row 1
                                // moves the selection to index 2, while deleting row 5 leaves it
                                // at 3.
                                if (index == mSelectIndex) {
                                    mSelectIndex = -1;
                                } else if (index < mSelectIndex) {
                                    mSelectIndex--;
                                }
                                removeItem(index);
                            }
                        });
                    }
                };
                // Vertical grid with five columns; the last argument is passed to bindAdapter as
                // given.
                RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 5).bindAdapter(RecyclerView, mAdapter, true);
            }


            @Override
            protected void onViewBinding(final DialogActionAerobicsBinding binding) {
                RxView.addClick(binding.ivBack, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        removeObserver();
                        dismissBottomDialog();
                    }
                });
                RxView.addClick(binding.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // Both checks run before anything closes. A missing selection or an empty
                        // duration shows a toast and keeps the sheet open; only a complete entry
                        // detaches the observer and dismisses.
                        if (mSelectIndex == -1) {
                            ToastUtil.showShortToast(getContext(), "请选择一个组间有氧动作");
                            return;
                        }
                        String editDuration = ValueUtil.toString(binding.editDuration.getText());
                        if (TextUtils.isEmpty(editDuration)) {
                            ToastUtil.showShortToast(getContext(), "请输入时间");
                            return;
                        }

                        removeObserver();
                        dismissBottomDialog();
                        if (callback == null) return;
                        // The adapter's item at the selected index receives the duration text and
                        // is reported as the result.
                        Aerobics aerobics = mAdapter.getItem(mSelectIndex);
                        aerobics.duration = ValueUtil.toString(binding.editDuration.getText());
                        // 返回组间有氧对象
                        callback.onCallback(aerobics);
                    }
                });
                // Delete closes the sheet the same way as back and save before reporting.
                RxView.addClick(binding.btnDelete, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        removeObserver();
                        dismissBottomDialog();
                        if (callback == null) return;
                        // 返回空，表示删除组间有氧
                        callback.onCallback(null);
                    }
                });

                // The duration field is prefilled from the existing entry, or cleared when there
                // is none.
                if (findAerobics != null) {
                    // 填充数据
                    binding.editDuration.setText(ValueUtil.toString(findAerobics.duration));
                } else {
                    binding.editDuration.setText("");
                }

                // 动作列表
                initListView(BaseDialogLayout.this.mContext, binding.rcv);

                // 创建 ViewModel 观察者
                createViewModel(binding);

                // 注册观察者
                observeObserver();
            }
        };
        bottomDialog.showBottomDialog();
    }

    // </editor-fold>


    // <editor-fold  defaultstate="collapsed" desc=" 训练时间 ">

    protected void showTotalTimeDialog(long milliseconds, final RcvChange<String> callback) {
        // Alert for editing a total time. The fields are prefilled from milliseconds through
        // formatTimeToArray. Confirm reports the entered hours, minutes and seconds folded into a
        // count of seconds, as a string.
        final AbstractAlertDialog<DialogTotalTimeBinding> alertDialog = new AbstractAlertDialog<DialogTotalTimeBinding>(mContext) {
            @Override
            protected void onViewBinding(final DialogTotalTimeBinding binding) {
                // 数据回显
                String[] times = formatTimeToArray(milliseconds);
                String trainingHour = ValueUtil.toString(times[0]);
                String trainingMinute = ValueUtil.toString(times[1]);
                String trainingSecond = ValueUtil.toString(times[2]);
                // 判断是否为空，为空则不设置
                if (!TextUtils.isEmpty(trainingHour)) {
                    binding.editHour.setText(trainingHour);
                }
                // 判断是否为空，为空则不设置
                if (!TextUtils.isEmpty(trainingMinute)) {
                    binding.editMinute.setText(trainingMinute);
                }
                // 判断是否为空，为空则不设置
                if (!TextUtils.isEmpty(trainingSecond)) {
                    binding.editSecond.setText(trainingSecond);
                }

                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();

                        if (callback == null) return;
                        // Converts the three fields to seconds as hours × 3600 + minutes × 60 +
                        // seconds. For example, 1 h, 2 m and 5 s give 3725, reported as "3725".
                        long totalTime = ValueUtil.toInteger(ValueUtil.toString(binding.editHour.getText())) * 60 * 60L +
                                ValueUtil.toInteger(ValueUtil.toString(binding.editMinute.getText())) * 60L +
                                ValueUtil.toInteger(ValueUtil.toString(binding.editSecond.getText()));
                        // A total of zero is reported as an empty string instead of "0".
                        String time = String.format("%s", totalTime == 0 ? "" : totalTime);
                        callback.onChange(time);
                    }
                });
            }
        };
        alertDialog.showAlertDialog();
    }

    /**
     * Alert for a plain seconds value. Confirm passes the field's text through ValueUtil.toInteger
     * and prints it back with %s, so the caller gets the integer's text rather than exactly what
     * was typed.
     */
    protected void showClockTimeSecondsDialog(String seconds, final ICallback<String> callback) {
        final AbstractAlertDialog<DialogItemSecondsBinding> alertDialog = new AbstractAlertDialog<DialogItemSecondsBinding>(mContext) {
            @Override
            protected void onViewBinding(final DialogItemSecondsBinding binding) {
                binding.editSeconds.setText(ValueUtil.toString(seconds));

                // 单击事件
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();

                        String editSeconds = ValueUtil.toString(binding.editSeconds.getText());
                        String time = String.format("%s", ValueUtil.toInteger(editSeconds));
                        callback.onCallback(time);
                    }
                });
            }
        };
        alertDialog.showAlertDialog();
    }

    /**
     * Alert for a record's four values: group count, prepare time, training time and interval
     * time. Confirm builds a new Record from the four field strings in that order. The group count
     * field is prefilled from repeatTimes.
     */
    public void showTrainingTimeDialog(Record findRecord, final ICallback<Record> callback) {
        final AbstractAlertDialog<DialogItemTrainingTimeBinding> alertDialog = new AbstractAlertDialog<DialogItemTrainingTimeBinding>(mContext) {

            @Override
            protected void onViewBinding(final DialogItemTrainingTimeBinding binding) {
                // With a null record, the method returns before any handler is attached or any
                // field is filled.
                if (findRecord == null) return;

                // 单击事件
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();

                        String groupCount = ValueUtil.toString(binding.editGroupCount.getText());
                        String prepareTime = ValueUtil.toString(binding.editPrepareTime.getText());
                        String trainingTime = ValueUtil.toString(binding.editTrainingTime.getText());
                        String intervalTime = ValueUtil.toString(binding.editIntervalTime.getText());
                        Record newRecord = new Record(groupCount, prepareTime, trainingTime, intervalTime);
                        callback.onCallback(newRecord);
                    }
                });

                // 数据回显
                binding.editGroupCount.setText(ValueUtil.toString(findRecord.repeatTimes));
                binding.editPrepareTime.setText(ValueUtil.toString(findRecord.prepareTime));
                binding.editTrainingTime.setText(ValueUtil.toString(findRecord.trainingTime));
                binding.editIntervalTime.setText(ValueUtil.toString(findRecord.intervalTime));
            }
        };
        alertDialog.showAlertDialog();
    }

    protected void showWeightDialog(String weight, final ICallback<String> callback) {
        final AbstractAlertDialog<DialogItemWeightBinding> alertDialog = new AbstractAlertDialog<DialogItemWeightBinding>(mContext) {

            @Override
            protected void onViewBinding(final DialogItemWeightBinding binding) {

                // 单击事件
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();

                        String editWeight = ValueUtil.toString(binding.editWeight.getText());
                        editWeight = String.format("%s", ValueUtil.toDouble(editWeight));
                        callback.onCallback(editWeight);
                    }
                });

                // 数据回显
                if (!TextUtils.isEmpty(ValueUtil.toString(weight))) {
                    binding.editWeight.setText(weight);
                }
            }
        };
        alertDialog.showAlertDialog();
    }

    // </editor-fold>


    // 将毫秒格式化成：23天 12h 23m 21s
    protected String formatTimeToText_2(long milliseconds) {
        // 总天
        long day = milliseconds / (1000 * 60 * 60 * 24);
        // 总时
        long hour = milliseconds / (1000 * 60 * 60) - day * 24;
        // 总分
        long mint = milliseconds / (1000 * 60) - day * 24 * 60 - hour * 60;
        // 总秒
        long seconds = milliseconds / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - mint * 60;

        // Each remainder above is the total in that unit minus the larger units already counted,
        // which equals a modulo. Milliseconds below one second are dropped.
        String timeFormat;
        // The largest non-zero unit leads; minutes and seconds are padded to two digits after it.
        // For example, 90,061,000 ms gives "1天 1h 01m 01s", 3,725,000 ms gives "1h 02m 05s", and
        // 65,000 ms gives "01m 05s". Anything under a minute, including 0, gives plain seconds
        // such as "5s" or "0s".
        if (day > 0) {
            timeFormat = String.format("%d天 %dh %02dm %02ds", day, hour, mint, seconds);
        } else if (hour > 0) {
            timeFormat = String.format("%dh %02dm %02ds", hour, mint, seconds);
        } else if (mint > 0) {
            timeFormat = String.format("%02dm %02ds", mint, seconds);
        } else {
            timeFormat = String.format("%ds", seconds);
        }
        return timeFormat;
    }

    // 将毫秒拆分成 时、分、秒 字符串数组，为 0 的项为 null
    protected String[] formatTimeToArray(long milliseconds) {
        // 总天
        long day = milliseconds / (1000 * 60 * 60 * 24);
        // 总时
        long hour = milliseconds / (1000 * 60 * 60) - day * 24;
        // 总分
        long mint = milliseconds / (1000 * 60) - day * 24 * 60 - hour * 60;
        // 总秒
        long seconds = milliseconds / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - mint * 60;

        // Index 0 holds hours, 1 minutes and 2 seconds. A zero part is null rather than "0", which
        // showTotalTimeDialog relies on to skip filling that field. For example, 3,600,000 ms
        // gives {"1", null, null}.
        String[] array = new String[3];
        // 小时
        if (day > 0) {
            // When days are non-zero, days are folded into hours. For example, 1
            // day and 2 h gives "26".
            array[0] = String.format("%s", day * 24 + hour);
        } else if (hour > 0) {
            array[0] = String.format("%s", hour);
        } else {
            array[0] = null;
        }

        // 分钟
        if (mint > 0) {
            array[1] = String.format("%s", mint);
        } else {
            array[1] = null;
        }
        // 秒
        if (seconds > 0) {
            array[2] = String.format("%s", seconds);
        } else {
            array[2] = null;
        }
        return array;
    }

    // 获取训练时间
    private final String DATE_PATTERN = "HH:mm:ss";
    /**
     * Formatter shared by getTrainingTime. It is used only as a readout of elapsed seconds, so its
     * time zone is set to GMT before each use.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN, Locale.CHINESE);

    /**
     * Turns a count of seconds into short minutes-and-seconds text, folding hours into minutes.
     * For example, "3725" formats as 01:02:05 and becomes 62'5". "65" gives 1'5", "5" gives 5",
     * and "0" gives an empty string.
     */
    protected String getTrainingTime(String time) {
        long seconds = ValueUtil.toLong(time);
        // Formatting the seconds as an instant at GMT makes the HH:mm:ss fields read as elapsed
        // hours, minutes and seconds instead of a local clock time.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String timer = DATE_FORMAT.format(seconds * 1000);
        // The pattern always yields exactly three parts: hours, minutes and seconds.
        String[] timerSplit = timer.split(":");

        StringBuilder builder = new StringBuilder();
        // 小时大于0
        if (ValueUtil.toLong(timerSplit[0]) > 0) {
            builder.append(ValueUtil.toLong(timerSplit[0]) * 60 + ValueUtil.toLong(timerSplit[1]));
            builder.append("'");
            builder.append(ValueUtil.toLong(timerSplit[2]));
            builder.append("\"");
        }
        // 分钟大于0
        else if (ValueUtil.toLong(timerSplit[1]) > 0) {
            builder.append(ValueUtil.toLong(timerSplit[1]));
            builder.append("'");
            builder.append(ValueUtil.toLong(timerSplit[2]));
            builder.append("\"");
        }
        // 秒大于0
        else if (ValueUtil.toLong(timerSplit[2]) > 0) {
            builder.append(ValueUtil.toLong(timerSplit[2]));
            builder.append("\"");
        }
        return builder.toString();
    }

    /**
     * Writes "length/100" into the counter view; this method only displays the count and enforces
     * no limit.
     */
    private void countCharNum(TextView textView, Editable s) {
        textView.setText(String.format("%s/100", s.length()));
    }

    /**
     * Short toast shown on the inherited mContext.
     */
    protected void showToast(CharSequence msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
