/*
 * Shows an update prompt that the user cannot dismiss, filled from a VersionConfig, and forwards
 * the two button taps to a DialogCallBack. Each tap passes the shown AlertDialog along so the
 * callback can close it. VersionHelper builds it through the package-private constructor and hands
 * it to the caller, who decides whether to call show().
 */
package com.app.library.update.version;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.library.R;

public class VersionDialog {

    private final Context mContext;
    private final VersionConfig mConfig;

    private final DialogCallBack mCallBack;

    /**
     * Assigned only in show(); the click listeners read it when tapped, which is after assignment,
     * so the callback receives the live dialog.
     */
    private AlertDialog mDialog;

    VersionDialog(final Context context, final VersionConfig config, final DialogCallBack callBack) {
        this.mContext = context;
        this.mConfig = config;
        this.mCallBack = callBack;
    }

    public void show() {

        // Inflated with a null parent because the view is handed to the dialog through setView,
        // not added to a layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);

        AppCompatTextView tv_title, tv_version, tv_message, tv_positive, tv_negative;

        tv_title = view.findViewById(R.id.tv_title);
        tv_version = view.findViewById(R.id.tv_version);
        tv_message = view.findViewById(R.id.tv_message);
        tv_positive = view.findViewById(R.id.tv_positive);
        tv_negative = view.findViewById(R.id.tv_negative);

        tv_title.setText(mConfig.getTitle());
        // The version line shows the number or the name that matches the comparison method.
        switch (mConfig.getMethod()) {
            case VERSION_CODE:
                tv_version.setText(String.valueOf(mConfig.getVersionCode()));
                break;
            case VERSION_NAME:
                tv_version.setText(mConfig.getVersionName());
                break;
        }
        tv_message.setText(mConfig.getMessage());

        tv_positive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Without a callback the taps do nothing, and since the dialog is not cancelable
                // it stays open.
                if (mCallBack == null) {
                    return;
                }
                mCallBack.positive(mDialog);
            }
        });

        tv_negative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                if (mCallBack == null) {
                    return;
                }
                mCallBack.negative(mDialog);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.UpdateDialogTheme);
        builder.setView(view);
        // Back press and outside touch do not close it, so the dialog closes only through the
        // callback.
        builder.setCancelable(false);
        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Both methods receive the dialog, and closing it is left to the implementer.
     */
    public interface DialogCallBack {

        void positive(AlertDialog dialog);

        void negative(AlertDialog dialog);
    }
}
