/*
 * Tracks the current loading dialog in a static field. show dismisses any current one before
 * showing a new one, close dismisses it and clears the field, and a back-key cancel goes through
 * close. A dialog restored by the fragment manager puts itself back into the field in onCreate.
 * onDestroy clears the field only while it still points at this instance, so a newer dialog is not
 * lost.
 */
package com.app.library.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.app.library.R;

public class RxLoadingDialog extends DialogFragment {

    private static volatile RxLoadingDialog mDialog;

    /**
     * If a dialog is already showing, close clears the field, so the recursive call takes the
     * first branch and the recursion is only one level deep.
     */
    public static synchronized void show(FragmentManager fragmentManager) {
        if (mDialog == null) {
            mDialog = new RxLoadingDialog();
            mDialog.show(fragmentManager, RxLoadingDialog.class.getName());
        } else {
            close();
            show(fragmentManager);
        }
    }

    public static synchronized void close() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment manager recreated this dialog, so it becomes the one
        // that close will dismiss.
        if (savedInstanceState != null) {
            synchronized (RxLoadingDialog.class) {
                mDialog = this;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (RxLoadingDialog.class) {
            // A dialog destroyed after another has replaced it leaves the newer one in the field.
            if (mDialog == this) {
                mDialog = null;
            }
        }
    }

    private View initView() {
        return getLayoutInflater().inflate(R.layout.dialog_loading, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LoadingDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Back cancels the dialog, but a tap outside does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(initView());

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

        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A back-key cancel goes through close, so the static field is cleared as well.
        close();
    }
}
