package com.app.library.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.app.library.R;

import java.lang.reflect.Method;

/**
 * Full-width dialog pinned to the bottom with no background dim. The window is stretched over the
 * status bar area and padded above the navigation bar.
 */
public class BottomDialog extends DialogFragment {

    private final View mView;
    private final boolean hasStatusBar;

    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Used by the fragment manager when it restores the screen. The caller's view is not restored,
     * so such a dialog removes itself in onCreate.
     */
    public BottomDialog() {
        this(null, true);
    }

    /**
     * When hasStatusBar is false, the window is made taller by the status bar height (see
     * getStatusBarHeight).
     */
    public BottomDialog(View view, boolean hasStatusBar) {
        super();
        this.mView = view;
        this.hasStatusBar = hasStatusBar;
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
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A dialog shown again still holds the view in its old window; it is taken out first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        dialog.setContentView(mView);
        return dialog;
    }

    /**
     * Sizing runs here, after the dialog window exists, and again on every resume. So the show
     * listener also fires on each resume, not only the first show.
     */
    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity()
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);

        int width = dm.widthPixels; // width
        int height = dm.heightPixels; // height

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        int statusBarHeight = getStatusBarHeight(getActivity());
        int navigationBarHeight = getNavigationBarHeight(getActivity());

        // Fullscreen lets the window reach over the status bar area. The decor padding keeps the
        // content above the navigation bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // decor set padding
        window.getDecorView().setPadding(0, 0, 0, navigationBarHeight);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0f;
        // Example: a 1920 px screen with a 72 px status bar gives 1992 when hasStatusBar is false.
        // When it is true, the height equals the screen height.
        attributes.height = height + statusBarHeight;
        attributes.width = width;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);

        if (onShowListener == null) {
            return;
        }
        onShowListener.onShow(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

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

    /**
     * Get status bar height
     */
    private int getStatusBarHeight(Activity activity) {
        // Returns 0 whenever hasStatusBar is true.
        int statusBarHeight = 0;

        if (!hasStatusBar) {
            // The system status bar natural height, looked up by resource name.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            } else {
                // This fallback converts 0 dp, so it always yields 0.
                statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Resources.getSystem().getDisplayMetrics());
            }
        }
        return statusBarHeight;
    }

    /**
     * Get navigation bar height
     */
    private int getNavigationBarHeight(Context context) {
        // Obtain the correct size through the resources
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the resource is missing or the bar is reported hidden.
        if (id > 0 && isNavigationBarShowing(context)) {
            // Navigation bar height
            return rs.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * Check whether the navigation bar is currently shown.
     * If the device has a navigation bar, a vendor specific setting decides whether it is hidden.
     *
     * @param context is used to read resources and settings
     * @return true indicates the navigation bar is shown
     */
    private boolean isNavigationBarShowing(Context context) {
        if (!checkDeviceHasNavigationBar(context)) {
            return false;
        } else {
            // Settings.Global needs API 17 (JELLY_BEAN_MR1). Below that, the bar is reported
            // hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentResolver resolver = context.getContentResolver();
                String deviceName = Build.BRAND;
                String resultSettingName = "navigationbar_is_min";
                // The brand only picks which setting is read; any other brand uses the same key as
                // HUAWEI. A value of 0, or no value at all, means shown; any other value means
                // hidden.
                if (deviceName.equalsIgnoreCase("HUAWEI")) {
                    resultSettingName = "navigationbar_is_min";
                } else if (deviceName.equalsIgnoreCase("XIAOMI")) {
                    resultSettingName = "force_fsg_nav_bar";
                } else if (deviceName.equalsIgnoreCase("VIVO") || deviceName.equalsIgnoreCase("OPPO")) {
                    resultSettingName = "navigation_gesture_on";
                }
                return Settings.Global.getInt(resolver, resultSettingName, 0) == 0;
            } else {
                return false;
            }
        }
    }

    /**
     * Check the device equipped with navigation bar
     *
     * @param context is used to read resources
     * @return return true indicate had navigation bar
     */
    private boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // SystemProperties is reached by reflection. "1" for qemu.hw.mainkeys means hardware keys
        // and no bar, "0" forces a bar. Any failure keeps the resource value.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }
}
