/*
 * Wraps a PopupWindow that a PopupWindowBuilder configures: the builder collects the content view,
 * focus, outside-touch and dimming settings, and create() copies them into a new instance whose
 * fields never change afterwards. The three show methods either drop the popup below an anchor or
 * place it above one, working out the position from the anchor's screen location and the content's
 * measured size. When dimming is on, each show first lowers the activity window's alpha, and the
 * dismiss listener set in the constructor puts it back to 1 however the popup closes.
 */
package com.app.library.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @descibe 弹出窗口，由PopupWindowBuilder创建
 */
public class RxPopWindow {

    /**
     * Needed only to reach the activity window for dimming; see setWindowAlpha.
     */
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final boolean mBackgroundDark;
    /**
     * Window alpha used while the popup shows; the builder default is 0.7.
     */
    private final float mBgDarkAlpha;

    private RxPopWindow(PopupWindowBuilder builder) {
        this.mContext = builder.mContext;
        this.mContentView = builder.mContentView;
        this.mBackgroundDark = builder.mBackgroundDark;
        this.mBgDarkAlpha = builder.mBgDarkAlpha;
        // The focusable flag is fixed here from the builder, since this class offers no setter for
        // it later.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.mFocusable);
        // Outside touches only dismiss the window when it has a background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        // Runs on every dismissal, whether from dismiss() or from the PopupWindow closing itself,
        // so the window alpha is always restored.
        mPopupWindow.setOnDismissListener(() -> {
            if (mBackgroundDark) {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 显示在anchor下方，左对齐
     */
    public void showAsDropDown(View anchor) {
        darkenBackground();
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 显示在anchor上方，右边与anchor右边对齐向左展开
     */
    public void showLeftUp(View anchor) {
        // Worked case: an anchor at screen (300, 500) and 80 px wide, with content measuring 200
        // by 120, gives x = 300 + 80 - 200 = 180 and y = 500 - 120 = 380, so the popup's right
        // edge meets the anchor's right edge and its bottom meets the anchor's top.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Measured first because x and y depend on the content size, which is not known before the
        // first show.
        measureContent();
        int x = location[0] + anchor.getWidth() - mContentView.getMeasuredWidth();
        int y = location[1] - mContentView.getMeasuredHeight();
        darkenBackground();
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * 显示在anchor上方，水平居中
     */
    public void showCenterUp(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        measureContent();
        // With the same anchor and content, x = 300 + (80 - 200) / 2 = 240, centring the popup
        // over the anchor; integer division drops an odd pixel.
        int x = location[0] + (anchor.getWidth() - mContentView.getMeasuredWidth()) / 2;
        int y = location[1] - mContentView.getMeasuredHeight();
        darkenBackground();
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * UNSPECIFIED in both directions gives the content's natural size, matching the WRAP_CONTENT
     * popup.
     */
    private void measureContent() {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private void darkenBackground() {
        if (mBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
    }

    /**
     * Dims the whole activity window; only an Activity context has one.
     */
    private void setWindowAlpha(float alpha) {
        // With any other context, such as an application context, neither the dimming nor the
        // restore on dismiss has any effect.
        if (!(mContext instanceof Activity)) return;
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Setters can be chained in any order; values are read only when create() runs, so later
     * builder changes do not reach an existing popup.
     */
    public static class PopupWindowBuilder {
        private final Context mContext;
        /**
         * Must be set before create() for showLeftUp and showCenterUp, which measure this view.
         */
        private View mContentView;
        private boolean mFocusable;
        private boolean mOutsideTouchable;
        private boolean mBackgroundDark;
        private float mBgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.mContext = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 显示时是否让背景变暗
         */
        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.mBackgroundDark = backgroundDark;
            return this;
        }

        /**
         * 背景变暗时的透明度(0-1)
         */
        public PopupWindowBuilder setBgDarkAlpha(float bgDarkAlpha) {
            // Stored as given with no range check; this is the exact value written to the window
            // alpha.
            this.mBgDarkAlpha = bgDarkAlpha;
            return this;
        }

        public RxPopWindow create() {
            return new RxPopWindow(this);
        }
    }
}
