/*
 * Bottom dialog that shows training body parts in a two-column grid and lets the user pick one.
 * The constructor wires the back button to dismiss the dialog, builds an anonymous adapter that
 * tracks the selected position, and loads the list into it. Tapping a different item re-renders
 * the old and new cells, reports the item to the callback and closes the dialog. Tapping the item
 * that is already selected does nothing.
 */
package com.synenix.sys.model.history.statistical;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.TrainBody;
import com.synenix.sys.databinding.DialogBodyChartBinding;
import com.synenix.sys.databinding.RcvItemBodyChartBinding;

import java.util.List;

/**
 * <pre>
 *     desc   : 人体部位表弹窗
 * </pre>
 */
public class HistoryBodyChartBottomDialog extends AbstractBottomDialog<DialogBodyChartBinding> {

    /**
     * Stored by onViewBinding and read by initView, so it must already be set when the constructor
     * calls initView.
     */
    private DialogBodyChartBinding binding;

    /**
     * @param parent        上下文物件
     * @param listener      监听对象
     * @param exercise      数据列表
     * @param selectedIndex 初始数据选中位置
     */
    public HistoryBodyChartBottomDialog(Context parent, int selectedIndex, List<TrainBody> exercise,
                                        RcvCallback<TrainBody> listener) {
        super(parent);
        initView(parent, selectedIndex, exercise, listener);
    }

    @Override
    protected void onViewBinding(DialogBodyChartBinding binding) {
        this.binding = binding;
    }

    private void initView(Context parent, int selectedIndex, List<TrainBody> dataList, RcvCallback<TrainBody> listener) {

        RxView.addClick(binding.tvBack, new RxIAction() {
            @Override
            public void onClick(View target) {
                HistoryBodyChartBottomDialog.this.dismissBottomDialog();
            }
        });

        RcvAdapter<TrainBody, RcvHolder<RcvItemBodyChartBinding>> parts = getAdapter(parent, selectedIndex, listener);
        RcvManager.createGridLayoutManager(getContext(), RcvManager.Orientation.VERTICAL, 2).bindAdapter(binding.rcv, parts, true);
        // The starting highlight comes only from selectedIndex; with -1 no cell starts
        // highlighted.
        parts.updateItems(dataList);
    }

    private RcvAdapter<TrainBody, RcvHolder<RcvItemBodyChartBinding>> getAdapter(Context parent, int selectedIndex,
                                                                                 RcvCallback<TrainBody> listener) {
        return new RcvAdapter<TrainBody, RcvHolder<RcvItemBodyChartBinding>>(parent) {

            private final int textColorNormal = ContextCompat.getColor(parent, R.color.text_color_333333);

            private final int textColorPressed = ContextCompat.getColor(parent, R.color.text_color_FFFFFF);

            private final Drawable textBgPressed = ContextCompat.getDrawable(parent, R.drawable.shape_button_orange_3);

            // Position of the highlighted cell; -1 means none, and changeSelectedStyle checks for
            // it before refreshing the old cell.
            private int mSelectedPosition = selectedIndex;

            // Restyles first, so the highlight moves even when there is no listener. With a null
            // listener the dialog stays open; otherwise the chosen item and position are reported
            // and the dialog is dismissed.
            private void changeSelectedPosition(int position) {
                changeSelectedStyle(position);

                if (listener == null) {
                    return;
                }

                listener.onItemClick(getItem(position), position);
                HistoryBodyChartBottomDialog.this.dismissBottomDialog();
            }

            private void changeSelectedStyle(int position) {
                // An empty list has no cell to rebind, so the selection is left as it was.
                if (getItemCount() == 0) {
                    return;
                }

                // Example: with 2 selected and a tap on 5, the field becomes 5, cell 5 is rebound
                // as pressed, then cell 2 is rebound as normal. If nothing was selected (-1), only
                // the new cell is rebound.
                final int lastPressed = mSelectedPosition;
                mSelectedPosition = position;
                updateItem(position, getItem(position));
                if (lastPressed == -1) {
                    return;
                }
                updateItem(lastPressed, getItem(lastPressed));
            }

            @Override
            public RcvHolder<RcvItemBodyChartBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemBodyChartBinding> holder, int position) {
                // Binding reads mSelectedPosition, so rebinding a cell after that field changes is
                // what moves the highlight.
                onBindViewData(parent, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemBodyChartBinding createViewBinding(ViewGroup parent) {
                return RcvItemBodyChartBinding.inflate(HistoryBodyChartBottomDialog.this.getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemBodyChartBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View sender, int viewPosition, int position) {
                        // Re-tapping the highlighted cell neither calls the listener nor dismisses
                        // the dialog.
                        if (mSelectedPosition == position) {
                            return;
                        }

                        changeSelectedPosition(position);
                    }

                    @Override
                    public void onItemLongClick(View sender, int viewPosition, int position) {

                    }
                });
            }

            private void onBindViewData(Context context, List<TrainBody> mListData, int position,
                                        RcvItemBodyChartBinding dataBinding, TrainBody exerciseItem) {
                // The selected cell gets the pressed text colour on the orange shape. Every other
                // cell gets the normal colour and a cleared background, which also resets recycled
                // views.
                final boolean isPressed = mSelectedPosition == position;
                dataBinding.tvContent.setText(exerciseItem.bodyName);
                dataBinding.tvContent.setTextColor(isPressed ? textColorPressed : textColorNormal);
                dataBinding.tvContent.setBackground(isPressed ? textBgPressed : null);
            }

        };
    }

}
