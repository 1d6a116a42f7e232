/*
 * Shows a dialog with two side-by-side wheels and publishes the confirmed pair of picks. Callers
 * configure it with the chained setters before show, because getDialogView reads the title, data
 * and start indices when it builds the view. Each wheel's change listener writes its index into
 * checkIndex1 or checkIndex2. The confirm button reads those fields, builds a MutableScrollResult,
 * lets the optional Interceptor veto it, then posts it through RxNotify. Subscribers get it from
 * observable, which asks RxNotify for the MutableScrollResult type.
 */
package com.app.library.widget.dialog.scroll;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.app.library.R;
import com.app.library.bus.RxNotify;
import com.app.library.widget.WheelView;
import com.app.library.widget.dialog.area.AreaStyle;
import com.app.library.widget.dialog.area.BaseDialog;

import io.reactivex.rxjava3.core.Observable;

/**
 * 两列滚轮
 */
public class RxMutableScrollDialog extends BaseDialog {
    private String title;
    private int checkIndex1;
    private int checkIndex2;
    private String[] data1;
    private String[] data2;
    private Interceptor interceptor;

    public RxMutableScrollDialog(boolean hasStatusBar) {
        super(hasStatusBar);
    }

    @Override
    protected View getDialogView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.dialog_mutable_scroll, container, false);
        AppCompatTextView tvTitle = view.findViewById(R.id.tvTitle);
        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        AppCompatTextView tvSure = view.findViewById(R.id.tvSure);

        // A null or empty title falls back to the default prompt text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("请选择");
        } else {
            tvTitle.setText(title);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxMutableScrollDialog.this.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While either column has no data, confirm does nothing and the dialog stays open.
                if (data1 == null || data1.length == 0) {
                    return;
                }
                if (data2 == null || data2.length == 0) {
                    return;
                }
                // The indices must lie inside their arrays, since they index them directly; if the
                // user never scrolls they keep the setCheckIndex values, e.g. setCheckIndex(1, 0)
                // with data1 {"A","B"} gives result1 (1, "B").
                ScrollResult result1 = new ScrollResult(checkIndex1, data1[checkIndex1]);
                ScrollResult result2 = new ScrollResult(checkIndex2, data2[checkIndex2]);
                MutableScrollResult mutableResult = new MutableScrollResult(result1, result2);
                if (interceptor != null) {
                    // A true return keeps the dialog open and posts nothing, so the interceptor
                    // can reject a combination.
                    boolean intercept = interceptor.isIntercept(mutableResult);
                    if (intercept) {
                        return;
                    }
                }
                // The result is posted before dismiss; subscribers obtained through observable
                // receive this object.
                RxNotify.post(mutableResult);
                RxMutableScrollDialog.this.dismiss();
            }
        });
        WheelView WV1 = view.findViewById(R.id.WV1);
        WV1.setWrapSelectorWheel(false);
        WV1.setSelectedTextColor(AreaStyle.SELECTED_TEXT_COLOR);
        WV1.setNormalTextColor(AreaStyle.NORMAL_TEXT_COLOR);
        WV1.setDividerColor(AreaStyle.DIVIDER_COLOR);
        WV1.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView picker, int oldVal, int newVal) {
                // Only scrolling updates the index; the confirm handler reads this field rather
                // than querying the wheel.
                checkIndex1 = newVal;
            }
        });
        WV1.refreshByNewDisplayedValues(data1);
        WV1.setValue(checkIndex1);

        WheelView WV2 = view.findViewById(R.id.WV2);
        WV2.setWrapSelectorWheel(false);
        WV2.setSelectedTextColor(AreaStyle.SELECTED_TEXT_COLOR);
        WV2.setNormalTextColor(AreaStyle.NORMAL_TEXT_COLOR);
        WV2.setDividerColor(AreaStyle.DIVIDER_COLOR);
        WV2.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView picker, int oldVal, int newVal) {
                checkIndex2 = newVal;
            }
        });
        WV2.refreshByNewDisplayedValues(data2);
        WV2.setValue(checkIndex2);

        return view;
    }

    public RxMutableScrollDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RxMutableScrollDialog setData(String[] data1, String[] data2) {
        this.data1 = data1;
        this.data2 = data2;
        return this;
    }

    /**
     * Sets the starting position of both wheels, and these also become the confirmed values if the
     * user never scrolls.
     */
    public RxMutableScrollDialog setCheckIndex(int index1, int index2) {
        this.checkIndex1 = index1;
        this.checkIndex2 = index2;
        return this;
    }

    public RxMutableScrollDialog setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Returns RxNotify's stream for the MutableScrollResult type with the given owner; subscribe
     * before the user confirms to receive the pair.
     */
    public Observable<MutableScrollResult> observable(LifecycleOwner owner) {
        return RxNotify.subscribe(MutableScrollResult.class, owner);
    }

    public void show(FragmentManager manager) {
        super.show(manager, "MutableScrollDialog");
    }

    /**
     * Callers implement this to check the chosen pair before it is published.
     */
    public interface Interceptor {
        boolean isIntercept(MutableScrollResult result);
    }
}
