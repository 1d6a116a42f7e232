/*
 * Lays out a title bar from the title_bar layout and styles it from the TitleBar XML attributes.
 * Everything happens once, in the three-argument constructor: it sizes the status-bar spacer,
 * looks up the left button, right button, title and divider, applies the attributes, and wires the
 * left button to go back. After construction, the public methods change the left icon or the
 * divider. The getters hand out the views so callers can set text or listeners directly.
 */
package com.app.library.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.library.R;
import com.app.library.util.WindowUtil;

/**
 * @descibe 自定义标题栏
 */

public class RxTitleBar extends RelativeLayout {
    private final TextView titleBarTitle;
    private final Button titleBarLeftBtn;
    private final Button titleBarRightBtn;
    private final View divide_line;

    public RxTitleBar(Context context) {
        this(context, null);
    }

    public RxTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        //view_status_bar高度设置为状态栏对应的高度
        View view_status_bar = findViewById(R.id.view_status_bar);
        // The cast needs view_status_bar's parent in title_bar to be a LinearLayout, or
        // construction throws ClassCastException. Changing the height before the first layout pass
        // makes the spacer as tall as the system status bar.
        LinearLayout.LayoutParams statusBarLayoutParams = (LinearLayout.LayoutParams) view_status_bar.getLayoutParams();
        statusBarLayoutParams.height = WindowUtil.getStatusBarHeight(context);
        //左侧按钮
        titleBarLeftBtn = findViewById(R.id.title_bar_left);
        //右侧按钮
        titleBarRightBtn = findViewById(R.id.title_bar_right);
        //标题
        titleBarTitle = findViewById(R.id.title_bar_title);
        divide_line = findViewById(R.id.divide_line);

        // With the one- or two-argument constructor, attrs may be null, and then each lookup below
        // falls back to its default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        if (typedArray != null) {
            //背景色
            setBackgroundColor(typedArray.getColor(R.styleable.TitleBar_title_background_color, Color.WHITE));
            //左侧按钮是否可见
            boolean left_button_visible = typedArray.getBoolean(R.styleable.TitleBar_left_button_visible, true);
            // INVISIBLE keeps the button's space in the layout, unlike hideVectorBarCloseIcon,
            // which uses GONE.
            if (left_button_visible) {
                titleBarLeftBtn.setVisibility(View.VISIBLE);
            } else {
                titleBarLeftBtn.setVisibility(View.INVISIBLE);
            }
            //按钮文字
            String leftBtnText = typedArray.getString(R.styleable.TitleBar_left_button_text);
            // The left text colour is read only when text is given, defaulting to white, so an
            // empty or missing text leaves the button's text colour unchanged.
            if (!TextUtils.isEmpty(leftBtnText)) {
                titleBarLeftBtn.setText(leftBtnText);
                titleBarLeftBtn.setTextColor(typedArray.getColor(R.styleable.TitleBar_left_button_text_color, Color.WHITE));
            }
            //按钮图标
            int leftBtnDrawablesResId = typedArray.getResourceId(R.styleable.TitleBar_left_button_drawable, R.drawable.vector_bar_return_black);
                if (leftBtnDrawablesResId!=-1){
                    titleBarLeftBtn.setCompoundDrawablesWithIntrinsicBounds(leftBtnDrawablesResId, 0, 0, 0);
                }
            //标题图标
            int titleDrawablesResId = typedArray.getResourceId(R.styleable.TitleBar_title_text_drawable, -1);
            // A title drawable replaces the text styling: when it is set, the title text, size and
            // colour attributes are never read.
            if (titleDrawablesResId != -1) {
                titleBarTitle.setBackgroundResource(titleDrawablesResId);
            } else {
                //标题内容
                String titleText = typedArray.getString(R.styleable.TitleBar_title_text);
                if (!TextUtils.isEmpty(titleText)) {
                    titleBarTitle.setText(titleText);
                }
                //标题文字大小
                float titleTextSize = typedArray.getDimension(R.styleable.TitleBar_title_text_size, 0);
                // A size of 0 means the attribute is absent; getDimension returns pixels, which go
                // straight to the paint.
                if (titleTextSize != 0) {
                    titleBarTitle.getPaint().setTextSize(titleTextSize);
                }
                //标题文字颜色
                titleBarTitle.setTextColor(typedArray.getColor(R.styleable.TitleBar_title_text_color, Color.BLACK));
            }
            //右侧按钮可见性
            boolean visible = typedArray.getBoolean(R.styleable.TitleBar_right_button_visible, true);
            if (visible) {
                titleBarRightBtn.setVisibility(View.VISIBLE);
            } else {
                titleBarRightBtn.setVisibility(View.INVISIBLE);
            }
            //右侧按钮文字
            String rightBtnText = typedArray.getString(R.styleable.TitleBar_right_button_text);
            if (!TextUtils.isEmpty(rightBtnText)) {
                titleBarRightBtn.setText(rightBtnText);
                titleBarRightBtn.setTextColor(typedArray.getColor(R.styleable.TitleBar_right_button_text_color, Color.WHITE));
            }
            //右侧按钮图标
            int rightBtnDrawablesResId = typedArray.getResourceId(R.styleable.TitleBar_right_button_drawable, -1);
            if (rightBtnDrawablesResId != -1) {
                // The icon goes in the right compound slot, so it draws after any right-button
                // text.
                titleBarRightBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightBtnDrawablesResId, 0);
            }
            // The divider is shown after every attribute pass; only a later setLineVisible(false)
            // hides it.
            setLineVisible(true);
            typedArray.recycle();
        }
        // This runs even when no attributes were read, so an Activity-hosted bar always gets back
        // handling on the left button.
        onBackPressed(titleBarLeftBtn,context);
    }

    /**
     * 利用Vector定义的左侧后退关闭按钮,默认点击关闭当前Activity
     *
     * @param backBtn 左侧后退关闭按钮
     * @param context Activity上下文(非Application)
     */
    private void onBackPressed(Button backBtn,Context context) {
        // A context that is not itself an Activity, such as an Application or a wrapper, gets no
        // click listener, and the button then does nothing by default.
        if(context instanceof Activity){
            backBtn.setOnClickListener(v-> ((Activity) context).onBackPressed());
        }
    }

    /**
     * 隐藏标题按钮
     */
    public void hideVectorBarCloseIcon(){
        // GONE also frees the button's layout space.
        titleBarLeftBtn.setVisibility(GONE);
    }

    /**
     * 使用按钮关闭
     */
    public void useVectorBarCloseIcon(){
        // Only the icon changes; the click still triggers the Activity's back handling set in the
        // constructor.
        titleBarLeftBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_bar_close, 0, 0, 0);
    }

    /**
     * 设置是否显示分割线
     */
    public void setLineVisible(boolean visible) {
        if (visible) {
            divide_line.setVisibility(VISIBLE);
        } else {
            divide_line.setVisibility(GONE);
        }
    }

    /**
     * @return 左侧按钮
     */
    public Button getTitleBarLeftBtn() {
        // Setting a click listener on this button replaces the default back behaviour.
        return titleBarLeftBtn;
    }

    /**
     * @return 右侧按钮
     */
    public Button getTitleBarRightBtn() {
        return titleBarRightBtn;
    }

    /**
     * @return 居中文字
     */
    public TextView getTitleBarTitle() {
        return titleBarTitle;
    }


}
