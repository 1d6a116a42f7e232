/*
 * Wraps a BottomDialog, registers itself as the show, cancel and dismiss listener with empty
 * callbacks, and shows the dialog under a tag taken from the class name.
 */
package com.app.library.widget.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public class RxBottomDialog implements DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private static final String TAG = RxBottomDialog.class.getName();

    private final BottomDialog mDialog;

    public RxBottomDialog(View view, Boolean... hasStatusBar) {
        // A missing or empty flag defaults to true. For example, new RxBottomDialog(v) passes
        // true, and new RxBottomDialog(v, false) passes false.
        boolean show = (hasStatusBar == null) || (hasStatusBar.length == 0) || hasStatusBar[0];

        mDialog = new BottomDialog(view, show);
        mDialog.setOnShowListener(this);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void show(FragmentManager fragmentManager) {
        // Every instance uses the same tag.
        mDialog.show(fragmentManager, TAG);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
