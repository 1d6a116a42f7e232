/*
 * Shows a single-wheel dialog and publishes the confirmed pick as a ScrollResult through RxNotify.
 * setData must be called before show, because getDialogView loads the values when it builds the
 * view. The wheel's change listener keeps checkIndex current, and the confirm button turns it into
 * a result. Callers receive results through observable, which asks RxNotify for the ScrollResult
 * type.
 */
package com.app.library.widget.dialog.scroll;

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
 * 单级滚轮
 */
public class RxScrollDialog extends BaseDialog {
    /**
     * Values shown on the wheel; when this is null or empty, confirm is a no-op.
     */
    private String[] data;
    /**
     * Index of the current pick; it starts at 0 and only the wheel listener updates it.
     */
    private int checkIndex;

    public RxScrollDialog(boolean hasStatusBar) {
        super(hasStatusBar);
    }

    @Override
    protected View getDialogView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.dialog_scroll, container, false);
        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        AppCompatTextView tvSure = view.findViewById(R.id.tvSure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxScrollDialog.this.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null || data.length == 0) {
                    return;
                }
                // Example: data {"A","B","C"} and a scroll to the third row give checkIndex 2 and
                // ScrollResult(2, "C").
                ScrollResult result = new ScrollResult(checkIndex, data[checkIndex]);
                RxNotify.post(result);
                RxScrollDialog.this.dismiss();
            }
        });
        WheelView WV = view.findViewById(R.id.WV);
        WV.setWrapSelectorWheel(false);
        WV.setSelectedTextColor(AreaStyle.SELECTED_TEXT_COLOR);
        WV.setNormalTextColor(AreaStyle.NORMAL_TEXT_COLOR);
        WV.setDividerColor(AreaStyle.DIVIDER_COLOR);
        WV.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView picker, int oldVal, int newVal) {
                checkIndex = newVal;
            }
        });
        WV.setValue(0);
        WV.refreshByNewDisplayedValues(data);
        return view;
    }

    public Observable<ScrollResult> observable(LifecycleOwner owner) {
        return RxNotify.subscribe(ScrollResult.class, owner);
    }

    /**
     * Not chainable; call it before show so getDialogView has the values.
     */
    public void setData(String[] data) {
        this.data = data;
    }

    public void show(FragmentManager manager) {
        super.show(manager, "ScrollDialog");
    }
}
