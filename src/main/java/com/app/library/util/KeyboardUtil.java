/*
 * Detects the soft keyboard opening and closing in an activity by watching layout passes of its
 * window. The constructor records the display height and registers the instance as a global-layout
 * listener on the decor view. Each layout pass compares that height with the visible window frame
 * and reports only changes of the shown/hidden state to a KeyBoardListener. The two static helpers
 * ask the input method service to show or hide the keyboard for a given view.
 */
package com.app.library.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {

    private Activity mActivity;
    private KeyBoardListener mKeyBoardListen;
    private int screenHeight; // 屏幕高度
    /**
     * Starts false, so a first layout with the keyboard hidden reports nothing; only a change from
     * the last reported state triggers the callback.
     */
    private boolean mIsSoftKeyboardShowing; // 软键盘是否在显示

    public KeyboardUtil(Activity activity, KeyBoardListener logic) {
        if (activity == null) {
            // With a null activity nothing is stored or registered, so onGlobalLayout is never
            // called on such an instance.
            return;
        }
        this.mActivity = activity;
        this.mKeyBoardListen = logic;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        Window window = mActivity.getWindow();
        View decorView = window.getDecorView();
        if (decorView != null) {
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(this);
        }
    }

    /*
     * 视图树改变时回调此方法
     */
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame shrinks when the keyboard covers the window, e.g. screen 1920 with
        // frame top 63 and bottom 1000 gives 1920 - 937 = 983; the value also counts any area
        // outside the frame, such as system bars.
        int keyboardHeight = screenHeight - (rect.bottom - rect.top);
        // With the numbers above, 983 > 1920 / 3 = 640, so the keyboard counts as shown.
        boolean isSoftKeyboardShowing = keyboardHeight > screenHeight / 3; // 超过屏幕1/3则表示软键盘打开
        // True only when the new state differs from the stored one, so repeated layouts in the
        // same state never call the listener.
        if ((mIsSoftKeyboardShowing && !isSoftKeyboardShowing) || (!mIsSoftKeyboardShowing && isSoftKeyboardShowing)) {// 键盘显示状态发生变化
            mIsSoftKeyboardShowing = isSoftKeyboardShowing;
            // 键盘的显示与隐藏回调
            KeyBoardListener keyBoardListener = mKeyBoardListen;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(isSoftKeyboardShowing, keyboardHeight);
            }
        }
    }

    // 软键盘显示、隐藏监听逻辑类接口
    public interface KeyBoardListener {
        /**
         * 软键盘显示/隐藏
         *
         * @param showing        true 显示 false 隐藏
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardChange(boolean showing, int keyboardHeight);
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏系统软键盘
     */
    public static void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
