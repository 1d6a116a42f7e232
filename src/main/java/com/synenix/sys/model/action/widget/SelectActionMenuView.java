/*
 * Shows a vertical side menu of action types in which one row is highlighted as selected. The
 * selected index is shared by the adapter's binding code and by changeMenuStyle, which rebinds the
 * old and new rows when the user taps another row before the listener hears of it.
 * setActionTypeData loads a new list, moves the selection to the first row and reports that row,
 * and setTipNum changes one row's badge count by id.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.databinding.LayoutActionMenuViewBinding;
import com.synenix.sys.databinding.RcvItemActionMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectActionMenuView extends FrameLayout {
    /**
     * Kept so that setActionTypeData can scroll the list back to the top.
     */
    private RecyclerView mRcv;
    private RcvAdapter<ActionType, RcvHolder<RcvItemActionMenuBinding>> mAdapter;
    /**
     * May be null; clicks are then only restyled, not reported.
     */
    private ActionLayout.OnMenuClickListener mOnMenuClickListener;
    /**
     * Index of the highlighted row; it starts at 0 and the binding code compares each row's
     * position with it.
     */
    private int mSelectedMenuPosition;

    public SelectActionMenuView(@NonNull Context context) {
        this(context, null);
    }

    public SelectActionMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectActionMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(createChildView(context));
    }

    private View createChildView(Context context) {
        LayoutActionMenuViewBinding viewBinding = LayoutActionMenuViewBinding.inflate(LayoutInflater.from(context), this, false);

        // The assignments inside this call fill mRcv and mAdapter, which every later method relies
        // on.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .bindAdapter(mRcv = viewBinding.leftRcv, mAdapter = getAdapter(context, new ActionLayout.OnItemClickListener<ActionType>() {
                    @Override
                    public void onViewClick(ActionType item, int position) {
                        if (mOnMenuClickListener == null) {
                            return;
                        }
                        mOnMenuClickListener.onViewClick(item);
                    }
                }), true);

        return viewBinding.getRoot();
    }

    private RcvAdapter<ActionType, RcvHolder<RcvItemActionMenuBinding>> getAdapter(Context context, ActionLayout.OnItemClickListener<ActionType> listener) {
        return new RcvAdapter<ActionType, RcvHolder<RcvItemActionMenuBinding>>(context) {
            // Built once per adapter and reused for every row: bold main colour for the selected
            // row, normal black for the others.
            private final int textColorNormal;
            private final int textColorPressed;
            private final StyleSpan styleSpanNormal;
            private final ForegroundColorSpan colorSpanNormal;
            private final StyleSpan styleSpanPressed;
            private final ForegroundColorSpan colorSpanPressed;

            {
                textColorNormal = ContextCompat.getColor(context, R.color.text_color_000000);
                textColorPressed = ContextCompat.getColor(context, R.color.text_main);
                styleSpanNormal = new StyleSpan(Typeface.NORMAL);
                colorSpanNormal = new ForegroundColorSpan(textColorNormal);
                styleSpanPressed = new StyleSpan(Typeface.BOLD);
                colorSpanPressed = new ForegroundColorSpan(textColorPressed);
            }

            @Override
            public RcvHolder<RcvItemActionMenuBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RcvItemActionMenuBinding viewBinding = RcvItemActionMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RcvHolder<>(viewBinding, new RcvListener() {
                    @Override
                    public void onItemClick(View v, int position, int realPosition) {
                        // Tapping the row that is already selected does nothing, so the listener
                        // is not called again.
                        if (mSelectedMenuPosition == realPosition) {
                            return;
                        }
                        // The highlight moves first, then the listener gets the tapped item.
                        changeMenuStyle(realPosition);
                        listener.onViewClick(mListData.get(realPosition), realPosition);
                    }

                    @Override
                    public void onItemLongClick(View v, int position, int realPosition) {
                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemActionMenuBinding> holder, int position) {
                onBindViewHolder(mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private void onBindViewHolder(List<ActionType> listData, int position, RcvItemActionMenuBinding viewBind, ActionType data) {
                boolean isSelected = mSelectedMenuPosition == position;

                // Styles cover the whole name, from 0 to its length.
                SpannableString spannableString = new SpannableString(data.typeName);

                if (isSelected) {
                    spannableString.setSpan(styleSpanPressed, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpanPressed, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(styleSpanNormal, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpanNormal, 0, data.typeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                viewBind.tvName.setText(spannableString);
                // INVISIBLE keeps the indicator's space, so names stay aligned whether or not a
                // row is selected.
                viewBind.indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                // A zero count hides the badge; any other value is shown as is.
                viewBind.tvTipNum.setVisibility(data.tipNum == 0 ? View.GONE : View.VISIBLE);
                viewBind.tvTipNum.setText(String.format("%s", data.tipNum));
            }
        };
    }

    private void changeMenuStyle(int position) {
        // With no rows there is nothing to restyle and getItem would have no row to return.
        if (mAdapter.getItemCount() == 0) {
            return;
        }
        int oldPosition = mSelectedMenuPosition;
        mSelectedMenuPosition = position;
        // Both rows are rebound so the old one loses the highlight and the new one gains it, e.g.
        // moving from 0 to 2 refreshes rows 0 and 2 only.
        mAdapter.updateItem(oldPosition, mAdapter.getItem(oldPosition));
        mAdapter.updateItem(position, mAdapter.getItem(position));
    }

    public interface OnMenuClickListener {
        void OnMenuClick(ActionType item);
    }

    public void setOnMenuClickListener(ActionLayout.OnMenuClickListener listener) {
        this.mOnMenuClickListener = listener;
    }

    public void setActionTypeData(List<ActionType> listData) {
        // A null list is shown as empty.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        // With an empty list the previous selection index is kept as it was.
        if (!listData.isEmpty()) {
            mSelectedMenuPosition = 0;
        }
        mAdapter.updateItems(listData);
        RcvManager.smoothScrollToPosition(mRcv, 0);
        if (mOnMenuClickListener == null || listData.isEmpty()) {
            return;
        }
        // The first item is reported as if tapped, so the caller loads its content right after the
        // list changes.
        mOnMenuClickListener.onViewClick(listData.get(0));
    }

    public void setTipNum(String actionTypeId, int tipNum) {
        List<ActionType> listData = mAdapter.getItems();
        if (listData == null) {
            return;
        }
        int sz = listData.size();
        for (int i = 0; i < sz; i++) {
            ActionType item = listData.get(i);
            // Only the first row whose id matches is updated; the loop stops there.
            if (item.id.equals(actionTypeId)) {
                item.tipNum = tipNum;
                mAdapter.updateItem(i, item);
                break;
            }
        }
    }

}
