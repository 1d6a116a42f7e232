/*
 * Custom Android View that draws a scrollable line chart: a gradient background, optional grid and
 * guide lines, axes with arrows, x and y labels, a gradient area under the data and a polyline
 * with circles at each point. initAttrs reads styling, and setLabelAndValue stores the x labels
 * and values and derives evenly spaced y labels. onMeasure turns the width into a column width
 * xScale and a row height yScale, onSizeChanged places the origin at xPoint/yPoint, and every draw
 * helper positions itself from these through getStartX, getStopX, getStartY and getStopY. On
 * ACTION_DOWN, onTouchEvent hit-tests the circles rebuilt by drawDataLine and the label points
 * rebuilt by drawXLabel. It stores the hit in cx, cy, yText, xText and xValue, which the
 * highlight-line and marker draws read on the next onDraw.
 */
package com.app.chart.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.app.chart.R;
import com.app.chart.bean.Circle;
import com.app.chart.bean.Label;
import com.app.chart.bean.Point;
import com.app.chart.bean.Value;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.Locale;

public class RxChartLineView extends View {
    /**
     * Default for viewYMaxCount, the number of columns the width between the left and right
     * padding is divided into when onMeasure computes xScale; it is also the minimum column count
     * of the grid.
     */
    private final static int DEF_Y_MAX_COUNT = 7;
    /**
     * Default for viewXMaxCount, which setLabelAndValue uses as the number of intervals the y
     * range is split into, giving viewXMaxCount + 1 y labels.
     */
    private final static int DEF_X_MAX_COUNT = 4;
    /**
     * Offset set through setScrollX and added to the x of the y axis, its arrow, the y labels,
     * their backgrounds, the chart text and the start of the horizontal guide lines.
     */
    private int scrollX;
    /**
     * Row height as a fraction of column width: yScale = xScale * xyScale, so 0.5 with xScale 142
     * gives rows 71 px high.
     */
    private float xyScale;
    /**
     * Width that xScale is derived from; 0 means onMeasure fills it from the width spec unless
     * that spec is AT_MOST.
     */
    private float viewWidth;
    private int viewYMaxCount = DEF_Y_MAX_COUNT;
    private int viewXMaxCount = DEF_X_MAX_COUNT;
    /**
     * One entry per column; its size sets how many x labels, data segments and circles are drawn,
     * and index i pairs with values index i.
     */
    public LinkedList<Label> xLabels;
    private LinkedList<Value> values;
    /**
     * Axis values built by setLabelAndValue; its size is the number of rows, and only its first
     * two entries set the value-to-pixel scale in calculateY.
     */
    public LinkedList<Value> yLabels;
    private float leftPadding;
    private float topPadding;
    private float rightPadding;
    private float bottomPadding;
    /**
     * Column width in whole pixels, truncated in onMeasure; 0 until a measure pass with a known
     * width has run.
     */
    private int xScale;
    private int yScale;
    /**
     * Plot origin, set in onSizeChanged: xPoint is the y axis and yPoint is the x axis, with
     * higher rows reached by subtracting multiples of yScale from yPoint.
     */
    private float xPoint;
    private float yPoint;
    private boolean isShowGrid;
    private boolean isDottedLine;
    private int gridBgColor;
    private int gridLineColor;
    private float gridLineWidth;
    private boolean isShowBorder;
    private float borderWidth;
    private int borderColor;

    private boolean isShowChartText;
    private String chartText;
    private int chartTextColor;
    private float chartTextBottomOffset;
    private float chartTextRightOffset;
    private float chartTextLeftOffset;
    private float chartTextTopOffset;
    private float chartTextSize;

    private boolean isShowAllYLine;
    private boolean isYLineDottedLine;
    private boolean isShowYLine;
    private boolean isShowYLineArrow;
    private boolean isShowLeftYLabel;
    private boolean isShowRightYLabel;
    private boolean isShowYLightLine;
    private boolean isShowYLongLightLine;
    private boolean isShowLeftYLabelBg;
    private boolean isShowRightYLabelBg;
    private int yLineColor;
    private int yLightLineColor;
    private int yAllLineColor;
    private int yLabelColor;
    private int yLeftLabelBgColor;
    private int yRightLabelBgColor;
    private float yLineWidth;
    private float yALLLineWidth;
    private float yLightLineWidth;
    private float yLightLineTopOffset;
    private float yLightLineBottomOffset;
    private float yLabelSize;
    private float yLabelOffset;
    private LabelValueFormatter yLabelLabelValueFormatter;

    private boolean isShowAllXLine;
    private boolean isXLineDottedLine;
    private boolean isShowXLine;
    private boolean isShowXLineArrow;
    private boolean isShowXLabel;
    private boolean isShowXLightLine;
    private int xLineColor;
    private int xLightLineColor;
    private int xALLLineColor;
    private int xLabelColor;
    private float xLineWidth;
    private float xALLLineWidth;
    private float xLightLineWidth;
    private float xLabelSize;
    private float xLabelOffset;
    private LabelValueFormatter xLabelLabelValueFormatter;

    private boolean isShaderLine;
    private int shaderLineColor;

    private boolean isShowDataLine;
    private int dataLineColor;
    private int outsideColor;
    private int insideColor;
    private float dataLineWidth;
    private float outsideRadius;
    private float insideRadius;

    private int markerViewWidth;
    private int markerViewHeight;
    private int markerViewMarginTop;
    private int markerViewMarginBottom;
    private boolean isShowMarkerView;
    private int markerViewBgColor;
    private int markerViewTextColor;
    private float markerViewYTextSize;
    private float markerViewXTextSize;
    private MarkerValueFormatter xMarkerValueFormatter;
    private MarkerValueFormatter yMarkerValueFormatter;

    /**
     * x of the selected point; -1 means no selection, and the highlight and marker draws return
     * early on it.
     */
    public float cx = -1; //x
    public float cy = -1; //y
    public String xText; //x
    /**
     * Value of the selected point, shown as the marker's upper line.
     */
    public float yText; //y
    public String xValue; //label

    /**
     * Touch targets for the drawn circles, replaced on every drawDataLine and cleared by
     * setLabelAndValue.
     */
    public LinkedList<Circle> dataCircles = new LinkedList<>();
    /**
     * Touch targets placed at the x labels, replaced on every drawXLabel, so they only refresh
     * while x labels are shown.
     */
    public LinkedList<Point> dataPoint = new LinkedList<>();

    private CircleClickListener circleClickListener;
    private PointClickListener pointClickListener;
    /**
     * Shared by every draw step; each step sets the color, width and style it needs, and steps
     * that add a dash effect clear it again so later steps draw solid lines.
     */
    private final Paint paint = new Paint();
    /**
     * Carries the vertical gradient shader used for the background and for the area under the
     * data.
     */
    private final Paint paintShader = new Paint();
    /**
     * Pattern "0.0" with US symbols writes one decimal with '.' as separator, the form
     * Float.parseFloat in setLabelAndValue reads back.
     */
    private final DecimalFormat decimalFormat;

    public RxChartLineView(Context context) {
        this(context, null);
    }

    public RxChartLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxChartLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DOWN truncates rather than rounds, so 16.666 becomes "16.6" and a y label never exceeds
        // the exact step multiple.
        decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // This runs after initAttrs, so the initial labels are built with the viewXMaxCount
        // attribute. decimalFormat must already exist here because setLabelAndValue uses it.
        initAttrs(context, attrs, defStyleAttr);
        // Loads the default data through setLabelAndValue, which leaves xLabels, values and
        // yLabels non-null from here on.
        initData();
        // Sets the shared paints' base flags once; the draw steps override style, width and color
        // per call.
        initView();
    }

    /**
     * Reads the ChartView attributes; numeric fallbacks are raw pixels, not dp, because they go
     * straight through getDimensionPixelSize, getDimension or getDimensionPixelOffset.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Merges the XML attributes with the theme and defStyleAttr; the array is recycled at the
        // end of this method.
        @SuppressLint("Recycle") TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartView, defStyleAttr, 0);
        // A 0 fallback means onMeasure takes the width from its measure spec.
        viewWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_viewWidth, 0);
        viewYMaxCount = typedArray.getInt(R.styleable.ChartView_viewYMaxCount, DEF_Y_MAX_COUNT);
        viewXMaxCount = typedArray.getInt(R.styleable.ChartView_viewXMaxCount, DEF_X_MAX_COUNT);
        // With the 0.5 fallback, rows are half as tall as columns are wide.
        xyScale = typedArray.getFloat(R.styleable.ChartView_xyScale, 0.5f);
        leftPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_leftPadding, 0);
        topPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_topPadding, 0);
        rightPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_rightPadding, 0);
        bottomPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_bottomPadding, 0);

        isShowGrid = typedArray.getBoolean(R.styleable.ChartView_isShowGrid, false);
        isDottedLine = typedArray.getBoolean(R.styleable.ChartView_isDottedLine, false);
        gridBgColor = typedArray.getColor(R.styleable.ChartView_gridBgColor, Color.LTGRAY);

        gridLineColor = typedArray.getColor(R.styleable.ChartView_gridLineColor, Color.GRAY);
        // getDimension returns a float in pixels, so the 4.0f fallback is 4 pixels.
        gridLineWidth = typedArray.getDimension(R.styleable.ChartView_gridLineWidth, 4.0f);

        isShowBorder = typedArray.getBoolean(R.styleable.ChartView_isShowBorder, false);
        borderColor = typedArray.getColor(R.styleable.ChartView_borderColor, Color.GRAY);
        borderWidth = typedArray.getDimension(R.styleable.ChartView_borderWidth, 6.0f);

        isShowChartText = typedArray.getBoolean(R.styleable.ChartView_isShowChartText, false);
        chartText = typedArray.getString(R.styleable.ChartView_chartText);
        chartTextColor = typedArray.getColor(R.styleable.ChartView_chartTextColor, Color.BLACK);
        // Text size fallback is 36 pixels when the attribute is absent.
        chartTextSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_chartTextSize, 36);
        chartTextLeftOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_chartTextLeftOffset, 10);
        chartTextTopOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_chartTextTopOffset, 10);
        chartTextRightOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_chartTextRightOffset, 10);
        chartTextBottomOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_chartTextBottomOffset, 10);

        isShowYLine = typedArray.getBoolean(R.styleable.ChartView_isShowYLine, false);
        isShowAllYLine = typedArray.getBoolean(R.styleable.ChartView_isShowAllYLine, false);
        isYLineDottedLine = typedArray.getBoolean(R.styleable.ChartView_isYLineDottedLine, false);
        isShowYLineArrow = typedArray.getBoolean(R.styleable.ChartView_isShowYLineArrow, false);
        isShowLeftYLabel = typedArray.getBoolean(R.styleable.ChartView_isShowLeftYLabel, false);
        isShowRightYLabel = typedArray.getBoolean(R.styleable.ChartView_isShowRightYLabel, false);
        isShowYLightLine = typedArray.getBoolean(R.styleable.ChartView_isShowYLightLine, false);
        isShowYLongLightLine = typedArray.getBoolean(R.styleable.ChartView_isShowYLongLightLine, false);
        isShowLeftYLabelBg = typedArray.getBoolean(R.styleable.ChartView_isShowLeftYLabelBg, false);
        isShowRightYLabelBg = typedArray.getBoolean(R.styleable.ChartView_isShowRightYLabelBg, false);

        yLineColor = typedArray.getColor(R.styleable.ChartView_yLineColor, Color.BLACK);
        yLightLineColor = typedArray.getColor(R.styleable.ChartView_yLightLineColor, Color.RED);
        yAllLineColor = typedArray.getColor(R.styleable.ChartView_yAllLineColor, Color.DKGRAY);
        yLabelColor = typedArray.getColor(R.styleable.ChartView_yLabelColor, Color.BLACK);
        yLeftLabelBgColor = typedArray.getColor(R.styleable.ChartView_leftYLabelBgColor, Color.LTGRAY);
        yRightLabelBgColor = typedArray.getColor(R.styleable.ChartView_rightYLabelBgColor, Color.LTGRAY);

        yLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_yLineWidth, 6);
        yALLLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_yALLLineWidth, 4);
        yLightLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_yLightLineWidth, 4);
        yLabelSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_yLabelSize, 24);
        yLabelOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_yLabelOffset, 10);
        yLightLineTopOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_yLightLineTopOffset, 0);
        yLightLineBottomOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_yLightLineBottomOffset, 0);

        isShowXLine = typedArray.getBoolean(R.styleable.ChartView_isShowXLine, false);
        isShowAllXLine = typedArray.getBoolean(R.styleable.ChartView_isShowAllXLine, false);
        isXLineDottedLine = typedArray.getBoolean(R.styleable.ChartView_isXLineDottedLine, false);
        isShowXLineArrow = typedArray.getBoolean(R.styleable.ChartView_isShowXLineArrow, false);
        isShowXLabel = typedArray.getBoolean(R.styleable.ChartView_isShowXLabel, false);
        isShowXLightLine = typedArray.getBoolean(R.styleable.ChartView_isShowXLightLine, false);

        xLineColor = typedArray.getColor(R.styleable.ChartView_xLineColor, Color.BLACK);
        xLightLineColor = typedArray.getColor(R.styleable.ChartView_xLightLineColor, Color.RED);
        xALLLineColor = typedArray.getColor(R.styleable.ChartView_xALLLineColor, Color.DKGRAY);
        xLabelColor = typedArray.getColor(R.styleable.ChartView_xLabelColor, Color.BLACK);

        xLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_xLineWidth, 6);
        xALLLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_xALLLineWidth, 4);
        xLightLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_xLightLineWidth, 4);
        xLabelSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_xLabelSize, 24);
        xLabelOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_xLabelOffset, 10);

        isShaderLine = typedArray.getBoolean(R.styleable.ChartView_isShaderLine, false);
        shaderLineColor = typedArray.getColor(R.styleable.ChartView_shaderLineColor, Color.BLUE);

        isShowDataLine = typedArray.getBoolean(R.styleable.ChartView_isShowDataLine, false);
        // The line color comes from the dataLineStartColor attribute; a single color is used for
        // every segment.
        dataLineColor = typedArray.getColor(R.styleable.ChartView_dataLineStartColor, Color.BLUE);
        outsideColor = typedArray.getColor(R.styleable.ChartView_outsideColor, Color.BLUE);
        insideColor = typedArray.getColor(R.styleable.ChartView_insideColor, Color.YELLOW);
        dataLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_dataLineWidth, 8);
        outsideRadius = typedArray.getDimensionPixelSize(R.styleable.ChartView_outsideRadius, 14);
        insideRadius = typedArray.getDimensionPixelSize(R.styleable.ChartView_insideRadius, 8);

        // Marker size and margins fall back to 0, in which case onMeasure reserves no extra height
        // for the marker.
        markerViewWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewWidth, 0);
        markerViewHeight = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewHeight, 0);
        markerViewMarginTop = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewMarginTop, 0);
        markerViewMarginBottom = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewMarginBottom, 0);
        isShowMarkerView = typedArray.getBoolean(R.styleable.ChartView_isShowMarkerView, false);
        markerViewBgColor = typedArray.getColor(R.styleable.ChartView_markerViewBgColor, Color.GRAY);
        markerViewTextColor = typedArray.getColor(R.styleable.ChartView_markerViewTextColor, Color.BLACK);
        // A 0 text size tells drawMarkerView to size the text from the marker box height instead.
        markerViewYTextSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewYTextSize, 0);
        markerViewXTextSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewXTextSize, 0);

        // Returns the array to the framework; no attribute may be read after this.
        typedArray.recycle();

    }

    /**
     * Base settings for both paints: dithering, antialiasing and a 2 px stroke.
     */
    private void initView() {
        //x/y线
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        //阴影
        paintShader.setDither(true);
        paintShader.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paintShader.setStrokeWidth(2);
    }

    /**
     * Derives the grid units from the width, then sizes the view from them. Example: viewWidth
     * 1080, paddings 40 and 40, viewYMaxCount 7 give xScale = 1000 / 7 = 142 and yScale = 71. With
     * 10 labels the width is max(10, 7) * 142 + 80 = 1500, and with 5 y labels the height is 355 +
     * top and bottom padding + marker space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only the first measure with a non-AT_MOST width fills viewWidth; once it is non-zero,
        // later specs no longer change it, only setViewWidth does.
        if (viewWidth == 0 && widthSpecMode != MeasureSpec.AT_MOST) {
            viewWidth = widthSpecSize;
        }
        // When viewWidth is still 0, xScale and yScale keep their previous values, which are 0
        // before any successful pass.
        if (viewWidth > 0) {
            //计算x轴最小单位长度;
            xScale = (int) ((viewWidth - leftPadding - rightPadding) / getYMaxCount());
            //计算y轴最小单位高度;
            yScale = (int) (xScale * xyScale);
        }

        // Width covers the larger of the label columns and viewYMaxCount columns, so more labels
        // than columns makes the view wider than its visible area.
        int measureWidth = (int) Math.max(xScale * getXLabelCount() + leftPadding + rightPadding, xScale * getYMaxCount() + leftPadding + rightPadding);
        // Never narrower than the size the parent offered.
        measureWidth = Math.max(measureWidth, widthSpecSize);
        // Height comes only from the rows, the padding and the marker area above the plot; the
        // height spec is not consulted.
        int measureHeight = (int) (yScale * getYLabelCount() + topPadding + bottomPadding)+(markerViewHeight+markerViewMarginTop+markerViewMarginBottom);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化位置
        xPoint = leftPadding;
        // The x axis sits bottomPadding above the view's bottom edge, read from the new height.
        yPoint = getHeight() - bottomPadding;
    }

    /**
     * Steps run in a fixed order because each one paints over the earlier ones. The y label
     * backgrounds come after the data and area fill, so they cover anything scrolled under the
     * label strips, and the labels, highlight lines and marker are drawn last on top.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // 背景
        drawTableBg(canvas);
        //表格
        if (isShowGrid) drawTable(canvas);
        //X轴所有虚线
        if (isShowAllXLine) drawAllXLine(canvas);
        //Y轴所有虚线
        if (isShowAllYLine) drawAllYLine(canvas);
        //边框
        if (isShowBorder) drawBorder(canvas);
        //文字
        if (isShowChartText) drawChartText(canvas);
        //x轴
        if (isShowXLine) drawXLine(canvas);
        //X箭头
        if (isShowXLineArrow) drawXLineArrow(canvas);
        //阴影
        if (isShaderLine) drawShaderLine(canvas);
        //数据
        if (isShowDataLine) drawDataLine(canvas);
        //X坐标
        if (isShowXLabel) drawXLabel(canvas);
        //Y左侧背景
        if (isShowLeftYLabelBg) drawLeftYLabelBg(canvas);
        //Y右侧背景
        if (isShowRightYLabelBg) drawRightYLabelBg(canvas);
        //y线
        if (isShowYLine) drawYLine(canvas);
        //y轴箭头
        if (isShowYLineArrow) drawYLineArrow(canvas);
        //Y左侧坐标
        if (isShowLeftYLabel) drawLeftYLabel(canvas);
        //Y右侧坐标
        if (isShowRightYLabel) drawRightYLabel(canvas);
        //y轴交点指示线 short
        if (isShowYLightLine) drawYLightLine(canvas);
        //y轴交点指示线 long
        if (isShowYLongLightLine) drawYLongLightLine(canvas);
        //x轴交点指示线
        if (isShowXLightLine) drawXLightLine(canvas);
        //x轴交点指示view
        if (isShowMarkerView) drawMarkerView(canvas);
    }

    /**
     * Only ACTION_DOWN is handled. Circles are tested first, then label points, and each loop
     * stops at its first hit. Both loops run on every touch, so one tap can select through both
     * and fire both listeners, with the point's selection written last.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX;
        int touchY;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            int number = -1;
            // number is the index within dataCircles, which is rebuilt on every data line draw.
            for (Circle circle : dataCircles) {
                number++;
                //向左而后同时限制最小触摸范围
                double v = Math.sqrt(
                        Math.pow(touchX - circle.cx, 2) +
                                Math.pow(touchY - circle.cy, 2));

                // Euclidean distance within the circle radius plus 30 px counts as a hit, so the
                // default 14 px outside radius gives a 44 px target.
                if (v < (circle.radius + 30)) {
                    // The selection is stored and redrawn only when at least one highlight line is
                    // enabled; the marker flag alone does not store it.
                    if (isShowYLongLightLine || isShowYLightLine || isShowXLightLine) {
                        //保存当前触摸点
                        setYLightLine(circle.cx);
                        setXLightLine(circle.cy);
                        setMarkerViewYText(circle.value.val);
                        setMarkerViewXText(circle.xLabel);
                        setMarkerViewXValue(circle.xValue);
                        //橡皮檫刷新
                        invalidate();
                    }
                    // The listener is called even when no highlight flag is set, with the circle's
                    // index in dataCircles.
                    if (circleClickListener != null) {
                        circleClickListener.onCircleClick(circle, number);
                    }
                    break;
                }
            }

            // Restarted so the point position counts only the points checked below.
            number = -1;
            for (Point pc : dataPoint) {
                // Label points without a data value are skipped and do not advance number, so the
                // reported position counts only points that have values.
                if (pc.circle.value == null) continue;
                number++;

                //向左而后同时限制最小触摸范围
                double v = Math.sqrt(
                        Math.pow(touchX - pc.x, 2) +
                                Math.pow(touchY - pc.y, 2));

                // Label targets are wider than circle targets: radius plus 60 px around the
                // label's vertical centre.
                if (v < (pc.circle.radius + 60)) {
                    // Here only the short y and the x highlight flags enable storing the
                    // selection.
                    if (isShowYLightLine || isShowXLightLine) {
                        //保存当前触摸点
                        setYLightLine(pc.circle.cx);
                        setXLightLine(pc.circle.cy);
                        setMarkerViewYText(pc.circle.value.val);
                        setMarkerViewXText(pc.circle.xLabel);
                        setMarkerViewXValue(pc.circle.xValue);
                        //橡皮檫刷新
                        invalidate();
                    }
                    if (pointClickListener != null) {
                        pointClickListener.onPointClick(pc, number);
                    }
                    break;
                }
            }
        }
        // The hit tests above run whatever View's default handling returns.
        return super.onTouchEvent(event);
    }

    /**
     * Fills the plot rectangle, from the origin to the top of the last column, with a gradient
     * from gridBgColor at the view's top fading to transparent at its bottom.
     */
    private void drawTableBg(Canvas canvas) {
        Path path = new Path();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        // 数据
        path.moveTo(getStartX(), getStartY());
        // Three edges are enough: a filled path is closed implicitly back to its start when drawn.
        path.lineTo(getStartX(), getStopY());
        path.lineTo(getStopX(), getStopY());
        path.lineTo(getStopX(), getStartY());
        // 背景渐变色
        int[] rainbow = new int[]{gridBgColor, 0x00000000};
        // The gradient spans the whole view height, not just the plot, so the color seen at the
        // plot's edges depends on the top and bottom padding.
        Shader mShader = new LinearGradient(0, 0, 0, getHeight(), rainbow, null, Shader.TileMode.CLAMP);
        paintShader.setShader(mShader);
        // 画背景
        canvas.drawPath(path, paintShader);
        path.close();
    }

    /**
     * Draws the column boundaries, lines through the column centres and the row lines, all in
     * gridLineColor.
     */
    private void drawTable(Canvas canvas) {
        // Columns are the larger of the label count and viewYMaxCount, so with 3 labels and 7
        // columns the grid still spans 7 columns.
        int xCount = Math.max(getXLabelCount(), getYMaxCount());
        int yCount = getYLabelCount();

        paint.setColor(gridLineColor);
        paint.setStrokeWidth(gridLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        //虚线
        if (isDottedLine) {
            // Dash pattern of 5 px on and 5 px off, started with a phase of 1.
            float[] f = {5, 5, 5, 5};//设置虚线格式
            DashPathEffect pathEffect = new DashPathEffect(f, 1);
            paint.setPathEffect(pathEffect);
        }

        Path path = new Path();
        //横线坐标
        for (int i = 0; i < xCount + 1; i++) {
            // xCount + 1 boundary lines from the x axis to the top of the plot, one xScale apart.
            float startX = getStartX() + (getXScale() * i);
            float startY = getStartY();
            float stopX = startX;
            float stopY = getStopY();
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
            canvas.drawPath(path, paint);
        }
        path.reset();

        //短线坐标 (页面Debug查看)
        for (int i = 1; i < xCount + 1; i++) {
            float startX = getStartX() + (getXScale() * i);
            float startY = getStartY();
            float stopX = startX;
            float stopY = getStopY();
            // Each line is shifted back half a column, landing on the centres where the x labels,
            // data points and circles sit; for i = 1..xCount that gives xCount lines.
            path.moveTo(startX - (getXScale() / 2f), startY);
            path.lineTo(stopX - (getXScale() / 2f), stopY);
            canvas.drawPath(path, paint);
        }
        path.reset();

        //竖线坐标
        for (int i = 0; i < yCount + 1; i++) {
            float startX = getStartX();
            // Row lines for i = 0..yCount start at the x axis and end at getStopY, so 5 y labels
            // give 6 lines.
            float startY = yPoint - getYScale() * i;
            float stopX = getStartX() + getXScale() * xCount;
            float stopY = startY;
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
            canvas.drawPath(path, paint);
        }

        path.close();
        // Clears the dash so the steps after this draw solid lines.
        if (isDottedLine) paint.setPathEffect(null);
    }

    /**
     * Outlines the plot rectangle; it is skipped without x labels, where getStopX collapses onto
     * getStartX, or without y labels, where the plot has no height.
     */
    private void drawBorder(Canvas canvas) {
        if (getXLabelCount() == 0) {
            return;
        }

        if (getYLabelCount() == 0) {
            return;
        }

        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(getStartX(), getStopY(),
                getStopX(),
                getStartY(), paint);

    }

    private void drawChartText(Canvas canvas) {
        // A null or empty text is drawn as an empty string, and the field keeps that replacement.
        chartText = TextUtils.isEmpty(chartText) ? "" : chartText;
        // The left offset moves the text right and the right offset moves it left, so the default
        // 10 and 10 cancel and the text starts at the y axis plus scrollX.
        float chartTextX = getStartX() + chartTextLeftOffset - chartTextRightOffset + scrollX;
        // Same cancellation vertically; with the defaults the baseline sits borderWidth above the
        // top of the plot.
        float chartTextY = getStopY() + chartTextTopOffset - chartTextBottomOffset - borderWidth;

        paint.setStrokeWidth(2);
        paint.setColor(chartTextColor);
        paint.setTextSize(chartTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);

        //文字区域
        canvas.drawText(chartText, chartTextX, chartTextY, paint);
    }

    /**
     * Solid strip from the view's left edge to the y axis, shifted by scrollX, over the full
     * height; it covers data and fill scrolled into that strip.
     */
    private void drawLeftYLabelBg(Canvas canvas) {
        float startX = scrollX;
        float startY = 0;
        float stopX = getStartX() + scrollX;
        float stopY = getHeight();
        paint.setColor(yLeftLabelBgColor);
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(startX, startY, stopX, stopY), paint);
    }

    private void drawRightYLabelBg(Canvas canvas) {

        // Starts just past the right edge of the viewYMaxCount columns plus the border width,
        // shifted by scrollX.
        float startX = getStartX() + getYMaxCount() * getXScale() + borderWidth + scrollX;
        float startY = 0;
        // The stop x is rightPadding left of that same edge.
        float stopX = getStartX() + getYMaxCount() * getXScale() - rightPadding + scrollX;
        float stopY = getHeight();
        paint.setColor(yRightLabelBgColor);
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(startX, startY, stopX, stopY), paint);
    }

    private void drawYLine(Canvas canvas) {
        paint.setColor(yLineColor);
        paint.setStrokeWidth(yLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Vertical axis from the origin to the top of the plot, shifted by scrollX.
        canvas.drawLine(getStartX() + scrollX, getStartY(), getStartX() + scrollX, getStopY(), paint);
    }

    private void drawXLine(Canvas canvas) {
        paint.setColor(xLineColor);
        paint.setStrokeWidth(xLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Horizontal axis from the shifted y axis to getStopX, which itself is not shifted.
        canvas.drawLine(getStartX() + scrollX, getStartY(), getStopX(), getStartY(), paint);
    }

    private void drawAllYLine(Canvas canvas) {
        // Same column count as the grid; it is 0 only when there are no labels and viewYMaxCount
        // is 0.
        int xCount = Math.max(getXLabelCount(), getYMaxCount());

        if (xCount == 0) return;

        paint.setColor(yAllLineColor);
        paint.setStrokeWidth(yALLLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        //虚线
        if (isYLineDottedLine) {
            float[] f = {5, 5, 5, 5};//设置虚线格式
            DashPathEffect pathEffect = new DashPathEffect(f, 1);
            paint.setPathEffect(pathEffect);
        }

        Path path = new Path();
        //横线坐标
        for (int i = 1; i < xCount; i++) {
            // Only the interior boundaries i = 1..xCount-1 are drawn, leaving the outer edges to
            // the axis and the border.
            float startX = getStartX() + (getXScale() * i);
            float startY = getStartY();
            float stopX = startX;
            float stopY = getStopY();
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
            canvas.drawPath(path, paint);
        }

        // Cleared whether or not a dash was set, so later steps always start solid.
        paint.setPathEffect(null);
        path.close();
    }

    private void drawAllXLine(Canvas canvas) {
        int xCount = Math.max(getXLabelCount(), getYMaxCount());
        int yCount = getYLabelCount();

        // Without y labels there are no rows to mark.
        if (yCount == 0) return;

        paint.setColor(xALLLineColor);
        paint.setStrokeWidth(xALLLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        //虚线
        if (isXLineDottedLine) {
            float[] f = {5, 5, 5, 5};//设置虚线格式
            DashPathEffect pathEffect = new DashPathEffect(f, 1);
            paint.setPathEffect(pathEffect);
        }

        Path path = new Path();
        //竖线坐标
        for (int i = 1; i < yCount; i++) {
            // Interior rows i = 1..yCount-1; the left end follows scrollX but the right end stays
            // at the last column's edge.
            float startX = getStartX() + scrollX;
            float startY = yPoint - getYScale() * i;
            float stopX = getStartX() + getXScale() * xCount;
            float stopY = startY;
            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
            canvas.drawPath(path, paint);
        }

        paint.setPathEffect(null);
        path.close();
    }

    private void drawYLineArrow(Canvas canvas) {

        // The arrow tip is the top of the y axis.
        float startX = getStartX();
        float startY = getStopY();

        float stopX = startX;
        float stopY = startY;

        // Each stroke goes down yScale/3 and sideways xScale/6 from the tip; with xScale 142 and
        // yScale 71 both come to about 23.7 px.
        paint.setColor(yLineColor);
        paint.setStrokeWidth(yLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        //bottom
        canvas.drawLine(startX + scrollX, startY, stopX + scrollX - (getXScale() / 6f), stopY + (getYScale() / 3f), paint);
        //top
        canvas.drawLine(startX + scrollX, startY, stopX + scrollX + (getXScale() / 6f), stopY + (getYScale() / 3f), paint);

    }

    private void drawXLineArrow(Canvas canvas) {
        // The arrow tip is the right end of the x axis; the strokes go back left xScale/6 and up
        // or down yScale/3.
        float startX = getStopX();
        float startY = getStartY();

        float stopX = startX;
        float stopY = startY;

        paint.setColor(xLineColor);
        paint.setStrokeWidth(xLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        //bottom
        canvas.drawLine(startX, startY, stopX - (getXScale() / 6f), stopY - (getYScale() / 3f), paint);
        //top
        canvas.drawLine(startX, startY, stopX - (getXScale() / 6f), stopY + (getYScale() / 3f), paint);

    }

    /**
     * Right-aligned labels ending yLabelOffset left of the shifted y axis, one per row line.
     */
    private void drawLeftYLabel(Canvas canvas) {
        float textX;
        float textY;
        int yCount = getYLabelCount();
        paint.setColor(yLabelColor);
        paint.setTextSize(yLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);

        //画Y轴坐标(左侧)
        for (int i = 0; i < yCount; i++) {
            textX = getStartX() + scrollX - yLabelOffset;
            // Label i sits on row line i; adding a third of the text size puts the baseline below
            // the line so the text roughly centres on it, for example 8 px for 24 px text.
            textY = getStartY() - getYScale() * i + yLabelSize / 3;
            canvas.drawText(getYLabelText(i), textX, textY, paint);
        }
    }

    private void drawRightYLabel(Canvas canvas) {
        float textX;
        float textY;
        int yCount = getYLabelCount();
        paint.setColor(yLabelColor);
        paint.setTextSize(yLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        //画Y轴坐标(右侧)
        for (int i = 0; i < yCount; i++) {
            // Left-aligned labels starting yLabelOffset right of a point rightPadding inside the
            // right edge of the viewYMaxCount columns plus the border width.
            textX = getStartX() + getYMaxCount() * getXScale() + borderWidth - rightPadding + yLabelOffset + scrollX;
            textY = getStartY() - getYScale() * i + yLabelSize / 3;
            canvas.drawText(getYLabelText(i), textX, textY, paint);
        }
    }

    /**
     * Draws one label per x entry and, as a side effect, rebuilds dataPoint with a touch target at
     * each label.
     */
    private void drawXLabel(Canvas canvas) {
        float textX;
        float textY;
        int xCount = getXLabelCount();
        paint.setColor(xLabelColor);
        paint.setTextSize(xLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        // A new list is needed because the targets depend on the current scale and data.
        dataPoint = new LinkedList<>();

        //画X轴坐标
        for (int i = 0; i < xCount; i++) {
            String text = getXLabelText(i);
            // Centred in column i, the same x as the data point above it.
            textX = getStartX() + getXScale() * i + getXScale() / 2f;
            // The baseline lies below the axis by the text size plus xLabelOffset, so the glyphs
            // sit under the axis line.
            textY = getStartY() + xLabelSize + xLabelOffset;
            canvas.drawText(text,//数据
                    textX,//X位置
                    textY,//Y位置
                    paint);//字体属性)
            //坐标点 计算ximage的坐标
            float pointX = getStartX() + (xScale * i) + (xScale / 2f);
            // Past the last value getValueSet returns -1, which calculateY maps like any other
            // value.
            float pointY = calculateY(getValueSet(i));
            // getValue returns null when there is no value for this label; onTouchEvent skips such
            // points.
            Circle circle = new Circle(pointX, pointY, outsideRadius, getValue(i), getXLabelValue(i), getXLabelText(i));
            // The point sits at the vertical middle of the label text, half the text size above
            // its baseline.
            Point point = new Point(textX, textY - (xLabelSize / 2f), circle);
            dataPoint.add(point);
        }

    }

    /**
     * Builds one closed area: from the axis under the first point, up to it, along each following
     * point, and down to the axis under the last point, then fills it with a vertical gradient.
     */
    private void drawShaderLine(Canvas canvas) {
        int xCount = getXLabelCount();
        int yCount = getYLabelCount();
        int valueCount = getValueCount();

        // With one value there is no segment to fill; with none the loop does not run and the path
        // stays empty.
        if (valueCount == 1) {
            return;
        }

        Path path = new Path();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < valueCount - 1; i++) {

            // Segment i runs from the centre of column i to the centre of column i + 1.
            float startX = getStartX() + getXScale() * i + (getXScale() / 2f);
            float startY = calculateY(getValueSet(i));
            // xPoint equals getStartX, so this is the next column's centre.
            float stopX = xPoint + getXScale() * (i + 1) + (getXScale() / 2f);
            float stopY = calculateY(getValueSet(i + 1));

            //限制最大最小值
            stopX = Math.min(stopX, getStopX());
            // Screen y grows downward, so the max keeps each segment end at or below the top of
            // the plot, flattening values above the top label; only the end point of each segment
            // is clamped.
            stopY = Math.max(stopY, getStopY());

            // The first segment also adds the vertical edge up from the axis.
            if (i == 0) {
                path.moveTo(startX, getStartY());
                path.lineTo(startX, startY);
            }

            path.lineTo(stopX, stopY);

            // The last segment, i = valueCount - 2, adds the drop back down to the axis.
            if (i == valueCount - 2) {
                path.lineTo(stopX, getStartY());
            }

        }

        // Gradient from shaderLineColor at the top of the view to transparent at the bottom.
        int[] rainbow = new int[]{shaderLineColor, 0x00000000};

        Shader mShader = new LinearGradient(0, 0, 0, getHeight(),
                rainbow,
                null,
                Shader.TileMode.CLAMP);

        paintShader.setShader(mShader);

        canvas.drawPath(path, paintShader);
        path.close();

    }

    /**
     * Draws a segment from each point to the next and a two-color circle at each point inside the
     * plot, recording each circle as a touch target.
     */
    private void drawDataLine(Canvas canvas) {

        //所有点
        int xCount = getXLabelCount();
        int yCount = getYLabelCount();
        // Example: 5 values and 5 labels draw segments for i = 0..3 and circles for i = 0..4.
        int valueCount = getValueCount();

        // A new list is built on every draw, so the circle targets match the current layout.
        dataCircles = new LinkedList<>();

        for (int i = 0; i < valueCount; i++) {
            //x轴起始位置和x轴最大值
            //坐标起始位置
            float startX = getStartX() + getXScale() * i;
            // The last value has no following point, so it only gets a circle.
            if (i <= xCount && i != valueCount - 1) {
                float lineStartX = startX + (getXScale() / 2f);
                //计算起始点y
                float startY = calculateY(getValueSet(i));
                // The segment end is clamped to the right edge of the plot and, below, to its top
                // edge.
                float stopX = Math.min(xPoint + getXScale() * (i + 1) + (getXScale() / 2f), getStopX());
                float stopY = calculateY(getValueSet(i + 1));
                //限制最大最小值
                stopY = Math.max(stopY, getStopY());
                //画线
                paint.setColor(dataLineColor);
                paint.setStrokeWidth(dataLineWidth);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(lineStartX, startY, stopX, stopY, paint);
            }

            //圆形
            if (i <= xCount) {
                // These locals shadow the cx and cy selection fields.
                float cx = startX + (xScale / 2f);
                float cy = calculateY(getValueSet(i));

                // A point above the top of the plot (cy < getStopY) gets no circle and no touch
                // target.
                if (cy >= getStopY()) {
                    paint.setStrokeWidth(2);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(outsideColor);
                    canvas.drawCircle(cx, cy, outsideRadius, paint);

                    paint.setColor(insideColor);
                    canvas.drawCircle(cx, cy, insideRadius, paint);

                    // Only drawn circles become targets, so a dataCircles index can differ from
                    // the value index when points are skipped.
                    dataCircles.add(new Circle(cx, cy, outsideRadius, getValue(i), getXLabelValue(i), getXLabelText(i)));
                }
            }
        }
    }

    /**
     * Vertical line through the selected x, from the axis up to the top of the plot; the bottom
     * offset raises the lower end and the top offset lowers the upper end.
     */
    private void drawYLightLine(Canvas canvas) {
        if (cx == -1) return;

        paint.setColor(yLightLineColor);
        paint.setStrokeWidth(yLightLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(this.cx, getStartY() - yLightLineBottomOffset, this.cx, getStopY() + yLightLineTopOffset, paint);
    }

    /**
     * Same as the short line, but spanning the full view height less the offsets.
     */
    private void drawYLongLightLine(Canvas canvas) {
        if (cx == -1) return;

        paint.setColor(yLightLineColor);
        paint.setStrokeWidth(yLightLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(this.cx, getHeight() - yLightLineBottomOffset, this.cx, yLightLineTopOffset, paint);
    }

    /**
     * Horizontal line at the selected y across the plot, not shifted by scrollX.
     */
    private void drawXLightLine(Canvas canvas) {
        if (cy == -1) return;

        paint.setColor(xLightLineColor);
        paint.setStrokeWidth(xLightLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(getStartX(), cy, getStopX(), cy, paint);
    }

    /**
     * Needs both coordinates of a selection.
     */
    private void drawMarkerView(Canvas canvas) {
        if (cx == -1 || cy == -1) return;

        // 画背景
        paint.setColor(markerViewBgColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);

        float width = markerViewWidth;
        float height = markerViewHeight;

        RectF rectf = new RectF();

        // The box is markerViewWidth wide, centred on the selected x.
        float left = cx - (width / 2);
        // Its bottom sits markerViewMarginBottom above the top of the plot, inside the space
        // onMeasure reserved.
        float top = getStopY() - height - markerViewMarginBottom;

        rectf.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rectf, 10, 10, paint);

        // 在 Rect 中画出文本
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The metrics come from the paint's text size left by the previous step, not the size set
        // below.
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // Offset from the box's centre to a baseline that centres text of that font height
        // vertically.
        float textBaseLineY = fontHeight / 2 - fontMetrics.bottom;
        float rectHeight = (rectf.bottom - rectf.top) / 2;
        // textSize works out to 0.35 of the box height: half, a tenth of that, times 7, so a 100
        // px box gives 35 px text.
        float rectHeight1 = rectHeight / 10;
        float y = rectf.centerY() + textBaseLineY;
        float textSize = rectHeight1 * 7;

        paint.setStrokeWidth(2);
        paint.setColor(markerViewTextColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // A configured size takes priority over the derived one.
        paint.setTextSize(markerViewYTextSize == 0 ? textSize : markerViewYTextSize);

        // The value line sits half a text size above the centred baseline and the label line half
        // below, giving two stacked lines.
        canvas.drawText(getMarkerViewYText(yText), rectf.centerX(), y - (textSize / 2), paint);

        paint.setTextSize(markerViewXTextSize == 0 ? textSize : markerViewXTextSize);

        // The label line uses the selected point's xText and xValue.
        canvas.drawText(getMarkerViewXText(xText, xValue), rectf.centerX(), y + (textSize / 2), paint);
    }

    /**
     * Converts dp to pixels with the system display metrics, truncating to an int.
     */
    private int dp2px( int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Converts sp to pixels the same way, so it follows the system font scale.
     */
    private int sp2px( int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    //y view 最大value数量
    private int getYMaxCount() {
        // Column count used for xScale and as the minimum number of grid columns.
        return viewYMaxCount;
    }

    //x view 最大label数量
    private int getXMaxCount() {
        // Number of intervals the y range is split into.
        return viewXMaxCount;
    }

    /**
     * 功能: 获取数据集中的点
     */
    private Value getValue(int position) {
        // Positions past the end give null.
        if (position > getValueCount() - 1) return null;
        return values.get(position);
    }

    /**
     * 功能: 获取数据集中的点的值
     */
    private float getValueSet(int position) {
        // -1 stands for "no value" past the end; callers pass it to calculateY unchanged.
        if (position > getValueCount() - 1) return -1;
        return values.get(position).val;
    }

    /**
     * 功能: 数据集个数
     */
    private int getValueCount() {
        // Empty or unset data counts as 0.
        return values == null ? 0 : values.size();
    }

    /**
     * 功能: Y轴坐标数
     */
    private int getYLabelCount() {
        return yLabels == null ? 0 : yLabels.size();
    }

    /**
     * 功能: x轴坐标数
     */
    private int getXLabelCount() {
        return xLabels == null ? 0 : xLabels.size();
    }

    /**
     * 功能: 获取Y轴坐标set中的点
     */
    private float getYLabelValue(int position) {
        // yLabels is non-null after construction because setLabelAndValue always replaces it.
        if (position > yLabels.size() - 1) return -1;
        return yLabels.get(position).val;
    }

    /**
     * 功能: 获取X轴坐标set中的点
     */
    private String getXLabelValue(int position) {
        // Positions past the end give null.
        if (position > xLabels.size() - 1) return null;
        return xLabels.get(position).val;
    }

    /**
     * 功能: 获取X轴坐标set中的点label value
     */
    private String getXLabelText(int position) {
        String xLabelValue = getXLabelValue(position);
        if (xLabelLabelValueFormatter != null) {
            return xLabelLabelValueFormatter.getText(xLabelValue);
        } else {
            // Without a formatter a null label becomes the text "null".
            return String.format("%s", xLabelValue);
        }
    }

    /**
     * 功能: 获取Y轴坐标set中的点label value
     */
    private String getYLabelText(int position) {
        // The float becomes text through %s, so 10 reads "10.0" and 2.5 reads "2.5" before any
        // formatter sees it.
        String temp = String.format("%s", getYLabelValue(position));
        if (yLabelLabelValueFormatter != null) {
            return yLabelLabelValueFormatter.getText(temp);
        } else {
            return String.format("%s", temp);
        }
    }

    /**
     * 功能: x坐标轴起始位置
     */
    private float getStartX() {
        return xPoint;
    }

    /**
     * 功能: y坐标轴起始位置
     */
    private float getStartY() {
        return yPoint;
    }

    /**
     * 功能: x坐标轴最大位置
     */
    private float getStopX() {
        // Without x labels the plot has zero width.
        if (getXLabelCount() == 0) {
            return getStartX();
        }
        // Example: 3 labels, viewYMaxCount 7 and xScale 142 put the right edge 994 px right of the
        // y axis.
        return getStartX() + Math.max(getXLabelCount(), getYMaxCount()) * getXScale();
    }

    /**
     * 功能: y坐标轴最大位置
     */
    private float getStopY() {
        // Top of the plot: 6 y labels with yScale 71 put it 426 px above the x axis.
        return getStartY() - getYLabelCount() * yScale;
    }

    /**
     * 功能: x坐标单位长度
     */
    private int getXScale() {
        return xScale;
    }

    /**
     * 功能: y坐标单位高度
     */
    private int getYScale() {
        return yScale;
    }

    /**
     * 功能: 计算y点坐标
     */
    private float calculateY(float value) {
        // With fewer than two labels there is no scale, and every point maps to 0, the top edge of
        // the view.
        if (getYLabelCount() < 2) return 0;
        float start = yLabels.get(0).val;
        float stop = yLabels.get(1).val;
        // Linear map taking the step between the first two labels as one row; with labels 0, 10,
        // ..., yScale 71 and value 25, y = yPoint - 25 * 71 / 10 = yPoint - 177.5. It relies on
        // evenly spaced labels, which setLabelAndValue produces.
        return yPoint - ((value - start) * yScale / (stop - start));
    }

    /**
     * 功能: 设置x轴实时坐标
     */
    private void setYLightLine(float cx) {
        this.cx = cx;
    }

    /**
     * 功能: 设置y轴实时坐标
     */
    private void setXLightLine(float cy) {
        this.cy = cy;
    }

    /**
     * 功能: 设置markerView 坐标轴 value
     */
    private void setMarkerViewYText(float yText) {
        this.yText = yText;
    }

    /**
     * 功能: 设置markerView 坐标轴 label
     */
    private void setMarkerViewXText(String xText) {
        this.xText = xText;
    }

    /**
     * 功能: 设置markerView 坐标轴 原 value
     */
    private void setMarkerViewXValue( String xValue) {
        this.xValue = xValue;
    }

    /**
     * 功能: 获取markerView 坐标轴 label text
     */
    private String getMarkerViewXText( String xText,  String xValue) {
        if (xMarkerValueFormatter != null) {
            return xMarkerValueFormatter.getText(xText, xValue);
        } else {
            return String.format("%s", xText);
        }
    }

    /**
     * 功能: 获取markerView 坐标轴 value text
     */
    private String getMarkerViewYText( float yText) {
        if (yMarkerValueFormatter != null) {
            String temp = String.format("%s", yText);
            return yMarkerValueFormatter.getText(temp, temp);
        } else {
            return String.format("%s", yText);
        }
    }

    /*---------------------------------------------------- 外部调用 ----------------------------------------------------*/

    /**
     * 功能: 设置view宽度
     */
    public void setViewWidth(int viewWidth) {
        // Takes effect on the next measure; this does not request one.
        this.viewWidth = viewWidth;
    }

    /**
     * 功能: scroll滚动同步
     */
    @Override
    public void setScrollX(int scrollX) {
        // Overrides View.setScrollX without calling it, so the view's own scroll position is
        // unchanged and only the drawing offset moves.
        this.scrollX = scrollX;
        invalidate();
    }

    /**
     * 功能: 设置坐标轴x,y线匹配点
     *      当前数值没有变化,但图像实时变化
     */
    public void setXYLightLine(float x, float y) {
        // Moves the highlight without touching yText, xText or xValue, so the marker keeps showing
        // the last tapped point's texts.
        setYLightLine(x);
        setXLightLine(y);
        invalidate();
    }

    /**
     * 功能：设置XY轴坐标值
     */
    public void setLabelAndValue(java.util.List<Label> labelSet, java.util.List<Value> valueSet) {

        // New data clears the touch targets and the selection so no highlight carries over from
        // the old data.
        dataCircles = new LinkedList<>();

        cx = -1;
        cy = -1;

        //x轴
        xLabels = new LinkedList<>();
        // Contents are copied into a fresh list, so later changes to the caller's list do not
        // reach the chart; the elements themselves are shared.
        if (labelSet != null) {
            xLabels.addAll(labelSet);
        }

        //y轴上限
        float maxValue = 0f;

        //data轴
        values = new LinkedList<>();
        // A null list leaves the chart with no values.
        if (valueSet != null) {
            values.addAll(valueSet);
        }

        // The maximum starts at 0, so all-negative or empty data gives an upper bound of 0.
        for (Value value : values) {
            maxValue = Math.max(value.val, maxValue);
        }

        // Rounds up to a whole number, then up to a multiple of 10. Example: 37.2 gives 38 and
        // then 40.
        maxValue = (float) Math.ceil(maxValue);

        if (maxValue % 10 != 0) maxValue = maxValue + (10 - (maxValue % 10));

        // If that is not divisible by the interval count, 10 is added once. With a count of 4, 30
        // becomes 40; with a count of 3, 40 becomes 50, which still does not divide evenly.
        if (maxValue % getXMaxCount() != 0) maxValue = maxValue + 10;

        //y轴上限分平均分成n份，x轴最大值
        float value = maxValue / getXMaxCount();
        // A zero bound would give a zero step, so it falls back to 10; with a count of 4 the
        // labels read 0, 10, 20, 30, 40.
        value = value == 0 ? 10 : value;

        // Always replaced, so yLabels is never null afterwards.
        yLabels = new LinkedList<>();
        //y坐标轴
        if (value > 0) {
            for (int i = 0; i <= getXMaxCount(); i++) {
                // Formatting and parsing back truncates each label to one decimal: a step of
                // 16.666 gives 0, 16.6, 33.3, 50.
                String format = decimalFormat.format(value * i);
                float v = Float.parseFloat(format);
                yLabels.add(new Value(v));
            }
        }

        //橡皮檫刷新
        requestLayout();
        // requestLayout is needed because the y label count sets the height; postInvalidate queues
        // a redraw that may be requested from any thread.
        postInvalidate();

    }

    /**
     * 功能：XLabel text格式化
     */
    public void setXLabelValueFormatter(LabelValueFormatter formatter) {
        xLabelLabelValueFormatter = formatter;
    }

    /**
     * 功能：YLabel text格式化
     */
    public void setYLabelValueFormatter(LabelValueFormatter formatter) {
        yLabelLabelValueFormatter = formatter;
    }

    /**
     * 功能：circle点击事件
     */
    public void setCircleClickListener(CircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    /**
     * 功能：point点击事件
     */
    public void setPointClickListener(PointClickListener pointClickListener) {
        this.pointClickListener = pointClickListener;
    }

    /**
     * 功能：MarkerView X text格式化
     */
    public void setXMarkerViewFormatter(MarkerValueFormatter formatter) {
        xMarkerValueFormatter = formatter;
    }

    /**
     * 功能：MarkerView Y text格式化
     */
    public void setYMarkerViewFormatter(MarkerValueFormatter formatter) {
        yMarkerValueFormatter = formatter;
    }

    /**
     * 功能: 初始化数据 (可自行赋值)
     */
    private void initData() {
        // Loads ChartData's label and value sets as the initial data; callers replace them through
        // setLabelAndValue.
        LinkedList<Label> labelSet = ChartData.getLabelSet();
        LinkedList<Value> valueSet = ChartData.getValueSet();
        setLabelAndValue(labelSet, valueSet);
    }

    /**
     * Receives the raw x label string, or the y label value already turned into text, and returns
     * what is drawn.
     */
    public interface LabelValueFormatter {
        String getText(String val);
    }

    /**
     * For x, receives the selected point's xText and xValue; for y, receives the value text as
     * both arguments.
     */
    public interface MarkerValueFormatter {
        String getText(String label,  String val);
    }

    /**
     * position is the circle's index in dataCircles, which only holds circles drawn inside the
     * plot.
     */
    public interface CircleClickListener {
        void onCircleClick(Circle circle, int position);
    }

    /**
     * position counts only the label points that have a data value.
     */
    public interface PointClickListener {
        void onPointClick(Point point, int position);
    }

}
