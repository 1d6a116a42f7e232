/*
 * A Dialog that reports touches landing outside its window to an OnOutsideListener and then leaves
 * normal touch handling, including any cancel on outside touch, to Dialog.
 */
package com.app.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public class RxSystemDialog extends Dialog {

    private OnOutsideListener listener;

    public RxSystemDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void onOutside(OnOutsideListener outside) {
        this.listener = outside;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event of a gesture is checked, and only while the dialog is showing, so
        // one tap reports at most once.
        if (isShowing() && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOutOfBounds(getContext(), event) && listener != null) {
                listener.onOutside();
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The touch slop widens the window's bounds. For example, with a decor width of 800 and a
        // slop of 16, x = 816 still counts as inside and x = 817 counts as outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();

        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public interface OnOutsideListener {
        void onOutside();
    }
}
