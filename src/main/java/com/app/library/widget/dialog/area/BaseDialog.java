/*
 * Base for bottom-sheet dialog fragments sized to the full screen height; subclasses supply the
 * content through getDialogView. Each onStart resizes the dialog window, removes the dim, pads the
 * bottom by the navigation bar height and makes the sheet background transparent. It also attaches
 * a BottomSheetBehavior callback that holds the sheet expanded while dragging and dismisses the
 * dialog on hide. Show, cancel and dismiss listeners set on the fragment are forwarded from
 * onResume, onCancel and onDismiss. The private helpers read framework resources, global settings
 * and a system property to size the status and navigation bars.
 */
package com.app.library.widget.dialog.area;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.library.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Method;

public abstract class BaseDialog extends BottomSheetDialogFragment {

    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Kept so that a later onStart can remove the callback it added before, instead of stacking a
     * second one.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    private final boolean hasStatusBar;//是否已有状态栏

    /**
     * When hasStatusBar is true, getStatusBarHeight returns 0, so the window height becomes just
     * the screen height.
     */
    public BaseDialog(boolean hasStatusBar) {
        this.hasStatusBar = hasStatusBar;
    }

    /**
     * Subclasses inflate and return the sheet content; onCreateView returns it unchanged.
     */
    protected abstract View getDialogView(LayoutInflater inflater, @Nullable ViewGroup container);

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        onCancelListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        //默认情况下如果直接将View设置为BottomSheetDialog的内容,那么内容不会填充满Dialog的，所以需要将这个布局找出来
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Without a dialog there is no window or sheet to adjust, so the method stops here.
        if (null == dialog) {
            return;
        }
        //获取屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        Window window = dialog.getWindow();
        if (null != window) {
            int statusBarHeight = getStatusBarHeight(getActivity());
            int navigationBarHeight = getNavigationBarHeight(getActivity());
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Bottom padding equal to the navigation bar height keeps the content above that bar;
            // it is 0 when no showing bar is detected.
            window.getDecorView().setPadding(0, 0, 0, navigationBarHeight);//距离底部的距离
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0;//去掉蒙层
            // Example: a 2000-pixel screen and an 80-pixel status bar give a height of 2080; with
            // hasStatusBar set, the added part is 0 and the height is 2000.
            params.height = screenHeight + statusBarHeight;//设置整个Window的高度为手机的高度
            params.width = screenWidth;//设置Window的宽度为手机的宽度
            params.gravity = Gravity.BOTTOM;//设置BottomSheetDialog在底部
            window.setAttributes(params);
        }

        // A transparent container lets only the content view's own background show.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        // The same sheet container is found again through the dialog's delegate so that a
        // BottomSheetBehavior can be attached to it.
        FrameLayout bottomSheetLayout = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (null != bottomSheetLayout) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetLayout);
            // onStart can run more than once for one dialog, so the earlier callback is removed
            // before a new one is added.
            if (null != bottomSheetCallback) {
                behavior.removeBottomSheetCallback(bottomSheetCallback);
            }
            bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    //在关闭的情况下再显示时不能全部显示的问题
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Any drag is turned straight back to the expanded state, so the sheet
                        // cannot be dragged partway down.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Reaching the hidden state closes the dialog, so it does not stay open
                        // with an invisible sheet.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };
            behavior.addBottomSheetCallback(bottomSheetCallback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getDialogView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every resume, so the show listener can fire again after the host
        // returns to the foreground, not only on the first show.
        if (null == onShowListener) {
            return;
        }
        onShowListener.onShow(getDialog());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The base handling always runs first; the forwarded listener is optional.
        super.onCancel(dialog);
        if (null == onCancelListener) {
            return;
        }
        onCancelListener.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null == onDismissListener) {
            return;
        }
        onDismissListener.onDismiss(dialog);
    }

    /**
     * 获取状态栏高度
     *
     * @param activity activity
     * @return 状态栏高度
     */
    private int getStatusBarHeight(Activity activity) {
        if (hasStatusBar) {//已有状态栏，则不需要加上状态栏高度
            return 0;
        }
        int height;
        //获取Android中资源id
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //通过Id获取
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        } else {
            // This fallback converts 0 dp, so it always yields 0.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Resources.getSystem().getDisplayMetrics());
        }
        return height;
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context context
     * @return 虚拟按键的高度
     */
    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A bar is counted only when the framework dimension exists and the bar is judged to be
        // showing; otherwise 0 is returned and no bottom padding is added.
        if (resourceId > 0 && isNavigationBarShowing(context)) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断在设置中是否显示了"显示虚拟按键"
     */
    private boolean isNavigationBarShowing(Context context) {
        if (!checkDeviceHasNavigationBar(context)) {
            return false;
        }

        // Settings.Global needs API 17, so older versions report no bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }

        // The brand decides which global setting key is read; brands not listed use the same key
        // as HUAWEI.
        String brand = Build.BRAND;//手机厂商
        String navigationBarIsMin;
        if (brand.equalsIgnoreCase("HUAWEI")) {
            navigationBarIsMin = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            navigationBarIsMin = "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            navigationBarIsMin = "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            navigationBarIsMin = "navigation_gesture_on";
        } else {
            navigationBarIsMin = "navigationbar_is_min";
        }

        // A setting of 0, or a missing setting read with the default 0, means the bar is treated
        // as showing; any other value means it is not.
        return Settings.Global.getInt(context.getContentResolver(), navigationBarIsMin, 0) == 0;
    }

    /**
     * 检查是否存在 NavigationBar
     */
    private boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Starts from the framework's config_showNavigationBar flag, which stays false if that
        // resource id is not found.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            // The qemu.hw.mainkeys system property overrides the flag: "1" means no bar, "0" means
            // a bar, and anything else leaves the flag as it is.
            String navBarOverride = (String) method.invoke(clazz, "qemu.hw.mainkeys");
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
