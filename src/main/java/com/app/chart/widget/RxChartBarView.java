/*
 * Draws a bar chart on a canvas: one bar per value, centred in a column, over a grid with optional
 * axes, arrows, left and right Y labels and their backgrounds. XML attributes are read once in the
 * constructor and set colours, sizes and switches; setLabelAndValue copies X labels and values and
 * derives evenly spaced Y labels from the largest value. onMeasure turns the available width into
 * a column width xScale and a row height yScale, and onSizeChanged places the origin at the
 * bottom-left of the plot area. onDraw then layers each enabled element using one shared Paint,
 * whose color, width and style each draw method sets for itself because those settings persist
 * between calls. A value passed to setScrollX is added only to the X position of the Y-axis
 * elements, leaving bars and columns where they are.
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
import com.app.chart.bean.Value;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Columns run left to right from xPoint, at least getYMaxCount() of them, and rows run upward from
 * yPoint, one per Y label.
 */
public class RxChartBarView extends View {

  //Y轴最大值的下限
  private static final int DEF_Y_MIN_VALUE = 60;

  /**
   * Default column count when the viewYMaxCount attribute is absent; onMeasure divides the usable
   * width by it to get xScale.
   */
  private final int DEF_Y_MAX_COUNT = 7;
  /**
   * Default number of Y label steps when viewXMaxCount is absent; setLabelAndValue builds this
   * many plus one Y labels.
   */
  private final int DEF_X_MAX_COUNT = 4;


  /**
   * 横向Label，值将绘制在横向Label之下
   */
  public LinkedList<Label> xLabels;

  /**
   * 横向Label尺寸
   */
  private float xLabelSize;

  /**
   * 横向定点值
   * 每一个值对应一条柱
   */
  private LinkedList<Value> values;

  /**
   * 纵向Label
   */
  public LinkedList<Value> yLabels;

  /**
   * 画笔
   */
  private final Paint paint;

  /**
   * 渐变画笔
   */
  private final Paint paintShader;

  /**
   * 画图背景颜色
   */
  private int gridBgColor;

  /**
   * 是否显示网格
   */
  private boolean isShowGrid;

  /**
   * 网格颜色
   */
  private int gridLineColor;

  /**
   * 是否显示虚线
   */
  private boolean isDottedLine;

  /**
   * 网格，线条宽度
   */
  private float gridLineWidth;

  /**
   * 是否显示右Y轴
   */
  private boolean isShowRightYLabel;

  /**
   * 是否显示左Y轴
   */
  private boolean isShowLeftYLabel;

  /**
   * 是否显示左侧Y轴背景
   */
  private boolean isShowLeftYLabelBg;

  /**
   * 是否显示右侧Y轴背景
   */
  private boolean isShowRightYLabelBg;


  /**
   * 纵向Label颜色
   */
  private int yLabelColor;

  /**
   * 纵向label文字大小
   */
  private float yLabelSize;

  /**
   * 纵向label偏移量
   */
  private float yLabelOffset;

  /**
   * 横向label偏移量
   */
  private float xLabelOffset;
  /**
   * 左侧yLabel背面颜色
   */
  private int yLeftLabelBgColor;

  /**
   * 右侧yLabel背面颜色
   */
  private int yRightLabelBgColor;

  /**
   * 点数据横向Label颜色
   */
  private int xLabelColor;

  /**
   * 是否显示点数据横向Label
   */
  private boolean isShowXLabel;

  /**
   *   显示点数据纵向，每一个点都标有纵向值
   */
  private boolean isShowDataLineVal;

  /**
   * 点数据线数据，渐变色起始颜色
   */
  private int dataLineStartColor;

  /**
   * 点数据线数据，渐变色结束颜色
   */
  private int dataLineEndColor;

  /**
   * 点数据线，高亮颜色
   */
  private int shaderLineColor;

  /**
   * 点数据线数据尺寸
   */
  private float dataLineWidth;

  /**
   * 点数据线纵坐标值 偏移量
   */
  private float dataLineValOffset;

  /**
   * 点数据线
   */
  private boolean isShowDataLine;

  /**
   * 点数据线，高亮功能开关
   */
  private boolean isShaderLine;

  /**
   * Y轴分度与X轴分度的比例，默认0.5
   */
  private float xyScale;

  /**
   * 图形区域边框颜色
   */
  private int borderColor;

  /**
   * 边框宽度
   */
  private float borderWidth;

  /**
   * 是否显示边框
   */
  private boolean isShowBorder;

  /**
   * 是否展示X轴
   */
  private boolean isShowXLine;
  /**
   * Draws an arrowhead at the right end of the X axis; read from XML and checked in onDraw apart
   * from isShowXLine.
   */
  private boolean isShowXLineArrow;


  /**
   * X轴颜色
   */
  private int xLineColor;

  /**
   * X轴显示多条网格时，网格颜色
   */
  private int xALLLineColor;

  /**
   * X轴，线条宽度
   */
  private float xLineWidth;

  /**
   * X轴，网格是否显示虚线
   */
  private boolean isXLineDottedLine;

  /**
   * 控制X轴上多条线是否显示
   */
  private boolean isShowAllXLine;

  /**
   * X轴网格，线条宽度
   */
  private float xALLLineWidth;

  /**
   * 是否展示Y轴
   */
  private boolean isShowYLine;
  /**
   * Draws an arrowhead at the top of the Y axis, checked in onDraw apart from isShowYLine.
   */
  private boolean isShowYLineArrow;

  /**
   * Y轴颜色
   */
  private int yLineColor;

  /**
   * Y轴显示多条网格时，网格颜色
   */
  private int yAllLineColor;

  /**
   * Y轴，宽度
   */
  private float yLineWidth;

  /**
   * Y轴网格，线条宽度
   */
  private float yALLLineWidth;

  /**
   * Y轴，网格是否显示虚线
   */
  private boolean isYLineDottedLine;

  /**
   * 控制Y轴多条线是否显示
   */
  private boolean isShowAllYLine;

  /**
   * 是否展示Y轴上的光线，从Y轴上垂直发出
   */
  private boolean isShowYLightLine;

  /**
   * 是否展示X轴上的光线，从X轴上水平发出
   */
  private boolean isShowXLightLine;

  /**
   * 视图宽度
   */
  private float viewWidth;

  /**
   * Horizontal offset stored by setScrollX and added to the X position of the Y axis, its arrow,
   * labels and label backgrounds, and to the left ends of the X axis and of the horizontal grid
   * lines.
   */
  private int scrollX;

  /**
   * Width in pixels of one column, set in onMeasure from the width left after padding divided by
   * getYMaxCount(); it stays 0 until a positive viewWidth is known.
   */
  private int xScale;

  /**
   * Height in pixels of one Y label step, xScale times xyScale truncated to int; for xScale 137
   * and the default 0.5 it is 68.
   */
  private int yScale;

  /**
   * 图表Y轴最大数量 默认值
   */
  private int viewYMaxCount = DEF_Y_MAX_COUNT;

  /**
   * 图表X轴最大数量 默认值
   */
  private int viewXMaxCount = DEF_X_MAX_COUNT;

  /**
   * 图表绘制区域左边距
   */
  private float leftPadding;

  /**
   * 图表绘制区域右边距
   */
  private float rightPadding;

  /**
   * 图表绘制区域顶部边距
   */
  private float topPadding;

  /**
   * 图表绘制区域底部边距，底部默认为x特征线
   */
  private float bottomPadding;

  /**
   * 图表绘制区域横坐标点,默认为leftPadding
   */
  private float xPoint;

  /**
   * 图表绘制区域纵坐标点,默认为getHeight() - bottomPadding
   */
  private float yPoint;

  /**
   * Bar drawable whose gradient runs from dataLineStartColor at the bottom to dataLineEndColor at
   * the top.
   */
  private GradientDrawable dataLineDrawable;
  /**
   * Full-height track drawn behind each bar when isShaderLine is set, filled with shaderLineColor
   * at both gradient ends.
   */
  private GradientDrawable shaderLineDrawable;
  /**
   * Formats bar values and rounds the Y labels; its fraction digits come from the
   * minFractionDigits and maxFractionDigits attributes.
   */
  private final DecimalFormat decimalFormat;

  /**
   * 标签尺寸与位置
   */
  private float markerViewWidth;
  /**
   * markerViewHeight and its two margins are added to the measured height, which moves the plot
   * top down by that amount below topPadding.
   */
  private float markerViewHeight;
  private float markerViewMarginTop;
  private float markerViewMarginBottom;
  private boolean isShowMarkerView;
  private int markerViewBgColor;
  private int markerViewTextColor;
  private int markerViewYTextSize;
  private int markerViewXTextSize;


  /**
   * 小数最多位数
   */
  private int maxFractionDigits;
  /**
   * 小数最少位数
   */
  private int minFractionDigits;

  public RxChartBarView(Context context) {
    this(context, null);
  }

  public RxChartBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RxChartBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint = new Paint();
    paintShader = new Paint();
    // The "#" pattern with RoundingMode.DOWN keeps no fraction unless the fraction digit
    // attributes allow more, and truncates toward zero, for example 73.9 becomes "73" and -2.5
    // becomes "-2".
    decimalFormat = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
    decimalFormat.setRoundingMode(RoundingMode.DOWN);

    // initData runs after initAttrs, so its Y labels are built with the XML viewXMaxCount. It
    // needs decimalFormat to be built first.
    initAttrs(context, attrs, defStyleAttr);
    initData();
    // initView builds the bar drawables from the colours initAttrs has just read, so it has to
    // come after it.
    initView();
  }

  /**
   * Lets callers rewrite label text; getXLabel passes the raw X label string, which is null past
   * the end of xLabels, and getYLabel passes a Float string such as "25.0".
   */
  public interface LabelValueFormatter {
    String getText(String val);
  }

  /**
   * Reads every styled attribute once; the TypedArray is recycled at the end, so a new attribute
   * must be read before that call.
   */
  private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChartView,
        defStyleAttr, 0);

    // A width of 0 leaves onMeasure to take the width from its measure spec.
    viewWidth = a.getDimensionPixelSize(R.styleable.ChartView_viewWidth, 0);
    viewYMaxCount = a.getInt(R.styleable.ChartView_viewYMaxCount, DEF_Y_MAX_COUNT);
    viewXMaxCount = a.getInt(R.styleable.ChartView_viewXMaxCount, DEF_X_MAX_COUNT);
    // Row height is xScale times this ratio, so 0.5 gives rows half as tall as the columns are
    // wide.
    xyScale = a.getFloat(R.styleable.ChartView_xyScale, 0.5f);

    leftPadding = a.getDimensionPixelSize(R.styleable.ChartView_leftPadding, 0);
    topPadding = a.getDimensionPixelSize(R.styleable.ChartView_topPadding, 0);
    rightPadding = a.getDimensionPixelSize(R.styleable.ChartView_rightPadding, 0);
    bottomPadding = a.getDimensionPixelSize(R.styleable.ChartView_bottomPadding, 0);

    isShowGrid = a.getBoolean(R.styleable.ChartView_isShowGrid, false);
    isDottedLine = a.getBoolean(R.styleable.ChartView_isDottedLine, false);
    gridBgColor = a.getColor(R.styleable.ChartView_gridBgColor, Color.LTGRAY);
    gridLineColor = a.getColor(R.styleable.ChartView_gridLineColor, Color.GRAY);
    gridLineWidth = a.getDimension(R.styleable.ChartView_gridLineWidth, 4);

    isShowBorder = a.getBoolean(R.styleable.ChartView_isShowBorder, false);
    borderColor = a.getColor(R.styleable.ChartView_borderColor, Color.GRAY);
    borderWidth = a.getDimension(R.styleable.ChartView_borderWidth, 6);


    isShowYLine = a.getBoolean(R.styleable.ChartView_isShowYLine, false);
    isShowAllYLine = a.getBoolean(R.styleable.ChartView_isShowAllYLine, false);
    isYLineDottedLine = a.getBoolean(R.styleable.ChartView_isYLineDottedLine, false);
    isShowYLineArrow = a.getBoolean(R.styleable.ChartView_isShowYLineArrow, false);

    isShowLeftYLabel = a.getBoolean(R.styleable.ChartView_isShowLeftYLabel, false);
    isShowLeftYLabelBg = a.getBoolean(R.styleable.ChartView_isShowLeftYLabelBg, false);
    isShowRightYLabelBg = a.getBoolean(R.styleable.ChartView_isShowRightYLabelBg, false);
    isShowRightYLabel = a.getBoolean(R.styleable.ChartView_isShowRightYLabel, false);

    isShowYLightLine = a.getBoolean(R.styleable.ChartView_isShowYLightLine, false);
    yLineColor = a.getColor(R.styleable.ChartView_yLineColor, Color.BLACK);
    yAllLineColor = a.getColor(R.styleable.ChartView_yAllLineColor, Color.DKGRAY);
    yLabelColor = a.getColor(R.styleable.ChartView_yLabelColor, Color.BLACK);
    yLeftLabelBgColor = a.getColor(R.styleable.ChartView_leftYLabelBgColor, Color.LTGRAY);
    yRightLabelBgColor = a.getColor(R.styleable.ChartView_rightYLabelBgColor, Color.LTGRAY);
    yLineWidth = a.getDimensionPixelSize(R.styleable.ChartView_yLineWidth, 4);
    yALLLineWidth = a.getDimensionPixelSize(R.styleable.ChartView_yALLLineWidth, 4);
    yLabelSize = a.getDimensionPixelSize(R.styleable.ChartView_yLabelSize, 24);
    yLabelOffset = a.getDimensionPixelOffset(R.styleable.ChartView_yLabelOffset, 10);

    isShowXLine = a.getBoolean(R.styleable.ChartView_isShowXLine, false);
    isShowAllXLine = a.getBoolean(R.styleable.ChartView_isShowAllXLine, false);
    isXLineDottedLine = a.getBoolean(R.styleable.ChartView_isXLineDottedLine, false);
    isShowXLineArrow = a.getBoolean(R.styleable.ChartView_isShowXLineArrow, false);
    isShowXLabel = a.getBoolean(R.styleable.ChartView_isShowXLabel, false);
    isShowXLightLine = a.getBoolean(R.styleable.ChartView_isShowXLightLine, false);
    xLineColor = a.getColor(R.styleable.ChartView_xLineColor, Color.BLACK);
    xALLLineColor = a.getColor(R.styleable.ChartView_xALLLineColor, Color.DKGRAY);
    xLabelColor = a.getColor(R.styleable.ChartView_xLabelColor, Color.BLACK);
    xLineWidth = a.getDimensionPixelSize(R.styleable.ChartView_xLineWidth, 4);
    xALLLineWidth = a.getDimensionPixelSize(R.styleable.ChartView_xALLLineWidth, 4);
    xLabelSize = a.getDimensionPixelSize(R.styleable.ChartView_xLabelSize, 24);
    xLabelOffset = a.getDimensionPixelOffset(R.styleable.ChartView_xLabelOffset, 10);


    isShaderLine = a.getBoolean(R.styleable.ChartView_isShaderLine, false);
    shaderLineColor = a.getColor(R.styleable.ChartView_shaderLineColor, Color.LTGRAY);
    isShowDataLine = a.getBoolean(R.styleable.ChartView_isShowDataLine, false);
    isShowDataLineVal = a.getBoolean(R.styleable.ChartView_isShowDataLineVal, false);
    dataLineStartColor = a.getColor(R.styleable.ChartView_dataLineStartColor, Color.BLUE);
    dataLineEndColor = a.getColor(R.styleable.ChartView_dataLineEndColor, Color.BLUE);
    dataLineWidth = a.getDimensionPixelSize(R.styleable.ChartView_dataLineWidth, 40);
    dataLineWidth = a.getDimensionPixelSize(R.styleable.ChartView_dataLineWidth, 40);
    dataLineValOffset = a.getDimensionPixelOffset(R.styleable.ChartView_dataLineValOffset, 10);
    minFractionDigits = a.getInt(R.styleable.ChartView_minFractionDigits, 0);
    maxFractionDigits = a.getInt(R.styleable.ChartView_maxFractionDigits, 0);
    // Setting the minimum after the maximum means a minimum larger than the maximum lifts the
    // maximum too; for example min 2 and max 0 give two fraction digits.
    decimalFormat.setMaximumFractionDigits(maxFractionDigits);
    decimalFormat.setMinimumFractionDigits(minFractionDigits);


    markerViewWidth = a.getDimensionPixelSize(R.styleable.ChartView_markerViewWidth, 0);
    markerViewHeight = a.getDimensionPixelSize(R.styleable.ChartView_markerViewHeight, 0);
    markerViewMarginTop = a.getDimensionPixelSize(R.styleable.ChartView_markerViewMarginTop, 0);
    markerViewMarginBottom = a.getDimensionPixelSize(R.styleable.ChartView_markerViewMarginBottom, 0);
    isShowMarkerView = a.getBoolean(R.styleable.ChartView_isShowMarkerView, false);

    markerViewBgColor = a.getColor(R.styleable.ChartView_markerViewBgColor, Color.GRAY);
    markerViewTextColor = a.getColor(R.styleable.ChartView_markerViewTextColor, Color.BLACK);
    markerViewYTextSize = a.getDimensionPixelSize(R.styleable.ChartView_markerViewYTextSize, 0);
    markerViewXTextSize = a.getDimensionPixelSize(R.styleable.ChartView_markerViewXTextSize, 0);

    a.recycle();
  }

  /**
   * Sets the shared paint's defaults; the draw methods set their own color, width and style over
   * these before use.
   */
  private void initView() {
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setColor(Color.GRAY);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2);

    paintShader.setDither(true);
    paintShader.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paintShader.setStrokeWidth(2);

    int[] colors = {dataLineStartColor, dataLineEndColor};
    dataLineDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
    dataLineDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    // Radii pairs go top-left, top-right, bottom-right, bottom-left, so only the two top corners
    // are rounded by 5 px and the bar base stays square.
    dataLineDrawable.setCornerRadii(new float[] {5, 5, 5, 5, 0, 0, 0, 0});

    int[] shaderColors = new int[2];
    shaderColors[0] = shaderColors[1] = shaderLineColor;
    shaderLineDrawable =
        new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shaderColors);
    shaderLineDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    shaderLineDrawable.setCornerRadii(new float[] {5, 5, 5, 5, 0, 0, 0, 0});
  }

  /**
   * Derives xScale and yScale from the width, then reports a size large enough for all columns and
   * rows.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // Under an AT_MOST spec viewWidth stays 0 unless XML or setViewWidth set it, so xScale and
    // yScale keep their earlier values, which start at 0.
    if (viewWidth == 0 && widthMode != MeasureSpec.AT_MOST) {
      viewWidth = widthSize;
    }

    if (viewWidth > 0) {
      // Example: viewWidth 1080 with 60 px padding on each side and 7 columns gives xScale
      // (int)(960 / 7) = 137 and, at xyScale 0.5, yScale 68.
      xScale = (int) ((viewWidth - leftPadding - rightPadding) / getYMaxCount());
      yScale = (int) (xScale * xyScale);
    }

    // Width is the larger of widthSize and the space for max(X label count, getYMaxCount())
    // columns, so more X labels than columns widen the view past its parent; height is one yScale
    // per Y label plus padding and marker space, for example 5 labels at 68 px give 340 plus those
    // extras.
    setMeasuredDimension(Math.max((int) Math.max(
        (int) (xScale * getXLabelCount() + leftPadding + rightPadding),
        xScale * getYMaxCount() + leftPadding + rightPadding), widthSize),
        (int) ((int) (yScale * getYLabelCount() + topPadding + bottomPadding) + (
            markerViewHeight + markerViewMarginTop + markerViewMarginBottom)));
  }

  /**
   * xPoint and yPoint mark the bottom-left corner of the plot area that every draw method works
   * from; before the first size change both are 0.
   */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    xPoint = leftPadding;
    // Because the measured height already holds yScale per Y label, getStopY() lands at topPadding
    // plus the marker height and margins.
    yPoint = getHeight() - bottomPadding;
  }

  /**
   * Later calls paint over earlier ones, so this order sets the layering: background and grid
   * first, then axes, X labels, bars and values, then the left label background over bars that
   * pass under it, with the Y axis and labels on top.
   */
  @Override protected void onDraw(Canvas canvas) {
    drawTableBg(canvas);
    if (isShowGrid) {
      drawTable(canvas);
    }
    if (isShowAllXLine) {
      drawAllXLine(canvas);
    }
    if (isShowAllYLine) {
      drawAllYLine(canvas);
    }
    if (isShowBorder) {
      drawBorder(canvas);
    }
    if (isShowXLine) {
      drawXLine(canvas);
    }
    if (isShowXLineArrow) {
      drawXLineArrow(canvas);
    }
    if (isShowXLabel) {
      drawXLabel(canvas);
    }
    // drawDataLine also draws the shader tracks, so those appear only when isShowDataLine is set.
    if (isShowDataLine) {
      drawDataLine(canvas);
    }
    if (isShowDataLineVal) {
      drawDataLineVal(canvas);
    }
    if (isShowLeftYLabelBg) {
      drawLeftYLabelBg(canvas);
    }
    if (isShowYLine) {
      drawYLine(canvas);
    }
    if (isShowYLineArrow) {
      drawYLineArrow(canvas);
    }
    if (isShowLeftYLabel) {
      drawLeftYLabel(canvas);
    }
    if (isShowRightYLabelBg) {
      drawRightYLabelBg(canvas);
    }
    if (isShowRightYLabel) {
      drawRightYLabel(canvas);
    }

  }

  /**
   * Fills the plot rectangle with a vertical gradient from gridBgColor at the top of the view to
   * fully transparent at its bottom; the gradient spans the whole view height, not just the plot.
   */
  private void drawTableBg(Canvas canvas) {
    Path linePath = new Path();
    paint.setStrokeWidth(2);
    paint.setStyle(Paint.Style.FILL);
    linePath.moveTo(getStartX(), getStartY());
    linePath.lineTo(getStartX(), getStopY());
    linePath.lineTo(getStopX(), getStopY());
    linePath.lineTo(getStopX(), getStartY());

    int[] gradienColors = new int[2];
    gradienColors[0] = gridBgColor;
    gradienColors[1] = 0;
    LinearGradient lineargradient =
        new LinearGradient(0, 0, 0, getHeight(), gradienColors, null, Shader.TileMode.CLAMP);
    paintShader.setShader(lineargradient);

    // paintShader keeps the default fill style, so the open path is filled as if it were closed.
    canvas.drawPath(linePath, paintShader);
    linePath.close();
  }

  /**
   * Draws column edges, column centre lines and row lines in gridLineColor; the column count is
   * the larger of the X label count and getYMaxCount().
   */
  private void drawTable(Canvas canvas) {
    int xCount = Math.max(getXLabelCount(), getYMaxCount());
    int yCount = getYLabelCount();
    Path linePath;
    paint.setColor(gridLineColor);
    paint.setStrokeWidth(gridLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    if (isDottedLine) {
      float[] mFloatArray = new float[] { 5, 5, 5, 5 };
      DashPathEffect effect = new DashPathEffect(mFloatArray, 1);
      paint.setPathEffect(effect);
    }

    linePath = new Path();
    // Runs xCount + 1 times so both outer edges are drawn.
    for (int i = 0; i < xCount + 1; i++) {
      float x = getStartX() + getXScale() * i;
      float y1 = getStartY();
      float y2 = getStopY();
      linePath.moveTo(x, y1);
      linePath.lineTo(x, y2);
      canvas.drawPath(linePath, paint);
    }

    // The path is reset between groups of lines; within a group it grows and is redrawn on each
    // pass.
    linePath.reset();
    // Centre lines sit half a column left of each right edge, through the point where bars and X
    // labels are centred.
    for (int i = 1; i < xCount + 1; i++) {
      float x = getStartX() + getXScale() * i;
      float y1 = getStartY();
      float y2 = getStopY();
      linePath.moveTo(x - getXScale() / 2f, y1);
      linePath.lineTo(x - getXScale() / 2f, y2);
      canvas.drawPath(linePath, paint);
    }

    linePath.reset();
    // Rows run from yPoint up to getStopY(): yCount + 1 lines for yCount labels.
    for (int i = 0; i < yCount + 1; i++) {
      float y = yPoint - getYScale() * i;
      float x1 = getStartX();
      float x2 = getStartX() + getXScale() * xCount;
      linePath.moveTo(x1, y);
      linePath.lineTo(x2, y);
      canvas.drawPath(linePath, paint);
    }
    linePath.close();

    // The dash effect is removed so that later draws with the shared paint are solid.
    if (isDottedLine) {
      paint.setPathEffect(null);
    }
  }


  /**
   * Outlines the plot rectangle; with no X labels or no Y labels the rectangle would have zero
   * width or height, so nothing is drawn.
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

    canvas.drawRect(getStartX(), getStopY(), getStopX(), getStartY(), paint);
  }

  /**
   * Fills the strip left of the Y axis over the full view height; adding scrollX moves it together
   * with the axis, and onDraw draws it after the bars so it covers them.
   */
  private void drawLeftYLabelBg(Canvas canvas) {
    float x1 = scrollX;
    float x2 = getStartX() + scrollX;
    float y1 = 0;
    float y2 = getHeight();
    paint.setColor(yLeftLabelBgColor);
    paint.setStrokeWidth(0.5f);
    paint.setStyle(Paint.Style.FILL);

    canvas.drawRect(new RectF(x1, y1, x2, y2), paint);
  }

  /**
   * Both edges are measured from the right end of getYMaxCount() columns rather than from
   * getStopX(), and are shifted by scrollX.
   */
  private void drawRightYLabelBg(Canvas canvas) {
    float x1 = getStartX() + getYMaxCount() * getXScale() + borderWidth + scrollX;
    float x2 = getStartX() + getYMaxCount() * getXScale() - rightPadding + scrollX;
    float y1 = 0;
    float y2 = getHeight();
    paint.setColor(yRightLabelBgColor);
    paint.setStrokeWidth(0.5f);
    paint.setStyle(Paint.Style.FILL);

    canvas.drawRect(new RectF(x1, y1, x2, y2), paint);
  }

  /**
   * Vertical axis from the baseline up to getStopY(), shifted right by scrollX.
   */
  private void drawYLine(Canvas canvas) {
    paint.setColor(yLineColor);
    paint.setStrokeWidth(yLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawLine(getStartX() + scrollX, getStartY(), getStartX() + scrollX, getStopY(), paint);
  }

  /**
   * Only the left end follows scrollX; the right end stays at getStopX().
   */
  private void drawXLine(Canvas canvas) {
    paint.setColor(xLineColor);
    paint.setStrokeWidth(xLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawLine(getStartX() + scrollX, getStartY(), getStopX(), getStartY(), paint);
  }

  /**
   * Draws only the interior column edges, i from 1 to xCount - 1, so neither outer edge is drawn
   * here.
   */
  private void drawAllYLine(Canvas canvas) {
    int xCount = Math.max(getXLabelCount(), getYMaxCount());
    if (xCount == 0) {
      return;
    }
    paint.setColor(yAllLineColor);
    paint.setStrokeWidth(yALLLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    if (isYLineDottedLine) {
      float[] mFloatArray = new float[] { 5, 5, 5, 5 };
      DashPathEffect effect = new DashPathEffect(mFloatArray, 1);
      paint.setPathEffect(effect);
    }

    Path linePath = new Path();
    for (int i = 1; i < xCount; i++) {
      float x = getStartX() + getXScale() * i;
      float y1 = getStartY();
      float y2 = getStopY();
      linePath.moveTo(x, y1);
      linePath.lineTo(x, y2);
      canvas.drawPath(linePath, paint);
    }
    // Cleared even when no dash was set, leaving the shared paint solid.
    paint.setPathEffect(null);
    linePath.close();
  }

  /**
   * Draws the interior row lines, i from 1 to yCount - 1, so neither the baseline nor the top edge
   * at getStopY() is drawn here; with 5 labels that is rows 1 to 4, the last one being the highest
   * label's line.
   */
  private void drawAllXLine(Canvas canvas) {
    int xCount = Math.max(getXLabelCount(), getYMaxCount());
    int yCount = getYLabelCount();
    if (yCount == 0) {
      return;
    }
    paint.setColor(xALLLineColor);
    paint.setStrokeWidth(xALLLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    if (isXLineDottedLine) {
      float[] mFloatArray = new float[] { 5, 5, 5, 5 };
      DashPathEffect effect = new DashPathEffect(mFloatArray, 1);
      paint.setPathEffect(effect);
    }

    Path linePath = new Path();
    for (int i = 1; i < yCount; i++) {
      float x1 = getStartX() + scrollX;
      float x2 = getStartX() + getXScale() * xCount;
      float y = yPoint - getYScale() * i;
      linePath.moveTo(x1, y);
      linePath.lineTo(x2, y);
      canvas.drawPath(linePath, paint);
    }
    paint.setPathEffect(null);
    linePath.close();
  }

  /**
   * Two strokes run from the top of the Y axis down to either side; with xScale 137 and yScale 68
   * each ends about 22.8 px to the side and 22.7 px below the tip.
   */
  private void drawYLineArrow(Canvas canvas) {
    float x = getStartX();
    float y = getStopY();
    paint.setColor(yLineColor);
    paint.setStrokeWidth(yLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawLine(x + scrollX, y, x + scrollX - getXScale() / 6f,
        y + getYScale() / 3f, paint);
    canvas.drawLine(x + scrollX, y, x + scrollX + getXScale() / 6f,
        y + getYScale() / 3f, paint);
  }

  /**
   * Arrowhead at getStopX() on the baseline, pointing right; unlike the Y arrow it ignores
   * scrollX.
   */
  private void drawXLineArrow(Canvas canvas) {
    float x = getStopX();
    float y = getStartY();
    paint.setColor(xLineColor);
    paint.setStrokeWidth(xLineWidth);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawLine(x, y, x - getXScale() / 6f, y - getYScale() / 3f, paint);
    canvas.drawLine(x, y, x - getXScale() / 6f, y + getYScale() / 3f, paint);
  }

  /**
   * Draws Y label i at startY - yScale * i for i from 0 to yCount - 1, so the top row below
   * getStopY() carries no label; the text is right-aligned yLabelOffset left of the axis.
   */
  private void drawLeftYLabel(Canvas canvas) {
    paint.setColor(yLabelColor);
    paint.setTextSize(yLabelSize);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.RIGHT);
    int yCount = getYLabelCount();
    for (int i = 0; i < yCount; i++) {
      float y = getStartY() - getYScale() * i;
      float x = getStartX() + scrollX - yLabelOffset;
      // The text baseline goes a third of the text size below the grid line to centre the text on
      // it: 8 px for size 24.
      canvas.drawText(getYLabel(i), x, y + yLabelSize / 3, paint);
    }
  }

  private void drawRightYLabel(Canvas canvas) {

    paint.setColor(yLabelColor);
    paint.setTextSize(yLabelSize);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.LEFT);
    int yCount = getYLabelCount();
    for (int i = 0; i < yCount; i++) {
      float y = getStartY() - getYScale() * i;
      // Left-aligned yLabelOffset right of a point measured from the end of getYMaxCount()
      // columns, plus borderWidth and minus rightPadding, shifted by scrollX.
      float x =
          getStartX() + getYMaxCount() * getXScale() + borderWidth - rightPadding + yLabelOffset
              + scrollX;
      canvas.drawText(getYLabel(i), x, y + yLabelSize / 3, paint);
    }
  }

  private void drawXLabel(Canvas canvas) {
    paint.setColor(xLabelColor);
    paint.setTextSize(xLabelSize);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    int xCount = getXLabelCount();
    for (int i = 0; i < xCount; i++) {
      // Each X label is centred in its column, where the bar of the same index is drawn.
      float x = getStartX() + getXScale() * i + getXScale() / 2f;
      // The text baseline sits xLabelSize plus xLabelOffset below the X axis: 34 px with the
      // defaults 24 and 10.
      float y = getStartY() + xLabelSize + xLabelOffset;
      canvas.drawText(getXLabel(i), x, y, paint);
    }
  }

  /**
   * Draws each value as a bar centred in column i, from its scaled height down to half the Y axis
   * width above the baseline; with isShaderLine a track reaching the highest label's line is drawn
   * first, so each bar sits over it.
   */
  private void drawDataLine(Canvas canvas) {
    int xCount = getXLabelCount();
    int yCount = getYLabelCount();
    int valCount = getValueCount();

    if (isShaderLine) {
      for (int i = 0; i < valCount; i++) {
        //获取X轴上的第i个点
        float x0 = getStartX() + getXScale() * i;
        // Values up to index xCount are drawn, one more than there are X labels; later values are
        // skipped.
        if (i <= xCount) {
          float x = x0 + xScale / 2f;
          float yVal = getValueSet(i);
          float y = calculateY(yVal);
          // Canvas Y grows downward, so this keeps bars whose top is at or below the plot top;
          // with fewer than two Y labels calculateY returns 0, which passes only if getStopY() is
          // 0 or less.
          if (y >= getStopY()) {
            int left = (int) (x - dataLineWidth / 2);
            // Tracks start one row below getStopY(), on the highest Y label's line, so every track
            // has the same height.
            int top = (int) (getStopY() + getYScale());
            int right = (int) (left + dataLineWidth);
            int bottom = (int) (getStartY() - yLineWidth / 2);
            shaderLineDrawable.setBounds(left, top, right, bottom);
            shaderLineDrawable.draw(canvas);
          }
        }
      }
    }
    if (isShowDataLine) {
      for (int i = 0; i < valCount; i++) {
        //获取X轴上的第i个点
        float x0 = getStartX() + getXScale() * i;
        if (i <= xCount) {
          float x = x0 + xScale / 2f;
          float yVal = getValueSet(i);
          float y = calculateY(yVal);
          if (y >= getStopY()) {
            int left = (int) (x - dataLineWidth / 2);
            // The bar top is the value's own Y; the int casts truncate the positions toward zero.
            int top = (int) (y);
            int right = (int) (left + dataLineWidth);
            int bottom = (int) (getStartY() - yLineWidth / 2);
            dataLineDrawable.setBounds(left, top, right, bottom);
            dataLineDrawable.draw(canvas);
          }
        }
      }
    }
  }

  /**
   * Writes each drawn bar's value, centred on the bar in the Y label colour and size, at one
   * shared height dataLineValOffset above the highest Y label line rather than above each bar.
   */
  private void drawDataLineVal(Canvas canvas) {
    int xCount = getXLabelCount();
    int yCount = getYLabelCount();
    int valCount = getValueCount();
    paint.setColor(yLabelColor);
    paint.setTextSize(yLabelSize);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < valCount; i++) {
      //获取X轴上的第i个点
      float x0 = getStartX() + getXScale() * i;
      if (i <= xCount) {
        float x = x0 + xScale / 2f;
        float yVal = getValueSet(i);
        float y = calculateY(yVal);
        // Uses the same index limit and plot-top test as drawDataLine, so a value is written only
        // where its bar is drawn.
        if (y >= getStopY()) {
          int top = (int) (getStopY() + getYScale() - dataLineValOffset);
          canvas.drawText(decimalFormat.format(getValueSet(i)), x, top, paint);
        }
      }
    }
  }

  /**
   * 获取Y轴刻度数量
   */
  public int getYMaxCount() {
    // Returns the column count from viewYMaxCount; onMeasure, the grid, the right Y label and its
    // background use it.
    return viewYMaxCount;
  }

  /**
   * 获取X轴刻度数量
   */
  public int getXMaxCount() {
    // Returns viewXMaxCount, the number of Y label steps used by setLabelAndValue.
    return viewXMaxCount;
  }

  private int getXScale() {
    return xScale;
  }

  private int getYScale() {
    return yScale;
  }

  private int getYLabelCount() {
    // A null list counts as empty, so the draw methods work before any data is set.
    return yLabels == null ? 0 : yLabels.size();
  }

  private Value getValue(int index) {
    // Indices past the end give null; a negative index reaches values.get, which throws.
    if (index > getValueCount() - 1) {
      return null;
    }
    return values.get(index);
  }

  private float getValueSet(int index) {
    if (index > getValueCount() - 1) {
      // Returns -1 for an index past the end.
      return -1;
    }
    return values.get(index).val;
  }

  private int getValueCount() {
    return values == null ? 0 : values.size();
  }

  private int getXLabelCount() {
    return xLabels == null ? 0 : xLabels.size();
  }

  private float getStartX() {
    return xPoint;
  }

  private float getStartY() {
    return yPoint;
  }

  private float getStopX() {
    // With no X labels the plot has zero width; otherwise it spans max(X label count,
    // getYMaxCount()) columns, so 10 labels and 7 columns give 10 * xScale.
    if (getXLabelCount() == 0) {
      return getStartX();
    }
    return getStartX() + Math.max(getXLabelCount(), getYMaxCount()) * getXScale();
  }

  private float getStopY() {
    // Top of the plot, one yScale above yPoint per Y label, which is one row above the highest
    // label.
    return getStartY() - getYLabelCount() * yScale;
  }

  private float getYLabelValue(int index) {
    // Returns -1 past the end; yLabels must not be null here.
    if (index > yLabels.size() - 1) {
      return -1;
    }
    return yLabels.get(index).val;
  }

  private String getXLabelValue(int index) {
    if (index > xLabels.size() - 1) {
      return null;
    }
    return xLabels.get(index).val;
  }

  /**
   * Without a formatter, a null value becomes the string "null" through String.format.
   */
  private String getXLabel(int index) {
    String text = getXLabelValue(index);
    if (xLabelLabelValueFormatter != null) {
      return xLabelLabelValueFormatter.getText(text);
    }
    return String.format("%s", text);
  }

  private String getYLabel(int index) {
    // The float goes through %s, so a label of 25 becomes "25.0" before any formatter sees it.
    String text = String.format("%s", getYLabelValue(index));
    if (yLabelLabelValueFormatter != null) {
      return yLabelLabelValueFormatter.getText(text);
    }
    return String.format("%s", text);
  }

  /**
   * Null means the label keeps its default text.
   */
  private LabelValueFormatter xLabelLabelValueFormatter;
  private LabelValueFormatter yLabelLabelValueFormatter;

  public void setXLabelValueFormatter(LabelValueFormatter labelValueFormatter) {
    xLabelLabelValueFormatter = labelValueFormatter;
  }

  public void setYLabelValueFormatter(LabelValueFormatter labelValueFormatter) {
    yLabelLabelValueFormatter = labelValueFormatter;
  }

  /**
   * Maps a value to a canvas Y by linear interpolation on the first two Y labels, which relies on
   * the even spacing setLabelAndValue produces; for labels 0 and 25, a value of 60 lands 2.4 rows
   * above yPoint. Fewer than two labels give 0, the top edge of the view.
   */
  private float calculateY(float val) {
    int yCount = getYLabelCount();
    if (yCount < 2) {
      return 0;
    }
    float y0 = yLabels.get(0).val;
    float y1 = yLabels.get(1).val;
    return yPoint - (val - y0) * yScale / (y1 - y0);
  }

  /**
   * Only stores the width; it takes effect at the next onMeasure, and this method does not request
   * a layout.
   */
  public void setViewWidth(int width) {
    this.viewWidth = width;
  }

  /**
   * Does not call super, so the view's own scroll position is unchanged; the value only shifts the
   * Y-axis elements at the next draw, which invalidate schedules.
   */
  @Override
  public void setScrollX(int scrollX) {
    this.scrollX = scrollX;
    invalidate();
  }

  /**
   * Copies both lists, so later adding or removing items in the caller's lists does not reach the
   * chart, and a null list stands for an empty one; yLabels is then rebuilt from the largest
   * value.
   */
  public void setLabelAndValue(java.util.List<Label> xLabels, java.util.List<Value> values) {
    this.xLabels = new LinkedList<>();
    if (null != xLabels) {
      this.xLabels.addAll(xLabels);
    }
    this.values = new LinkedList<>();
    if (null != values) {
      this.values.addAll(values);
    }
    this.yLabels = new LinkedList<>();

    float maxVal = 0;
    for (Value value : this.values) {
      // The running maximum starts at 0 and is rounded up at each step, so negative values never
      // lower it; 73.2 and 88.4 give 89.
      maxVal = (float) Math.ceil(Math.max(value.val, maxVal));
    }
    // getYMinVal sets a floor, so the top is at least 60 even with no values.
    maxVal = (float) Math.ceil(Math.max(maxVal, getYMinVal()));

    //取maxVal的整十数
    float err = maxVal % 10;
    // Rounds up to the next multiple of 10, for example 89 to 90.
    if (err != 0) {
      maxVal += 10 - err;
    }

    // If the top is not divisible by the count, 10 is added until it is. Example with 4: a top of
    // 90 becomes 100, giving step 25.
    err = maxVal % getXMaxCount();
    // With 7 steps a top of 60 becomes 70 and step 10, giving labels 0 to 70; a count of 0 makes
    // the float remainder NaN, which ends the loop.
    while (err != 0 && !Float.isNaN(err)) {
      maxVal += 10;
      err = maxVal % getXMaxCount();
    }

    //再次调整Y轴标识
    float step = maxVal / getXMaxCount();

    //如果step=0，则无effect，网格线无法绘制。
    if (step == 0)
      step = 10;

    //step必须大于0
    if (step > 0) {
      float val = 0;
      // Builds getXMaxCount() + 1 labels from 0 up to maxVal, so the lowest label is 0.
      for (int i = 0; i <= getXMaxCount(); i++) {
        val = i * step;
        // Labels pass through decimalFormat, which truncates toward zero. The step is a whole
        // number here, so the labels stay evenly spaced.
        val = Float.parseFloat(decimalFormat.format(val));
        yLabels.add(new Value(val));
      }
    }
    // The label count changes the measured height, so a new layout is requested; postInvalidate
    // then schedules a redraw and may be called off the UI thread.
    requestLayout();
    postInvalidate();
  }

  /**
   * Gives the chart its first X labels and values from ChartData's sets.
   */
  private void initData() {
    setLabelAndValue(ChartData.getLabelSet(), ChartData.getValueSet());
  }

  /**
   * Public and non-final, so a subclass can change the floor for the top Y label; a floor of 0 or
   * less with no positive value leaves a step of 0, which is replaced by 10.
   */
  public int getYMinVal() {
    return DEF_Y_MIN_VALUE;
  }
}
