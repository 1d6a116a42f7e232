/*
 * Static one-line wrappers over Android view APIs. None of them keeps state, so each call acts
 * only on the view or context passed in.
 */
package com.app.library.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextClock;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.StyleableRes;

/**
 * View 工具类
 * </p>
 *
 * <pre>
 *     ViewAnimator? {@code ViewAnimator}
 *     ViewSwitcher? {@code ViewSwitcher}
 *     ViewFlipper? {@code ViewFlipper}
 * <pre>
 */
@SuppressWarnings("unused")
public class ViewUtil {

    /*** 判断 View 当前是否存在 */
    public static boolean isExist(final View v) {
        // True only when the view is non-null, its own visibility is VISIBLE, and isShown()
        // confirms that every ancestor is visible and the view is attached to a window.
        return v != null &&
                v.getVisibility() == View.VISIBLE &&
                v.isShown();
    }

    /**
     * 获取双击判定的距离阈值
     */
    public static int distance(Context context) {
        // The value is in pixels, already scaled for the screen density.
        return ViewConfiguration.get(context).getScaledDoubleTapSlop();
    }

    /**
     * 自定义属性
     */
    public static TypedArray get(Context context, AttributeSet attrs, @StyleableRes int[] attr) {
        // The caller owns the returned TypedArray and must recycle it after reading.
        return context.obtainStyledAttributes(attrs, attr);
    }

    /**
     * 使 View 失效，引起 View 的重绘
     */
    public static void invalidate(View v) {
        // Must be called on the UI thread; postInvalidate below is the variant for other threads.
        v.invalidate();
    }

    /**
     * 从非 UI 线程请求重绘，引起 View 的重绘
     */
    public static void postInvalidate(View v) {
        v.postInvalidate();
    }

    /**
     * textClock 时钟视图
     */
    public static void with(TextClock textClock) {
        // Both the 12-hour and 24-hour formats get the same pattern, so the text does not change
        // with the device's clock setting.
        textClock.setFormat12Hour("yyyy-MM-dd HH:mm:ss");
        textClock.setFormat24Hour("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * ViewAnimator 切换动画
     */
    public static void withViewAnimator(ViewAnimator viewAnimator) {
        // 页面切换效果
        viewAnimator.showNext();
        viewAnimator.showPrevious();
    }

    /**
     * ViewSwitcher 切换动画
     */
    public static void withViewSwitcher(ViewSwitcher viewSwitcher) {
        viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return null;
            }
        });
    }

    /**
     * ViewFlipper 切换动画
     */
    public static void withViewFlipper(ViewFlipper viewFlipper, View view) {
        // 添加页面动画效果
        viewFlipper.addView(view);
    }
}
