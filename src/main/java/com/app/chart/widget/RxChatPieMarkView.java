/*
 * A fixed-size tip card that ignores the parent's size constraints and paints a rounded
 * background, a coloured dot, a title beside the dot and a description below it. Sizes and colours
 * are read once from the RxChartPieView attribute set in the constructor. setData replaces the
 * title, description and dot colour and requests a redraw. The view also exposes a one-decimal
 * DecimalFormat that truncates, for callers to format numbers with.
 */
package com.app.chart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.chart.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RxChatPieMarkView extends View {

    private final int pieMarkerViewWidth;
    private final int pieMarkerViewHeight;
    private final int pieMarkerViewBgColor;

    private final int pieTipTextSize;
    private final int pieTipTextColor;
    /**
     * One Paint is reused for all elements, so its colour is reset before each part is drawn, and
     * drawing order matters.
     */
    private final Paint paint;
    private final RectF rectF;

    private String pieTipText;
    private String pieTipDescribe;
    private int pieTipDotColor;

    /**
     * With RoundingMode.DOWN set in the constructor, the pattern truncates toward zero: 12.39
     * gives "12.3" and -1.79 gives "-1.7".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public RxChatPieMarkView(Context context) {
        this(context, null);
    }

    public RxChatPieMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxChatPieMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The rounding mode is set before any caller can obtain the format, so callers always get
        // truncation instead of the default half-even rounding.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        //透明背景
        setBackgroundColor(Color.TRANSPARENT);

        // Attributes come from the styleable shared with the pie views, and the typed array is
        // recycled once every value has been read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RxChartPieView, defStyleAttr, 0);
        pieTipText = typedArray.getString(R.styleable.RxChartPieView_pieTipText);
        // The text size defaults to 24 px and also sets the dot position, the dot radius and the
        // line spacing.
        pieTipTextSize = typedArray.getDimensionPixelSize(R.styleable.RxChartPieView_pieTipTextSize, 24);
        pieTipTextColor = typedArray.getColor(R.styleable.RxChartPieView_pieTipTextColor, Color.WHITE);
        pieTipDescribe = typedArray.getString(R.styleable.RxChartPieView_pieTipDescribe);
        pieTipDotColor = typedArray.getColor(R.styleable.RxChartPieView_pieTipDotColor, Color.WHITE);

        // When no attribute is given, the card measures 600 by 200 px.
        pieMarkerViewWidth = typedArray.getDimensionPixelSize(R.styleable.RxChartPieView_pieMarkerViewWidth, 600);
        pieMarkerViewHeight = typedArray.getDimensionPixelSize(R.styleable.RxChartPieView_pieMarkerViewHeight, 200);
        pieMarkerViewBgColor = typedArray.getColor(R.styleable.RxChartPieView_pieMarkerViewBgColor, Color.BLACK);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        paint.setTextSize(pieTipTextSize);
        paint.setStyle(Paint.Style.FILL);
        rectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The configured size replaces whatever super measured, so match_parent or wrap_content
        // have no effect.
        setMeasuredDimension(pieMarkerViewWidth, pieMarkerViewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background rectangle covers the whole view with 8 px corners.
        rectF.set(0, 0, pieMarkerViewWidth, pieMarkerViewHeight);
        paint.setColor(pieMarkerViewBgColor);
        //画背景
        canvas.drawRoundRect(rectF, 8, 8, paint);

        //画圆点
        final float x = pieTipTextSize;
        final float y = pieTipTextSize;
        // With the default 24 px text, the dot is centred at (24, 24) with radius 12 × 0.9 = 10.8.
        final float radius = (pieTipTextSize / 2.0f) * 0.9f;
        paint.setColor(pieTipDotColor);
        canvas.drawCircle(x, y, radius, paint);

        //画Tip
        paint.setColor(pieTipTextColor);
        // With the default sizes, half is 5.4, so the title starts at x = 24 + 10.8 + 5.4 = 40.2
        // with baseline 24 + 10.8 − 2 = 32.8. The description starts at x = 12, one text size
        // lower at 64.2.
        final float half = radius / 2.0f;
        // A null or empty title or description falls back to a placeholder string.
        canvas.drawText(TextUtils.isEmpty(pieTipText) ? "TipText" : pieTipText, x + radius + half, y + radius - 2, paint);

        //画Describe
        canvas.drawText(TextUtils.isEmpty(pieTipDescribe) ? "PieTipDescribe" : pieTipDescribe, x / 2.0f, y + radius + half + pieTipTextSize, paint);

    }

    /**
     * Null or empty strings here draw as the placeholders, and invalidate schedules the redraw.
     */
    public void setData(String pieTipText, String pieTipDescribe, int pieTipDotColor) {
        this.pieTipText = pieTipText;
        this.pieTipDescribe = pieTipDescribe;
        this.pieTipDotColor = pieTipDotColor;
        invalidate();
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }
}
