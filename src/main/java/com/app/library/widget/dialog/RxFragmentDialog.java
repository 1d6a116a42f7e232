/*
 * Builds a confirm dialog from dialog_layout. The chained setters store the title, message, button
 * texts, background colours, cancel flags and a click listener, and onCreateDialog inflates the
 * layout and applies them. Empty texts hide their views. Taps on the two buttons go to the
 * listener with the current dialog, and this class never dismisses on a tap, so the listener
 * decides what happens. A cancel clears the listener, so later button taps report nothing.
 */
package com.app.library.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.app.library.R;

public class RxFragmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The title background defaults to opaque white.
     */
    private int titleColorBg = Color.parseColor("#FFFFFFFF");
    private String title;
    private TextView tvTitle;
    private View vTitleDivider;

    private String message;
    private TextView tvDescribe;

    private int cancelColorBg = Color.parseColor("#FFFFFFFF");
    private String cancelText;
    private TextView tvCancel;

    private String confirmText;
    private TextView tvConfirm;
    /**
     * The confirm button has its own coloured default, unlike the white title and cancel
     * backgrounds.
     */
    private int confirmColorBg = Color.parseColor("#FF5B7CDD");

    private View vDivider;

    private boolean isTouchOutside = true;

    private IClickListener mListener;

    public interface IClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Runs inside onCreateDialog, so every setter must be called before show to take effect.
     */
    private View setContentView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        vTitleDivider = view.findViewById(R.id.v_title_divider);
        vDivider = view.findViewById(R.id.v_divider);

        // TextUtils.isEmpty treats null and "" alike. For example, with no title both the title
        // and its divider are hidden.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            vTitleDivider.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setBackgroundColor(titleColorBg);
        }

        // The description view is looked up only when a message is set; otherwise the layout's own
        // text stays.
        if (!TextUtils.isEmpty(message)) {
            tvDescribe = view.findViewById(R.id.tv_des);
            tvDescribe.setText(message);
        }

        // The shared divider is hidden when either button is hidden. For example, with only
        // confirm text the cancel button and divider go, and confirm stands alone.
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
            tvCancel.setBackgroundColor(cancelColorBg);
        }
        // The click handler is set even on a hidden button, where it cannot be tapped.
        tvCancel.setOnClickListener(this);

        if (TextUtils.isEmpty(confirmText)) {
            tvConfirm.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(confirmText);
            tvConfirm.setBackgroundColor(confirmColorBg);
        }
        tvConfirm.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id, and nothing happens without a listener.
        if (v.getId() == R.id.tv_confirm) {
            if (mListener != null) {
                mListener.onConfirm(getDialog());
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public RxFragmentDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RxFragmentDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public RxFragmentDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public RxFragmentDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public RxFragmentDialog setTitleBg(int color) {
        this.titleColorBg = color;
        return this;
    }

    public RxFragmentDialog setCancelBg(int color) {
        this.cancelColorBg = color;
        return this;
    }

    public RxFragmentDialog setConfirmBg(int color) {
        this.confirmColorBg = color;
        return this;
    }

    public RxFragmentDialog setCancelBackKey(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    public RxFragmentDialog setTouchOutside(boolean touchOutside) {
        this.isTouchOutside = touchOutside;
        return this;
    }

    public RxFragmentDialog setListener(IClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.AlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(isTouchOutside);
        // The layout is inflated without a parent, and the dialog window becomes its container.
        dialog.setContentView(setContentView(getLayoutInflater().inflate(R.layout.dialog_layout, null, false)));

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

        // The window wraps the layout's size and is centred.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // After a cancel, button taps no longer reach the caller's listener.
        this.mListener = null;
    }
}
