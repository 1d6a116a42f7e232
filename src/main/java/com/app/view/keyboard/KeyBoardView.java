/*
 * Builds a tappable keypad from an inflated layout of rows and routes every tap through one
 * handler that reads the string tag of the tapped button. Tags equal to a Behavior label are
 * reported through onContent, and any other tag is reported as a key value through onNumber. The
 * left and right radio buttons act as a pair: choosing one unchecks the other. The listener is
 * optional, and when it is absent taps still update the radio pair but report nothing.
 */
package com.app.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.app.view.databinding.LayoutKeyBoardBinding;

/**
 * 键盘按钮
 */
public class KeyBoardView extends FrameLayout implements View.OnClickListener {
    /**
     * Kept so that onClick and activateCheckButton can uncheck, check or enable the pair after
     * inflation.
     */
    private RadioButton checkLeft, checkRight;
    private OnClickListener mOnClickListener;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(initView(context, this));
    }


    /**
     * Inflates without attaching so the constructor can add the root itself, then wires each child
     * of each row to onClick; every direct child of the root must be a LinearLayout, or the cast
     * throws.
     */
    private View initView(Context context, ViewGroup viewGroup) {
        LayoutKeyBoardBinding binding = LayoutKeyBoardBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        checkLeft = binding.checkLeft;
        checkRight = binding.checkRight;

        LinearLayout root = binding.getRoot();
        int count = root.getChildCount();

        for (int i = 0; i < count; i++) {
            LinearLayout v1 = (LinearLayout) root.getChildAt(i);
            int childC = v1.getChildCount();
            for (int j = 0; j < childC; j++) {
                v1.getChildAt(j).setOnClickListener(this::onClick);
            }
        }

        return root;
    }

    @Override
    public void onClick(View view) {
        // Radio buttons are Buttons as well, so they reach this branch; the tag must be a String
        // or the cast throws, and a null tag matches no label and is passed on to onNumber.
        if (view instanceof Button) {
            String val = (String) view.getTag();

            if (Behavior.COMPLETE.describe.equals(val)) {
                if (null == mOnClickListener) return;
                mOnClickListener.onContent(Behavior.COMPLETE);
                return;
            }

            if (Behavior.BACK.describe.equals(val)) {
                if (null == mOnClickListener) return;
                mOnClickListener.onContent(Behavior.BACK);
                return;
            }

            // The uncheck happens before the listener check, so the pair stays exclusive even with
            // no listener set.
            if (Behavior.LEFT.describe.equals(val)) {
                checkRight.setChecked(false);
                if (null == mOnClickListener) return;
                mOnClickListener.onContent(Behavior.LEFT);
                return;
            }

            if (Behavior.RIGHT.describe.equals(val)) {
                checkLeft.setChecked(false);
                if (null == mOnClickListener) return;
                mOnClickListener.onContent(Behavior.RIGHT);
                return;
            }

            // Reached by every button whose tag is not one of the four labels.
            if (null == mOnClickListener) return;
            mOnClickListener.onNumber((String) view.getTag());
        }
    }

    public void setOnViewClick(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Re-enables both radio buttons and restores the default choice of left.
     */
    public void activateCheckButton() {
        checkLeft.setEnabled(true);
        checkRight.setEnabled(true);
        checkLeft.setChecked(true);
        checkRight.setChecked(false);
    }

    public interface OnClickListener {

        /**
         * 数字
         *
         * @param val 按键上的数字
         */
        void onNumber(String val);


        /**
         * 完成，退格，左，右
         *
         * @param behavior 行为枚举
         */
        void onContent(Behavior behavior);
    }

    public enum Behavior {
        COMPLETE("完成"),
        BACK("退格"),
        LEFT("左"),
        RIGHT("右");
        public String describe;

        Behavior(String describe) {
            this.describe = describe;
        }
    }
}
