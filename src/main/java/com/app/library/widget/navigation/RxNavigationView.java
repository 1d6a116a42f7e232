/*
 * Extends the Material bottom navigation bar with setters that reach into each item view through
 * the library's internal view ids for the icon and the small and large labels, and resize or move
 * those views directly. The shifting-mode switches delegate to the bar's own API. Item views are
 * read fresh from the menu view on every call, so changes reach only the items that exist at that
 * moment. The animationEnabled flag is shared with setLargeTextSize, which keeps both labels the
 * same size while it is off.
 */
package com.app.library.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * @descibe 底部导航栏，可调整图标、文字大小并关闭位移和动画
 */
public class RxNavigationView extends BottomNavigationView {

    private static final int ICON_ID = com.google.android.material.R.id.navigation_bar_item_icon_view;
    private static final int SMALL_LABEL_ID = com.google.android.material.R.id.navigation_bar_item_small_label_view;
    private static final int LARGE_LABEL_ID = com.google.android.material.R.id.navigation_bar_item_large_label_view;

    /**
     * When false, the small label is held at the large label's size, so selecting an item does not
     * change its text size.
     */
    private boolean animationEnabled = true;

    public RxNavigationView(Context context) {
        super(context);
    }

    public RxNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 选中第index个菜单项，会回调选中监听
     */
    public void setCurrentItem(int index) {
        // index is the position in the menu; it is turned into the item's id for the selection
        // call.
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /**
     * 选中时文字是否放大。关闭后未选中文字与选中文字同样大小
     */
    public void enableAnimation(boolean enable) {
        animationEnabled = enable;
        // Enabling only records the flag; the labels keep their current sizes.
        if (enable) return;
        for (View item : getItemViews()) {
            TextView smallLabel = item.findViewById(SMALL_LABEL_ID);
            TextView largeLabel = item.findViewById(LARGE_LABEL_ID);
            // The size is copied in pixels, so the small label matches the large one whatever unit
            // set it.
            smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeLabel.getTextSize());
        }
    }

    /**
     * 整个菜单的位移模式(选中项变宽)
     */
    public void enableShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * 菜单项的位移模式(只有选中项显示文字)
     */
    public void enableItemShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
    }

    /**
     * 图标大小，单位dp
     */
    public void setIconSize(float width, float height) {
        for (View item : getItemViews()) {
            ImageView icon = item.findViewById(ICON_ID);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            // Sizes are converted from dp and written back as layout params, so the icon is laid
            // out at that size.
            params.width = dp2px(width);
            params.height = dp2px(height);
            icon.setLayoutParams(params);
        }
    }

    /**
     * 图标距菜单项顶部的距离，单位dp
     */
    public void setIconsMarginTop(int marginTop) {
        // The item view resets the icon's top margin on every selection, so the icon is moved
        // from that default margin instead.
        int defaultMargin = getResources().getDimensionPixelSize(com.google.android.material.R.dimen.design_bottom_navigation_margin);
        for (View item : getItemViews()) {
            // Example: a default margin of 8px and 12dp at density 2 move each icon 16px down; a
            // margin below the default gives a negative, upward shift.
            item.findViewById(ICON_ID).setTranslationY(dp2px(marginTop) - defaultMargin);
        }
    }

    /**
     * 文字大小，单位sp，选中与未选中相同
     */
    public void setTextSize(float size) {
        for (View item : getItemViews()) {
            ((TextView) item.findViewById(SMALL_LABEL_ID)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            ((TextView) item.findViewById(LARGE_LABEL_ID)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * 选中文字大小，单位sp；关闭动画时未选中文字也用这个大小
     */
    public void setLargeTextSize(float size) {
        for (View item : getItemViews()) {
            ((TextView) item.findViewById(LARGE_LABEL_ID)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            if (!animationEnabled) {
                ((TextView) item.findViewById(SMALL_LABEL_ID)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    private View[] getItemViews() {
        // The menu view's children are the item views, copied into an array when this is called.
        ViewGroup menuView = (ViewGroup) getMenuView();
        View[] items = new View[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = menuView.getChildAt(i);
        }
        return items;
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 24dp at density 2.75 gives
        // 66px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
