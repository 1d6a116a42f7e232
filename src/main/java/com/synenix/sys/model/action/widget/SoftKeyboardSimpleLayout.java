/*
 * Shows a custom numeric keypad inflated from LayoutSoftKeyboardSimpleBinding and forwards its key
 * presses to one ISoftKeyboardEvent listener. observerEvent binds the tapped view and the
 * listener, and onClick checks that binding with checkClickViewStatus before routing each button
 * by its tag. openSoftKeyboard and closeSoftKeyboard slide the panel in and out. Closing also
 * resets the minimum, maximum and ERP values that the setters keep in MMKV under three fixed keys.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.library.util.MMKVUtil;
import com.app.library.util.ViewUtil;
import com.synenix.sys.databinding.LayoutSoftKeyboardSimpleBinding;
import com.synenix.sys.model.action.widget.listener.ISoftKeyboardEvent;

/**
 * 自定义键盘
 */

public class SoftKeyboardSimpleLayout extends LinearLayout implements View.OnClickListener {

    /**
     * These MMKV keys are shared by the three setters, and closeSoftKeyboard overwrites all of
     * them.
     */
    private static final String KEYBOARD_MIN_VAL = "KEYBOARD_MIN_VAL";
    private static final String KEYBOARD_MAX_VAL = "KEYBOARD_MAX_VAL";
    private static final String KEYBOARD_ERP_VAL = "KEYBOARD_ERP_VAL";

    private final LayoutSoftKeyboardSimpleBinding mViewBind;
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * The view tapped to start editing; checkClickViewStatus detaches the listener once
     * ViewUtil.isExist no longer reports it.
     */
    private View mClickView;
    private ISoftKeyboardEvent mSoftKeyboardEvent;

    public SoftKeyboardSimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutStyle();

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The layout is inflated with attachToRoot false and then added explicitly, so the binding
        // root is this layout's child.
        mViewBind = LayoutSoftKeyboardSimpleBinding.inflate(mInflater, this, false);
        addView(mViewBind.getRoot());

        addClickEvent();
    }

    private void setLayoutStyle() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addClickEvent() {

        mViewBind.ivKeyBoard.setOnClickListener(this);

        LinearLayout linearLayout;
        LinearLayout layKeyBoard = mViewBind.layKeyBoard;

        // Every direct child of layKeyBoard must be a LinearLayout row, and every child of each
        // row, including the command keys, gets this listener.
        for (int i = 0, childCount = layKeyBoard.getChildCount(); i < childCount; i++) {
            linearLayout = (LinearLayout) layKeyBoard.getChildAt(i);
            for (int index = 0, childCount1 = linearLayout.getChildCount(); index < childCount1; index++) {
                linearLayout.getChildAt(index).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // The ImageView closes the keypad, Buttons are routed by their String tag, and any other
        // view is ignored.
        if (view instanceof ImageView) {
            closeSoftKeyboard();
        } else if (view instanceof Button) {
            // This runs first because it may clear mSoftKeyboardEvent, and then the null checks
            // below drop this key press.
            checkClickViewStatus();

            String keyNum = (String) view.getTag();
            if ("加一组".equals(keyNum)) {
                if (mSoftKeyboardEvent == null) {
                    return;
                }
                mSoftKeyboardEvent.onClickAddAGroup();
            } else if ("一键修改".equals(keyNum)) {
                if (mSoftKeyboardEvent == null) {
                    return;
                }
                mSoftKeyboardEvent.onClickModify();
            } else if ("退格".equals(keyNum)) {
                if (mSoftKeyboardEvent == null) {
                    return;
                }
                mSoftKeyboardEvent.onClickBackSpace();
            } else {
                if (mSoftKeyboardEvent == null) {
                    return;
                }
                // Any tag other than the three command labels is passed on as a digit.
                mSoftKeyboardEvent.onNumber(keyNum);
            }
        }
    }

    public void setMinVal(String minVal) {
        // Stores the integer part as text, so "12.7" becomes "12", and null or non-numeric input
        // becomes "0".
        MMKVUtil.putString(KEYBOARD_MIN_VAL, parserString(String.format("%s", toInteger(minVal))));// 转换成整数
    }

    public void setMaxVal(String maxVal) {
        MMKVUtil.putString(KEYBOARD_MAX_VAL, parserString(String.format("%s", toInteger(maxVal))));// 转换成整数
    }

    public void setERPVal(String ERPVal) {
        // Null, blank or "null" input is stored as an empty string, and anything else is stored
        // unchanged.
        MMKVUtil.putString(KEYBOARD_ERP_VAL, String.format("%s", parserString(ERPVal)));
    }

    /**
     * Returns 0 for blank input and for text that is not unsigned digits with an optional
     * fraction, such as "-5". "12.7" splits at the dot to give 12, and digits beyond int range
     * make Integer.parseInt throw NumberFormatException.
     */
    private int toInteger(String minVal) {
        int val = 0;
        if (TextUtils.isEmpty(parserString(minVal))) {
            return val;
        }
        if (minVal.matches("[0-9]+\\.?[0-9]*")) {
            val = Integer.parseInt(minVal.split("\\.")[0]);
        }
        return val;
    }

    private String parserString(String val) {
        // Text with any non-space character is returned untrimmed.
        return (TextUtils.isEmpty(val) || TextUtils.isEmpty(val.trim()) || val.equals("null")) ? "" : val;
    }

    private void checkClickViewStatus() {
        if (ViewUtil.isExist(mClickView)) {// 点击View需要存在
            return;
        }
        if (mSoftKeyboardEvent == null) {
            return;
        }
        // The listener gets one error and is then detached, so later keys are ignored until
        // observerEvent binds again.
        mSoftKeyboardEvent.onError("请点击文本再次编辑");
        mSoftKeyboardEvent = null;
    }

    /**
     * 打开键盘
     */
    public void openSoftKeyboard() {

        // Only VISIBLE skips the slide-in and the callback, so an INVISIBLE keypad still animates.
        if (View.VISIBLE == getVisibility()) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);// 从底部到当前位置
        translateAnimation.setDuration(200L);
        setAnimation(translateAnimation);
        setVisibility(View.VISIBLE);

        if (mSoftKeyboardEvent == null) {
            return;
        }
        mSoftKeyboardEvent.onShowSoftKeyboard();
    }

    public void closeSoftKeyboard() {

        // Only GONE skips closing, so an INVISIBLE keypad still animates and resets its values.
        if (View.GONE == getVisibility()) {
            return;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);// 从当前位置到底部
        translateAnimation.setDuration(200L);
        setAnimation(translateAnimation);
        setVisibility(View.GONE);

        // Through toInteger, min and max become "0", while ERP becomes an empty string.
        setMinVal(null);
        setMaxVal(null);

        setERPVal(null);

        if (mSoftKeyboardEvent == null) {
            return;
        }
        mSoftKeyboardEvent.onCloseSoftKeyboard();
    }

    public void observerEvent(View view, ISoftKeyboardEvent event) {
        // This replaces any earlier binding, because only one view and one listener are held.
        mClickView = view;
        mSoftKeyboardEvent = event;
    }
}
