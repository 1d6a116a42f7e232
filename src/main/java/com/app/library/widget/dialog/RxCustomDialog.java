/*
 * Shows a caller-supplied view in a centred, wrap-content dialog built on RxSystemDialog, so that
 * taps outside the window can reach an OnOutsideListener. The outside-touch flag and the outside
 * listener are read only in onCreateDialog, so they need to be set before show. onResume sizes the
 * window and then fires the show listener, so that listener runs on every resume, not only the
 * first. The view is supplied by the caller, and a copy restored without it removes itself in
 * onCreate.
 */
package com.app.library.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.app.library.R;

public class RxCustomDialog extends DialogFragment {

    /**
     * Defaults to true, so a tap outside cancels unless setTouchOutside(false) is called before
     * the dialog is built.
     */
    private boolean isTouchOutside = true;
    private final View mView;
    private RxSystemDialog.OnOutsideListener onOutsideListener;

    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Used by the fragment manager when it restores the screen. The caller's view is not restored,
     * so such a dialog removes itself in onCreate.
     */
    public RxCustomDialog() {
        this(null);
    }

    public RxCustomDialog(View view) {
        super();
        this.mView = view;
    }

    public void setOnShowListener(DialogInterface.OnShowListener show) {
        this.onShowListener = show;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dissmiss) {
        this.onDismissListener = dissmiss;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancel) {
        this.onCancelListener = cancel;
    }

    public void setOnOutsideListener(RxSystemDialog.OnOutsideListener outside) {
        this.onOutsideListener = outside;
    }

    /**
     * Goes through DialogFragment.setCancelable and returns this for chaining.
     */
    public RxCustomDialog setCancelBackKey(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    public RxCustomDialog setTouchOutside(boolean touchOutside) {
        this.isTouchOutside = touchOutside;
        return this;
    }

    /**
     * A restored dialog has no view to show, so it takes itself off before its window is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mView == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // RxSystemDialog is used so that outside taps can be reported even when they do not cancel
        // the dialog.
        RxSystemDialog dialog = new RxSystemDialog(getActivity(), R.style.AlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        // A null listener is accepted; RxSystemDialog checks for it before calling.
        dialog.onOutside(onOutsideListener);
        // A dialog shown again still holds the view in its old window; it is taken out first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        dialog.setContentView(mView);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The window wraps the view's size and sits centred, replacing whatever layout the theme
        // gave it.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // Runs on each resume, for example again after returning from another screen.
        if (onShowListener == null) {
            return;
        }
        onShowListener.onShow(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The cancel callback goes to the caller only when one is set.
        if (onCancelListener == null) {
            return;
        }
        onCancelListener.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (onDismissListener == null) {
            return;
        }
        onDismissListener.onDismiss(dialog);
    }
}
