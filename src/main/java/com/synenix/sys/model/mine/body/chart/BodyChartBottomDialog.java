/*
 * Shows a bottom sheet with a two-column grid of body parts and highlights the cell at the given
 * index. Tapping any other cell moves the highlight, passes that part and its index to the
 * callback, and closes the sheet. The constructor calls initView right after super, and initView
 * reads binding, so it depends on onViewBinding having run during super(context). The current
 * selection lives only in the adapter's mSelectedPosition, which is seeded from the constructor
 * argument.
 */
package com.synenix.sys.model.mine.body.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.synenix.sys.api.enums.PartType;
import com.synenix.sys.databinding.DialogBodyChartBinding;
import com.synenix.sys.databinding.RcvItemBodyChartBinding;

import java.util.LinkedList;
import java.util.List;

public class BodyChartBottomDialog extends AbstractBottomDialog<DialogBodyChartBinding> {

    @NonNull
    private DialogBodyChartBinding binding;
    private RcvAdapter<PartType, RcvHolder<RcvItemBodyChartBinding>> adapter;

    /**
     * position is an index into the getViewData list; with a null listener a tap only moves the
     * highlight and the sheet stays open.
     */
    public BodyChartBottomDialog(@NonNull Context context, int position, @Nullable RcvCallback<PartType> listener) {
        super(context);
        initView(context, position, listener);
    }

    @Override
    protected void onViewBinding(DialogBodyChartBinding contentViewBinding) {
        // Kept so initView can reach tvBack and rcv; it must be set before the constructor calls
        // initView.
        binding = contentViewBinding;

    }

    private void initView(@NonNull Context context, int position, @Nullable RcvCallback<PartType> listener) {
        RxView.addClick(binding.tvBack, new RxIAction() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
            }
        });
        // The adapter is bound to the grid first and filled afterwards, so addItems drives the
        // first draw.
        adapter = getAdapter(context, position, listener);
        RcvManager.createGridLayoutManager(getContext(), RcvManager.Orientation.VERTICAL, 2)
                .bindAdapter(binding.rcv, adapter, true);
        adapter.addItems(getViewData());
    }

    private RcvAdapter<PartType, RcvHolder<RcvItemBodyChartBinding>> getAdapter(@NonNull Context context, int position, @Nullable RcvCallback<PartType> listener) {
        return new RcvAdapter<PartType, RcvHolder<RcvItemBodyChartBinding>>(context) {
            // Resolved once per adapter, so each bind reuses the same colors and drawable instead
            // of looking them up again.
            private final int textColorNormal = ContextCompat.getColor(context, R.color.text_color_333333);
            private final int textColorPressed = ContextCompat.getColor(context, R.color.text_color_FFFFFF);
            private final Drawable textBgPressed = ContextCompat.getDrawable(context, R.drawable.shape_button_orange_3);

            // Initialised from the dialog's constructor argument; the bind method's own position
            // parameter is a different value and does not affect it.
            private int mSelectedPosition = position;

            @Override
            public RcvHolder<RcvItemBodyChartBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemBodyChartBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemBodyChartBinding createViewBinding(@NonNull ViewGroup viewGroup) {
                return RcvItemBodyChartBinding.inflate(getLayoutInflater(), viewGroup, false);
            }

            private RcvHolder<RcvItemBodyChartBinding> createHolder(@NonNull ViewGroup viewGroup) {
                return new RcvHolder<>(createViewBinding(viewGroup), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int viewPos, int dataPos) {
                        // Tapping the cell that is already highlighted does nothing: no callback
                        // and no dismiss.
                        if (mSelectedPosition == dataPos) {
                            return;
                        }
                        changeSelectedPosition(dataPos);
                    }

                    @Override
                    public void onItemLongClick(View v, int viewPos, int dataPos) {

                    }
                });
            }

            private void onBindViewData(@NonNull Context context, @NonNull List<PartType> listData, int position, @NonNull RcvItemBodyChartBinding viewBinding, @NonNull PartType data) {
                // Only the selected cell gets the pressed text color and orange background; every
                // other cell gets normal text and a null background, which also clears the
                // highlight from recycled holders.
                boolean selected = mSelectedPosition == position;

                viewBinding.tvContent.setText(data.name);
                viewBinding.tvContent.setTextColor(selected ? textColorPressed : textColorNormal);
                viewBinding.tvContent.setBackground(selected ? textBgPressed : null);
            }

            // The style is updated first, then the callback runs, and only after that does the
            // sheet close. If the listener is null, the method returns before dismiss.
            private void changeSelectedPosition(int position) {
                changeSelectedStyle(position);
                if (listener == null) {
                    return;
                }
                listener.onItemClick(getItem(position), position);
                dismissBottomDialog();
            }

            // Example: with 3 selected, a tap on 5 sets mSelectedPosition to 5 and then rebinds
            // items 5 and 3. An old value of -1 rebinds only the new cell. An empty list returns
            // before the selection changes.
            private void changeSelectedStyle(int position) {
                if (getItemCount() == 0) {
                    return;
                }

                int oldPosition = mSelectedPosition;
                mSelectedPosition = position;

                updateItem(position, getItem(position));
                if (oldPosition == -1) {
                    return;
                }
                updateItem(oldPosition, getItem(oldPosition));
            }
        };
    }

    /**
     * Builds 14 parts in a fixed order; a part's index here is the position the fragment stores
     * and passes back in, so WEIGHT at index 0 matches the fragment's default of 0.
     */
    private List<PartType> getViewData() {
        List<PartType> partTypeList = new LinkedList<>();
        partTypeList.add(PartType.WEIGHT);
        partTypeList.add(PartType.SHOULDER);
        partTypeList.add(PartType.SNOOD);
        partTypeList.add(PartType.CHEST);
        partTypeList.add(PartType.BICEPL);
        partTypeList.add(PartType.WAIST);
        partTypeList.add(PartType.BICEPR);
        partTypeList.add(PartType.HIP);
        partTypeList.add(PartType.FOREARML);
        partTypeList.add(PartType.TROUSERSL);
        partTypeList.add(PartType.FOREARMR);
        partTypeList.add(PartType.TROUSERSR);
        partTypeList.add(PartType.CALFL);
        partTypeList.add(PartType.CALFR);
        return partTypeList;
    }
}
