/*
 * Draws a two-series bar chart on a canvas: each X label gets a column holding a pair of gradient
 * bars, one for a Mutable's v1 and one for its v2, over an optional background, grid, border,
 * axes, arrows and labels. The constructor reads the ChartView XML attributes in initAttrs, then
 * calls initData and initView; setLabelAndValue replaces the labels and values and derives evenly
 * spaced Y labels from the largest value. onMeasure turns viewWidth into the cell sizes xScale and
 * yScale, and onSizeChanged fixes the origin at the bottom-left corner inside the paddings. onDraw
 * then runs the enabled steps back to front. The stroke and text steps share one Paint, so each
 * sets its own color, width and style first, and the offset given to setScrollX shifts the Y-axis
 * items and the start of some horizontal lines.
 */
package com.app.chart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.app.chart.R;
import com.app.chart.bean.Label;
import com.app.chart.bean.Mutable;
import com.app.chart.bean.Value;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

/**
 * The measured width can exceed the width offered by the parent, because the chart has max(X label
 * count, viewYMaxCount) columns of xScale pixels each, and onMeasure keeps whichever is wider.
 */
public class RxChartPillarView extends View {
    // region 需要的变量
    // 视图宽度
    private float viewWidth;
    // 表格内容缩放（默认值）
    private final int DEF_Y_MAX_COUNT, DEF_X_MAX_COUNT;
    // 当前表格内容缩放最大Y轴刻度值、X轴坐标名称数量
    private int viewYMaxCount, viewXMaxCount;
    // 单元格高宽比例
    private float xyScale;
    // 单元格宽、高像素
    private int xScale, yScale;
    // view定义内边距
    private float leftPadding, topPadding, rightPadding, bottomPadding;
    // 坐标原点
    private float xPoint;
    /**
     * Baseline of the plot in pixels, set in onSizeChanged to the view height minus bottomPadding;
     * larger values map to smaller y, so bars grow upward from here.
     */
    private float yPoint;
    // 格子
    private boolean isShowGrid;//是否绘制格子
    /**
     * Only drawTable reads this flag; the full-width guide lines use isYLineDottedLine and
     * isXLineDottedLine instead.
     */
    private boolean isDottedLine;//虚线模式（默认false:实线。true:虚线）
    private int gridBgColor;//格子背景颜色
    private int gridLineColor;//格子线颜色
    private float gridLineWidth;//格子线粗细
    // 边框
    private boolean isShowBorder;//是否绘制边框
    private int borderColor;//边框颜色
    private float borderWidth;//边框粗细
    // Y轴线及Y轴值
    private boolean isShowYLine;//是否绘制Y轴线
    /**
     * When set, drawAllYLine draws only the interior column boundaries, leaving the outer edges to
     * the axis and the border.
     */
    private boolean isShowAllYLine;//是否绘制全部Y轴线
    private boolean isYLineDottedLine;//全部Y轴虚线模式（默认false:实线。true:虚线）
    private boolean isShowYLineArrow;//是否绘制Y轴箭头
    private boolean isShowLeftYLabel;//是否绘制左侧Y轴值
    private boolean isShowLeftYLabelBg;//是否绘制左侧Y轴值背景
    private boolean isShowRightYLabelBg;//是否绘制右侧Y轴值背景
    private boolean isShowRightYLabel;//是否绘制右侧Y轴值
    private boolean isShowYLightLine;//是否高亮某一条Y轴线
    private int yLineColor;//Y轴线颜色
    private int yAllLineColor;//全部Y轴线颜色
    private int yLabelColor;//Y轴值颜色
    private int yLeftLabelBgColor;//左侧Y轴值背景颜色
    private int yRightLabelBgColor;//右侧Y轴值背景颜色
    private float yLineWidth;//Y轴线粗细
    private float yALLLineWidth;//全部Y轴线粗细
    private float yLabelSize;//Y轴值字体大小
    private float yLabelOffset;//Y轴坐标名称的偏移量
    // X轴线及坐标名称
    private boolean isShowXLine;//是否绘制X轴线
    private boolean isShowAllXLine;//是否绘制全部X轴线
    private boolean isXLineDottedLine;//全部X轴虚线模式（默认false:实线。true:虚线）
    private boolean isShowXLineArrow;//是否绘制X轴箭头
    private boolean isShowXLabel;//是否绘制X轴坐标名称
    private boolean isShowXLightLine;//是否高亮某一条X轴线
    private int xLineColor;//X轴线颜色
    private int xALLLineColor;//全部X轴线颜色
    private int xLabelColor;//X轴坐标名称颜色
    private float xLineWidth;//X轴线粗细
    private float xALLLineWidth;//全部X轴线粗细
    private float xLabelSize;//X轴坐标名称字体大小
    private float xLabelOffset;//X轴坐标名称的偏移量
    // 柱状图
    private int minFractionDigits;//小数部分中显示的最小数字数，不包含舍入或截断的零。
    private int maxFractionDigits;//小数部分中最多显示的数字数。
    /**
     * This flag is read only inside drawDataLine, which onDraw calls only when isShowDataLine is
     * set, so shader bars need both flags.
     */
    private boolean isShaderLine;//是否绘制阴影柱
    private int shaderLineColor;//阴影柱颜色
    private boolean isShowDataLine;//是否绘制数据柱
    private boolean isShowDataLineVal;//是否绘制数据柱数值
    private int dataLineStartColor, dataLineEndColor;//数据柱渐变起始色、终止色
    private int contrastLineStartColor, contrastLineEndColor;//对比柱渐变起始色、终止色
    /**
     * Width of each bar in a pair; the two bars of a column are separated by a gap of
     * dataLineWidth / 5, centred on the column middle.
     */
    private float dataLineWidth;//柱宽度
    /**
     * Distance above the highest Y label row at which drawDataLineVal puts the baselines of the
     * value texts.
     */
    private float dataLineValOffset;//柱数值在Y轴的偏移量
    private int scrollX;//滚动距离，使标签随滚动表格滑动到合理位置
    // markerView
    private float markerViewMarginTop, markerViewMarginBottom;//markerView的上下偏移量
    private float markerViewWidth, markerViewHeight;//markerView的尺寸
    private boolean isShowMarkerView;//是否绘制markerView
    private int markerViewBgColor;//markerView背景颜色
    private int markerViewTextColor;//markerView文字颜色
    private float markerViewYTextSize, markerViewXTextSize;//markerView的XY轴文字尺寸

    /**
     * Replaced as a whole by setLabelAndValue; its size sets how many columns get X labels and
     * bars, and an empty or null list collapses getStopX to the origin.
     */
    public ArrayList<Label> xLabels;//x轴坐标名称数据
    /**
     * Built in setLabelAndValue as evenly spaced values starting at 0; calculateY maps values to
     * pixels from the gap between the first two entries.
     */
    public ArrayList<Value> yLabels;//y轴值，根据数据最大值确定
    /**
     * Each entry supplies one column: v1 drives the first bar and v2 the second, and a null field
     * reads as -1.
     */
    public ArrayList<Mutable> values;//画布中的数据

    // 复用的画笔、格式化器、柱状Drawable
    private final Paint paint;
    /**
     * Used only to fill the plot background with its gradient shader in drawTableBg; everything
     * else draws with paint or the drawables.
     */
    private final Paint paintShader;
    /**
     * Shared by the Y label builder in setLabelAndValue and by drawDataLineVal, so the fraction
     * digit attributes change both.
     */
    private final DecimalFormat decimalFormat;
    /**
     * Built once in initView from colors read in initAttrs; they are not rebuilt, so the colors in
     * the fields must be final before initView runs.
     */
    private GradientDrawable dataLineDrawable;
    private GradientDrawable contrastLineDrawable;
    private GradientDrawable shaderLineDrawable;
    //endregion

    public RxChartPillarView(Context context) {
        this(context, null);
    }

    public RxChartPillarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxChartPillarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 缩放定义默认值
        DEF_Y_MAX_COUNT = 7;
        DEF_X_MAX_COUNT = 4;
        viewYMaxCount = DEF_Y_MAX_COUNT;
        viewXMaxCount = DEF_X_MAX_COUNT;
        paint = new Paint();
        paintShader = new Paint();
        // The "#" pattern with DOWN rounding shows whole numbers unless the fraction digit
        // attributes allow more.
        decimalFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.DOWN); // 设置舍入模式为 DOWN（向零舍入）
        // initData runs after initAttrs, so the first Y labels are built with the XML
        // viewXMaxCount. decimalFormat must already exist here because
        // setLabelAndValue formats the labels with it.
        initAttrs(context, attrs, defStyleAttr);
        initData();
        // Must follow initAttrs because the bar drawables take their gradient colors from the
        // fields it fills.
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads attributes from the XML, then the theme through defStyleAttr; every getter below
        // returns its given default when the attribute is missing, and the array is recycled at
        // the end, so no read may come after that.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartView, defStyleAttr, 0);
        // A value of 0 here means onMeasure fills viewWidth from the measure spec instead.
        viewWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_viewWidth, 0);
        viewYMaxCount = typedArray.getInt(R.styleable.ChartView_viewYMaxCount, DEF_Y_MAX_COUNT);
        viewXMaxCount = typedArray.getInt(R.styleable.ChartView_viewXMaxCount, DEF_X_MAX_COUNT);
        // Ratio of cell height to cell width: with the default 0.5 a 90-pixel-wide cell is 45
        // pixels tall.
        xyScale = typedArray.getFloat(R.styleable.ChartView_xyScale, 0.5f);
        // padding
        leftPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_leftPadding, 0);
        topPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_topPadding, 0);
        rightPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_rightPadding, 0);
        bottomPadding = typedArray.getDimensionPixelSize(R.styleable.ChartView_bottomPadding, 0);
        //region  格子
        isShowGrid = typedArray.getBoolean(R.styleable.ChartView_isShowGrid, false);
        isDottedLine = typedArray.getBoolean(R.styleable.ChartView_isDottedLine, false);
        gridBgColor = typedArray.getColor(R.styleable.ChartView_gridBgColor, Color.LTGRAY);
        gridLineColor = typedArray.getColor(R.styleable.ChartView_gridLineColor, Color.GRAY);
        // Defaults for the dimension getters are raw pixels, not dp, so a default width of 4 is 4
        // pixels on every screen density.
        gridLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_gridLineWidth, 4);
        //endregion

        //region   边框
        isShowBorder = typedArray.getBoolean(R.styleable.ChartView_isShowBorder, false);
        borderColor = typedArray.getColor(R.styleable.ChartView_borderColor, Color.GRAY);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_borderWidth, 6);
        //endregion

        // region Y轴线、Y轴值
        isShowYLine = typedArray.getBoolean(R.styleable.ChartView_isShowYLine, false);
        isShowAllYLine = typedArray.getBoolean(R.styleable.ChartView_isShowAllYLine, false);
        isYLineDottedLine = typedArray.getBoolean(R.styleable.ChartView_isYLineDottedLine, false);
        isShowYLineArrow = typedArray.getBoolean(R.styleable.ChartView_isShowYLineArrow, false);
        isShowLeftYLabel = typedArray.getBoolean(R.styleable.ChartView_isShowLeftYLabel, false);
        isShowLeftYLabelBg = typedArray.getBoolean(R.styleable.ChartView_isShowLeftYLabelBg, false);
        isShowRightYLabelBg = typedArray.getBoolean(R.styleable.ChartView_isShowRightYLabelBg, false);
        isShowRightYLabel = typedArray.getBoolean(R.styleable.ChartView_isShowRightYLabel, false);
        isShowYLightLine = typedArray.getBoolean(R.styleable.ChartView_isShowYLightLine, false);
        yLineColor = typedArray.getColor(R.styleable.ChartView_yLineColor, Color.BLACK);
        yAllLineColor = typedArray.getColor(R.styleable.ChartView_yAllLineColor, Color.DKGRAY);
        yLabelColor = typedArray.getColor(R.styleable.ChartView_yLabelColor, Color.BLACK);
        yLeftLabelBgColor = typedArray.getColor(R.styleable.ChartView_leftYLabelBgColor, Color.LTGRAY);
        yRightLabelBgColor = typedArray.getColor(R.styleable.ChartView_rightYLabelBgColor, Color.LTGRAY);
        yLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_yLineWidth, 4);
        yALLLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_yALLLineWidth, 4);
        yLabelSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_yLabelSize, 24);
        yLabelOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_yLabelOffset, 10);
        // endregion

        //region X轴线、X轴坐标名称
        isShowXLine = typedArray.getBoolean(R.styleable.ChartView_isShowXLine, false);
        isShowAllXLine = typedArray.getBoolean(R.styleable.ChartView_isShowAllXLine, false);
        isXLineDottedLine = typedArray.getBoolean(R.styleable.ChartView_isXLineDottedLine, false);
        isShowXLineArrow = typedArray.getBoolean(R.styleable.ChartView_isShowXLineArrow, false);
        isShowXLabel = typedArray.getBoolean(R.styleable.ChartView_isShowXLabel, false);
        isShowXLightLine = typedArray.getBoolean(R.styleable.ChartView_isShowXLightLine, false);
        xLineColor = typedArray.getColor(R.styleable.ChartView_xLineColor, Color.BLACK);
        xALLLineColor = typedArray.getColor(R.styleable.ChartView_xALLLineColor, Color.DKGRAY);
        xLabelColor = typedArray.getColor(R.styleable.ChartView_xLabelColor, Color.BLACK);
        xLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_xLineWidth, 4);
        xALLLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_xALLLineWidth, 4);
        xLabelSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_xLabelSize, 24);
        xLabelOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_xLabelOffset, 10);
        //endregion

        // region  柱状图、MarkerView
        minFractionDigits = typedArray.getInt(R.styleable.ChartView_minFractionDigits, 0);
        maxFractionDigits = typedArray.getInt(R.styleable.ChartView_maxFractionDigits, 0);
        // Max is set before min; DecimalFormat raises the maximum when a larger minimum arrives,
        // so with min 2 and max 1 the format ends up showing two fraction digits.
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);
        decimalFormat.setMinimumFractionDigits(minFractionDigits);
        isShaderLine = typedArray.getBoolean(R.styleable.ChartView_isShaderLine, false);
        shaderLineColor = typedArray.getColor(R.styleable.ChartView_shaderLineColor, Color.LTGRAY);
        isShowDataLine = typedArray.getBoolean(R.styleable.ChartView_isShowDataLine, false);
        isShowDataLineVal = typedArray.getBoolean(R.styleable.ChartView_isShowDataLineVal, false);
        dataLineStartColor = typedArray.getColor(R.styleable.ChartView_dataLineStartColor, Color.BLUE);
        dataLineEndColor = typedArray.getColor(R.styleable.ChartView_dataLineEndColor, Color.BLUE);
        contrastLineStartColor = typedArray.getColor(R.styleable.ChartView_contrastLineStartColor, Color.RED);
        contrastLineEndColor = typedArray.getColor(R.styleable.ChartView_contrastLineEndColor, Color.RED);
        dataLineWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_dataLineWidth, 40);
        dataLineValOffset = typedArray.getDimensionPixelOffset(R.styleable.ChartView_dataLineValOffset, 10);
        markerViewWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewWidth, 0);
        markerViewHeight = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewHeight, 0);
        markerViewMarginTop = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewMarginTop, 0);
        markerViewMarginBottom = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewMarginBottom, 0);
        isShowMarkerView = typedArray.getBoolean(R.styleable.ChartView_isShowMarkerView, false);
        markerViewBgColor = typedArray.getColor(R.styleable.ChartView_markerViewBgColor, Color.GRAY);
        markerViewTextColor = typedArray.getColor(R.styleable.ChartView_markerViewTextColor, Color.BLACK);
        markerViewYTextSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewYTextSize, 0);
        markerViewXTextSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_markerViewXTextSize, 0);
        //endregion
        typedArray.recycle();
    }

    /**
     * Sets the shared paint's starting state; each draw method overrides color, width and style
     * before use, so these values only matter to a step that sets none of them.
     */
    private void initView() {
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) 2.0);

        paintShader.setDither(true);
        paintShader.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paintShader.setStrokeWidth((float) 2.0);

        //region 顶部圆角的柱
        int[] dataLineColors = new int[]{dataLineStartColor, dataLineEndColor};
        // BOTTOM_TOP puts the start color at the bar's foot and the end color at its top.
        dataLineDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, dataLineColors);
        dataLineDrawable.setGradientType(GradientDrawable.RECTANGLE);
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded by 5 pixels and the feet stay square on the axis.
        dataLineDrawable.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});

        int[] contrastLineColors = new int[]{contrastLineStartColor, contrastLineEndColor};
        contrastLineDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, contrastLineColors);
        contrastLineDrawable.setGradientType(GradientDrawable.RECTANGLE);
        contrastLineDrawable.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});

        int[] shaderLineColors = new int[2];
        // Both gradient stops use the same color, giving the shader bars a solid fill while
        // sharing the same shape setup as the data bars.
        shaderLineColors[0] = shaderLineColors[1] = shaderLineColor;
        shaderLineDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shaderLineColors);
        shaderLineDrawable.setGradientType(GradientDrawable.RECTANGLE);
        shaderLineDrawable.setCornerRadii(new float[]{5, 5, 5, 5, 0, 0, 0, 0});
        //endregion
    }

    /**
     * Sizes the view from the cell width: columns are xScale wide and Y label rows yScale tall,
     * with room added for the paddings and the marker area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);//宽模式
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);//宽值
        MeasureSpec.getMode(heightMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        // An explicit viewWidth wins; under AT_MOST with none set, xScale and yScale keep their
        // previous values, 0 at first, so the chart collapses to its paddings. Once filled from
        // the spec, viewWidth is no longer 0, so later passes keep the first width.
        if (viewWidth == 0 && specModeWidth != MeasureSpec.AT_MOST) {
            viewWidth = specWidth;
        }
        if (viewWidth > 0) {
            // Divides the inner width by viewYMaxCount and truncates: 720 pixels wide with 40
            // pixels of padding on each side and 7 columns gives 640 / 7 = 91, and xyScale 0.5
            // then gives yScale 45.
            xScale = (int) ((viewWidth - leftPadding - rightPadding) / getYMaxCount());
            yScale = (int) (xScale * xyScale);
        }
        int widthX = (int) (getXLabelCount() * xScale + leftPadding + rightPadding);//X轴标签数量 的宽度
        int widthY = (int) (getYMaxCount() * xScale + leftPadding + rightPadding);//Y轴最大刻度数量 的宽度
        int width = Math.max(widthX, widthY);//X轴标签数量、Y轴最大刻度数量 两种最大宽度
        // Taking the largest of the label width, the default column width and the spec width lets
        // the chart overflow the parent when there are more X labels than viewYMaxCount.
        width = Math.max(width, specWidth);//两种最大宽度、测量宽度 最大值
        // Height is one row per Y label, not per gap: five labels at yScale 45 give 225 pixels,
        // plus paddings, marker height and both marker margins.
        int height = (int) ((int) (getYLabelCount() * yScale + topPadding + bottomPadding) + (markerViewHeight + markerViewMarginTop + markerViewMarginBottom));//Y轴标签数量 的高度
        setMeasuredDimension(width, height);
    }

    /**
     * Places the origin at the bottom-left corner inside the paddings; the draw methods read it
     * through getStartX and getStartY, so nothing is positioned correctly before the first size
     * change.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        xPoint = leftPadding;
        yPoint = getHeight() - bottomPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Steps run back to front; later steps paint over earlier ones, so the left label
        // background covers any bars under that strip and the Y axis and its labels stay on top.
        drawTableBg(canvas);
        // 表格线
        if (isShowGrid) {
            this.drawTable(canvas);
        }
        // X轴、Y轴灰度虚线
        if (isShowAllXLine) {
            this.drawAllXLine(canvas);
        }
        if (isShowAllYLine) {
            this.drawAllYLine(canvas);
        }
        // 边框
        if (isShowBorder) {
            this.drawBorder(canvas);
        }
        // 底部X轴线.... X轴值....
        if (isShowXLine) {
            drawXLine(canvas);
        }
        if (isShowXLineArrow) {
            this.drawXLineArrow(canvas);
        }
        if (isShowXLabel) {
            this.drawXLabel(canvas);
        }
        if (isShowDataLine) {
            this.drawDataLine(canvas);
        }
        if (isShowDataLineVal) {
            this.drawDataLineVal(canvas);
        }
        // 左侧Y轴线....
        if (isShowLeftYLabelBg) {
            this.drawLeftYLabelBg(canvas);
        }
        if (isShowYLine) {
            this.drawYLine(canvas);
        }
        if (isShowYLineArrow) {
            this.drawYLineArrow(canvas);
        }
        if (isShowLeftYLabel) {
            this.drawLeftYLabel(canvas);
        }
        // 右侧Y轴标签背景
        if (isShowRightYLabelBg) {
            this.drawRightYLabelBg(canvas);
        }
        if (isShowRightYLabel) {
            this.drawRightYLabel(canvas);
        }
    }

    // 起始、终止位置、绘制背景
    private void drawTableBg(Canvas canvas) {
        // Fills the plot rectangle between the start and stop corners; the path is open, but
        // filling closes it implicitly.
        Path path = new Path();
        paint.setStrokeWidth((float) 2.0);//轴线粗度
        paint.setStyle(Paint.Style.FILL);
        path.moveTo(getStartX(), getStartY());
        path.lineTo(getStartX(), getStopY());
        path.lineTo(getStopX(), getStopY());
        path.lineTo(getStopX(), getStartY());
        int[] linearGradientColors = new int[]{gridBgColor, 0};
        // The gradient runs over the whole view height, from gridBgColor at the top edge to fully
        // transparent color 0 at the bottom, so the plot area shows only the upper part of that
        // fade.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getHeight(), linearGradientColors, null, Shader.TileMode.CLAMP);
        paintShader.setShader(linearGradient);
        canvas.drawPath(path, paintShader);
        path.close();
    }

    //region 绘制格子
    private void drawTable(Canvas canvas) {
        // Uses the same column count as getStopX, so the grid spans at least viewYMaxCount columns
        // even with fewer X labels.
        int xMax = Math.max(getXLabelCount(), getYMaxCount());
        int yCount = getYLabelCount();
        paint.setColor(gridLineColor);
        paint.setStrokeWidth(gridLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // 是否绘制虚线
        if (isDottedLine) {
            // Five pixels on, five off, starting one pixel into the pattern; the effect is cleared
            // again at the end because later steps share the paint.
            float[] dashes = {5, 5, 5, 5};
            DashPathEffect effects = new DashPathEffect(dashes, 1);
            paint.setPathEffect(effects);
        }
        Path path = new Path();
        // startY到stopY的竖线
        for (int x = 0; x < xMax + 1; x++) {
            float xPoint = getStartX() + getXScale() * x;
            float startY = getStartY();
            float stopY = getStopY();
            path.moveTo(xPoint, startY);
            path.lineTo(xPoint, stopY);
            canvas.drawPath(path, paint);
        }
        path.reset();
        // 每格中间的竖线
        for (int x = 1; x < xMax + 1; x++) {
            float xPoint = getStartX() + getXScale() * x;
            float startY = getStartY();
            float stopY = getStopY();
            // Each pass draws a line half a cell left of the boundary, so every column also gets a
            // centre line where its bars meet.
            path.moveTo(xPoint - getXScale() / 2.0f, startY);
            path.lineTo(xPoint - getXScale() / 2.0f, stopY);
            canvas.drawPath(path, paint);
        }
        path.reset();
        // startX到xStop的横线
        for (int y = 0; y < yCount + 1; y++) {
            float xPoint = getStartX();
            // Rows run from the baseline up to yCount cells, so the last line lands on getStopY,
            // one row above the highest Y label.
            float yPoint = this.yPoint - getYScale() * y;
            float xStop = getStartX() + getXScale() * xMax;
            path.moveTo(xPoint, yPoint);
            path.lineTo(xStop, yPoint);
            canvas.drawPath(path, paint);
        }
        path.close();
        if (isDottedLine) {
            paint.setPathEffect(null);
        }
    }
    //endregion

    //region 绘制边框
    private void drawBorder(Canvas canvas) {
        // Without labels on either axis getStopX or getStopY falls back to the origin, so the
        // border would collapse; it is skipped instead.
        if (getXLabelCount() == 0) {
            return;
        }
        if (getYLabelCount() == 0) {
            return;
        }
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(getStartX(), getStopY(), getStopX(), getStartY(), paint);
    }
    //endregion

    //region Y轴标签背景
    private void drawLeftYLabelBg(Canvas canvas) {
        float left, top, right, bottom;
        // The strip runs from the view's left edge to the plot's left edge, moved by scrollX so it
        // follows the left Y labels.
        left = scrollX;
        right = getStartX() + scrollX;
        bottom = getHeight();
        paint.setColor(yLeftLabelBgColor);
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(left, top = 0, right, bottom);
        canvas.drawRect(rectF, paint);
    }

    private void drawRightYLabelBg(Canvas canvas) {
        float left, top, right, bottom;
        left = getStartX() + getYMaxCount() * getXScale() + borderWidth + scrollX;
        right = getStartX() + getYMaxCount() * getXScale() - rightPadding + scrollX;
        bottom = getHeight();
        paint.setColor(yRightLabelBgColor);
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(left, 0, right, bottom);
        canvas.drawRect(rectF, paint);
    }
    //endregion

    //region Y轴线
    private void drawYLine(Canvas canvas) {
        // Runs from the baseline up to getStopY, moved right by scrollX together with the left
        // labels and arrow.
        paint.setColor(yLineColor);
        paint.setStrokeWidth(yLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(getStartX() + scrollX, getStartY(), getStartX() + scrollX, getStopY(), paint);
    }
    //endregion

    //region X轴线
    private void drawXLine(Canvas canvas) {
        paint.setColor(xLineColor);
        paint.setStrokeWidth(xLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Only the start point takes scrollX; the end stays at getStopX, the right end of the
        // plot.
        canvas.drawLine(getStartX() + scrollX, getStartY(), getStopX(), getStartY(), paint);
    }
    //endregion

    //region 全部Y轴、X轴线(灰色虚线)
    private void drawAllYLine(Canvas canvas) {
        // Returns early only when both the label count and viewYMaxCount are 0, since then there
        // are no columns.
        int xCount = Math.max(getXLabelCount(), getYMaxCount());
        if (xCount == 0) return;
        paint.setColor(yAllLineColor);
        paint.setStrokeWidth(yALLLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // 是否绘制虚线
        if (isYLineDottedLine) {
            float[] dashes = {5, 5, 5, 5};
            DashPathEffect effects = new DashPathEffect(dashes, 1);
            paint.setPathEffect(effects);
        }

        // The loop starts at 1 and stops before xCount, so only interior boundaries are drawn.
        Path path = new Path();
        // startY到stopY的竖线
        for (int x = 1; x < xCount; x++) {
            float xPoint = getStartX() + getXScale() * x;
            float startY = getStartY();
            float stopY = getStopY();
            path.moveTo(xPoint, startY);
            path.lineTo(xPoint, stopY);
            canvas.drawPath(path, paint);
        }
        // Cleared unconditionally so a dashed effect never reaches the next step that uses the
        // shared paint.
        paint.setPathEffect(null);
        path.close();
    }

    private void drawAllXLine(Canvas canvas) {
        // As with the vertical guides, only the interior rows from 1 to yCount - 1 are drawn; with
        // fewer than two labels nothing appears.
        int xCount = Math.max(getXLabelCount(), getYMaxCount());
        int yCount = getYLabelCount();
        if (yCount == 0) return;
        paint.setColor(xALLLineColor);
        paint.setStrokeWidth(xALLLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // 是否绘制虚线
        if (isXLineDottedLine) {
            float[] dashes = {5, 5, 5, 5};
            DashPathEffect effects = new DashPathEffect(dashes, 1);
            paint.setPathEffect(effects);
        }
        Path path = new Path();
        // startX到xStop的横线
        for (int y = 1; y < yCount; y++) {
            float xPoint = getStartX() + scrollX;
            float yPoint = this.yPoint - getYScale() * y;
            float xStop = getStartX() + getXScale() * xCount;
            path.moveTo(xPoint, yPoint);
            path.lineTo(xStop, yPoint);
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        path.close();
    }
    //endregion

    //region X，Y轴上线尾端箭头
    // 左侧（Y轴终点坐标）
    private void drawYLineArrow(Canvas canvas) {
        // Two strokes leave the top of the Y axis downward, xScale / 6 to each side and yScale / 3
        // down: about 15 by 15 pixels with cells 91 by 45.
        float xPoint = getStartX();
        float yPoint = getStopY();
        paint.setColor(yLineColor);
        paint.setStrokeWidth(yLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(xPoint + scrollX, yPoint, xPoint + scrollX - getXScale() / 6.0f, yPoint + getYScale() / 3.0f, paint);
        canvas.drawLine(xPoint + scrollX, yPoint, xPoint + scrollX + getXScale() / 6.0f, yPoint + getYScale() / 3.0f, paint);
    }

    // 右侧（X轴终点坐标）
    private void drawXLineArrow(Canvas canvas) {
        // Two strokes leave the right end of the X axis backward, xScale / 6 to the left and
        // yScale / 3 above and below.
        float xPoint = getStopX();
        float yPoint = getStartY();
        paint.setColor(xLineColor);
        paint.setStrokeWidth(xLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(xPoint, yPoint, xPoint - getXScale() / 6.0f, yPoint - getYScale() / 3.0f, paint);
        canvas.drawLine(xPoint, yPoint, xPoint - getXScale() / 6.0f, yPoint + getYScale() / 3.0f, paint);
    }
    //endregion

    //region Y轴名
    // 绘制左边Y轴标签
    private void drawLeftYLabel(Canvas canvas) {
        paint.setColor(yLabelColor);
        paint.setTextSize(yLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        int yCount = getYLabelCount();
        for (int i = 0; i < yCount; i++) {
            // Right-aligned text ends yLabelOffset pixels left of the Y axis, so labels of any
            // width stay clear of the line.
            float xPoint = getStartX() + scrollX - yLabelOffset;
            // Adding a third of the text size moves the baseline down, so the text sits roughly
            // centred on its grid line instead of above it.
            float yPoint = getStartY() - getYScale() * i + yLabelSize / 3;
            canvas.drawText(getYLabel(i), xPoint, yPoint, paint);
        }
    }

    // 绘制右边Y轴标签
    private void drawRightYLabel(Canvas canvas) {
        paint.setColor(yLabelColor);
        paint.setTextSize(yLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        int yCount = getYLabelCount();
        for (int i = 0; i < yCount; i++) {
            // Places the left-aligned labels past the right end of the default column span,
            // viewYMaxCount columns from the origin, offset by border width, padding and
            // yLabelOffset.
            float xPoint = getStartX() + getYMaxCount() * getXScale() + borderWidth - rightPadding + yLabelOffset + scrollX;
            float yPoint = getStartY() - getYScale() * i + yLabelSize / 3;
            canvas.drawText(getYLabel(i), xPoint, yPoint, paint);
        }
    }
    //endregion

    //region X轴名
    private void drawXLabel(Canvas canvas) {
        paint.setColor(xLabelColor);
        paint.setTextSize(xLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        int xCount = getXLabelCount();
        for (int i = 0; i < xCount; i++) {
            // Labels sit at column centres: index 2 with xScale 91 is centred 227.5 pixels right
            // of the origin.
            float xPoint = getStartX() + getXScale() * i + getXScale() / 2.0f;
            // The baseline drops one text size plus the offset below the X axis, so the glyphs
            // start about xLabelOffset below it.
            float yPoint = getStartY() + xLabelSize + xLabelOffset;
            canvas.drawText(getXLabel(i), xPoint, yPoint, paint);
        }
    }
    //endregion

    //region 绘制阴影柱 + 当期柱 + 对比柱
    private void drawDataLine(Canvas canvas) {
        // Draws the optional shader bars first and then the data bars, so the data bars cover the
        // lower part of each shader bar in the same slot.
        int xMax = getXLabelCount();
        getYLabelCount();
        int valueCount = getValueCount();
        // Shader bars reserve each slot at full height, from the highest Y label row down to the
        // baseline, whatever the value is.
        if (isShaderLine) {
            for (int i = 0; i < valueCount; i++) {
                float xPoint = getStartX() + getXScale() * i;
                // Values whose index is greater than the X label count are skipped.
                if (i <= xMax) {
                    // 当期数据的阴影柱
                    float value = getFirstValueSet(i);
                    float yV = calculateY(value);
                    // Skips a bar whose top would rise above the plot top; since the top Y label
                    // is at least the largest value, a value within range always passes.
                    if (yV >= getStopY()) {
                        // The first bar ends dataLineWidth / 10 left of the column centre: with
                        // xScale 91 and width 40, column 0 gives left = origin + 45.5 - 40 - 4,
                        // truncated to int.
                        int left = (int) (xPoint + xScale / 2.0f - dataLineWidth - dataLineWidth / 10);
                        // getStopY plus one row is the position of the highest Y label, so shader
                        // bars end level with it.
                        int top = (int) (getStopY() + getYScale());
                        int right = (int) (left + dataLineWidth);
                        // Bar feet stop yLineWidth / 2 above the baseline.
                        int bottom = (int) (getStartY() - (yLineWidth / 2));
                        shaderLineDrawable.setBounds(left, top, right, bottom);
                        shaderLineDrawable.draw(canvas);
                    }
                    // 对比数据的阴影柱
                    value = getSecondValueSet(i);
                    yV = calculateY(value);
                    if (yV >= getStopY()) {
                        // The second bar starts dataLineWidth / 10 right of the column centre,
                        // mirroring the first, which leaves a gap of dataLineWidth / 5 between
                        // them.
                        int left = (int) (xPoint + xScale / 2.0f + dataLineWidth / 10);
                        int top = (int) (getStopY() + getYScale());
                        int right = (int) (left + dataLineWidth);
                        int bottom = (int) (getStartY() - (yLineWidth / 2));
                        shaderLineDrawable.setBounds(left, top, right, bottom);
                        shaderLineDrawable.draw(canvas);
                    }
                }
            }
        }
        // 当期柱
        if (isShowDataLine) {
            for (int i = 0; i < valueCount; i++) {
                float xPoint = getStartX() + getXScale() * i;
                if (i <= xMax) {
                    // 当期柱
                    float value = getFirstValueSet(i);
                    float yV = calculateY(value);
                    if (yV >= getStopY()) {
                        int left = (int) (xPoint + xScale / 2.0f - dataLineWidth - dataLineWidth / 10);
                        // The bar top is the value's y from calculateY, truncated to int.
                        int top = (int) yV;
                        int right = (int) (left + dataLineWidth);
                        int bottom = (int) (getStartY() - (yLineWidth / 2));
                        dataLineDrawable.setBounds(left, top, right, bottom);
                        dataLineDrawable.draw(canvas);
                    }
                    // 对比柱
                    value = getSecondValueSet(i);
                    yV = calculateY(value);
                    if (yV >= getStopY()) {
                        int left = (int) (xPoint + xScale / 2.0f + dataLineWidth / 10);
                        int top = (int) yV;
                        int right = (int) (left + dataLineWidth);
                        int bottom = (int) (getStartY() - (yLineWidth / 2));
                        contrastLineDrawable.setBounds(left, top, right, bottom);
                        contrastLineDrawable.draw(canvas);
                    }
                }
            }
        }
    }
    //endregion

    //region 绘制当期、对比柱数值
    private void drawDataLineVal(Canvas canvas) {
        // Writes each value centred above its bar, but all texts share one baseline just above the
        // highest Y label row instead of following bar heights.
        int xMax = getXLabelCount();
        getYLabelCount();
        int valueCount = getValueCount();
        paint.setColor(yLabelColor);
        paint.setTextSize(yLabelSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < valueCount; i++) {
            float xPoint = getStartX() + getXScale() * i;
            if (i <= xMax) {
                // 当期数据
                float value = getFirstValueSet(i);
                float yV = calculateY(value);
                if (yV >= getStopY()) {
                    // This is the first bar's centre: its left edge plus half the width, so the
                    // centred text lines up with it.
                    int left = (int) (xPoint + xScale / 2.0f - (dataLineWidth / 2) - dataLineWidth / 10);
                    // Fixed row: the highest Y label's y minus dataLineValOffset, the same for
                    // every column.
                    int top = (int) (getStopY() + getYScale() - dataLineValOffset);
                    // Formatted with the shared decimalFormat, which rounds toward zero: 37.8
                    // shows as 37 with the default zero fraction digits, or 37.8 when
                    // maxFractionDigits is 1.
                    canvas.drawText(decimalFormat.format(getFirstValueSet(i)), left, top, paint);
                }
                // 对比数据
                value = getSecondValueSet(i);
                yV = calculateY(value);
                if (yV >= getStopY()) {
                    int left = (int) (xPoint + xScale / 2.0f + (dataLineWidth / 2) + dataLineWidth / 10);
                    int top = (int) (getStopY() + getYScale() - dataLineValOffset);
                    canvas.drawText(decimalFormat.format(getSecondValueSet(i)), left, top, paint);
                }
            }
        }
    }
    //endregion

    //region 取值方法
    // 获取Y轴最大刻度数量
    public int getYMaxCount() {
        return viewYMaxCount;
    }

    // 获取X轴最大数量
    public int getXMaxCount() {
        return viewXMaxCount;
    }

    // 设置滚动距离并重绘
    @Override
    public void setScrollX(int scrollX) {
        // Stores the offset and repaints without calling super, so the view's own scroll position
        // is unchanged; the draw methods add scrollX to the x of the Y-axis items instead.
        this.scrollX = scrollX;
        invalidate();
    }

    // getXScale()、getYScale() 单位格子像素
    private int getXScale() {
        return xScale;
    }

    private int getYScale() {
        return yScale;
    }

    // Y轴标签数量
    private int getYLabelCount() {
        return (yLabels == null ? 0 : yLabels.size());
    }

    // 单组数据
    private Mutable getValue(int index) {
        if (index > getValueCount() - 1) {
            return null;
        }
        return values.get(index);
    }

    // 第一组数值
    private float getFirstValueSet(int index) {
        // Returns -1 both past the end and when v1 is null, so a missing value looks like a value
        // of -1 to the callers.
        if (index > getValueCount() - 1) {
            return -1;
        }
        return values.get(index).v1 == null ? -1 : values.get(index).v1.val;
    }

    // 第二组数值
    private float getSecondValueSet(int index) {
        if (index > getValueCount() - 1) {
            return -1;
        }
        return values.get(index).v2 == null ? -1 : values.get(index).v2.val;
    }

    // 数据数量
    private int getValueCount() {
        return (values == null ? 0 : values.size());
    }

    // 获取X轴坐标名称数量
    private int getXLabelCount() {
        return (xLabels == null ? 0 : xLabels.size());
    }

    // 获取起始X、Y坐标
    private float getStartX() {
        return xPoint;
    }

    private float getStartY() {
        return yPoint;
    }

    // 获取终点x坐标值
    private float getStopX() {
        // With no X labels the plot ends at its start, which collapses the background, border and
        // X axis to zero width.
        if (getXLabelCount() == 0) {
            return getStartX();
        }
        return getStartX() + Math.max(getXLabelCount(), getYMaxCount()) * getXScale();
    }

    // 获取顶部坐标
    private float getStopY() {
        // Counts one row per Y label rather than per gap, so the top sits one row above the
        // highest label: five labels at yScale 45 put it 225 pixels above the baseline.
        return getStartY() - getYLabelCount() * yScale;
    }

    // 获取yLabels中的值
    private float getYLabelValue(int index) {
        if (index > yLabels.size() - 1) {
            return -1;
        }
        return yLabels.get(index).val;
    }

    // 获取xLabels中的值
    private String getXLabelValue(int index) {
        if (index > xLabels.size() - 1) {
            return null;
        }
        return xLabels.get(index).val;
    }

    //region 格式化标签
    // X轴坐标名称
    private String getXLabel(int index) {
        // Without a formatter, String.format with %s renders a null label as the text "null"; with
        // a formatter, the raw value, possibly null, is handed to it.
        String value = getXLabelValue(index);
        if (xLabelLabelValueFormatter != null) {
            value = xLabelLabelValueFormatter.getText(value);
        } else {
            value = String.format("%s", value);
        }
        return value;
    }

    // Y轴值
    private String getYLabel(int index) {
        float value = getYLabelValue(index);
        // Formats through Float's string form, so a label of 10 arrives at the formatter, or on
        // screen, as "10.0".
        String vStr = String.format("%s", value);
        if (yLabelLabelValueFormatter != null) {
            vStr = yLabelLabelValueFormatter.getText(vStr);
        } else {
            vStr = String.format("%s", vStr);
        }
        return vStr;
    }
    //endregion

    // 根据数值按前两个Y轴刻度的间距换算出Y坐标
    private float calculateY(float val) {
        // With fewer than two labels there is no step to scale by, and 0 is returned: the canvas
        // top, which fails the callers' yV >= getStopY() check whenever the plot top lies below
        // it.
        if (getYLabelCount() < 2) {
            return 0.0f;
        }
        float startVal = yLabels.get(0).val;
        float stopVal = yLabels.get(1).val;
        float startY = yPoint;
        // Scales linearly from the first label at the baseline: with labels 0 and 10 and yScale
        // 45, a value of 25 lands 112.5 pixels above yPoint.
        return startY - ((val - startVal) * yScale / (stopVal - startVal));
    }
    //endregion

    // region 外部调用
    public interface LabelValueFormatter {
        /**
         * Receives the already stringified label, for X the raw label text and for Y the Float
         * form such as "10.0", and returns the text to draw.
         */
        String getText(String value);
    }

    private RxChartPillarView.LabelValueFormatter xLabelLabelValueFormatter;

    /**
     * Takes effect on the next draw; the setter itself triggers no repaint.
     */
    public void setXLabelValueFormatter(RxChartPillarView.LabelValueFormatter labelValueFormatter) {
        this.xLabelLabelValueFormatter = labelValueFormatter;
    }

    private RxChartPillarView.LabelValueFormatter yLabelLabelValueFormatter;

    public void setYLabelValueFormatter(RxChartPillarView.LabelValueFormatter labelValueFormatter) {
        this.yLabelLabelValueFormatter = labelValueFormatter;
    }

    /**
     * Used by the next measure pass to recompute xScale and yScale; the setter itself requests no
     * layout.
     */
    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Copies both lists, so later changes to the caller's lists do not reach the chart; a null
     * argument leaves an empty list. The Y labels are then rebuilt from the data, and a new layout
     * and repaint are requested.
     */
    public void setLabelAndValue(LinkedList<Label> labels, LinkedList<Mutable> mutables) {
        xLabels = new ArrayList<>();
        if (labels != null) {
            xLabels.addAll(labels);
        }

        values = new ArrayList<>();
        if (mutables != null) {
            values.addAll(mutables);
        }

        yLabels = new ArrayList<>();
        // Starting at 0 means negative values never raise the maximum, so the Y scale always
        // begins at 0.
        float maxNum = 0;
        if (values != null) {
            for (Mutable mutable : values) {
                if (mutable.v1 != null) {
                    // Each candidate is rounded up: values 23.4 and 37 give 24 and then 37.
                    maxNum = (float) Math.ceil(Math.max(mutable.v1.val, maxNum));
                }
                if (mutable.v2 != null) {
                    maxNum = (float) Math.ceil(Math.max(mutable.v2.val, maxNum));
                }
            }
        }

        //region Y轴标签取整
        float nowValue = maxNum;
        // 补充到10的倍数
        float psValue = nowValue % 10;//补充的值
        // Rounds the maximum up to the next multiple of 10: 37 leaves 7, so 3 is added to reach
        // 40.
        if (psValue != 0) {
            nowValue = nowValue + (10 - psValue);
        }
        // 不能被X轴标签数量整除时再加10
        while (getXMaxCount() > 0 && nowValue % getXMaxCount() != 0) {
            nowValue = nowValue + 10;
        }
        float maxScale = nowValue / getXMaxCount();
        // All-zero, negative or empty data yields 0; a step of 10 then keeps the labels distinct,
        // for example 0, 10, 20, 30, 40 with the default count of 4.
        if (maxScale == 0) {
            maxScale = 10;
        }
        if (maxScale > 0) {
            // Builds viewXMaxCount + 1 labels from 0 up to nowValue: 40 split into 4 gives 0, 10,
            // 20, 30 and 40.
            for (int j = 0; j <= getXMaxCount(); j++) {
                float pre = j * maxScale;
                // Each label passes through decimalFormat, which truncates toward zero. The step
                // is a whole number here, so the labels stay evenly spaced.
                String str = decimalFormat.format(pre);
                // The formatter uses US symbols, so its output always has a dot decimal separator
                // that Float.parseFloat can read back.
                yLabels.add(new Value(Float.parseFloat(str)));
            }
        }
        // 重新绘制
        requestLayout();
        postInvalidate();
        //endregion
    }

    private void initData() {
        // Loads the initial labels and values from ChartData through the same path a caller uses,
        // so the Y labels reflect the XML viewXMaxCount from the start.
        setLabelAndValue(
                ChartData.getLabelSet(),
                ChartData.getMutableSet()
        );
    }
    //endregion
}
