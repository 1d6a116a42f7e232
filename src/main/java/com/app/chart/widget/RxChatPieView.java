/*
 * Draws a ring chart of Percent entries in a custom View, where a tap toggles one slice into an
 * enlarged state. setDataList turns entry values into ratios and start and sweep angles.
 * onSizeChanged derives every radius and rectangle from the smaller padded side. onDraw translates
 * to the centre, rotates by the start angle, draws arcs, optional inner wedges and labels, then
 * undoes the rotation before drawing the centre name. Drawing fills pieAngles with cumulative end
 * angles, and onTouchEvent searches that array, so a tap is tested against the last drawn layout;
 * the shared angleTag index tells drawing which slice to enlarge.
 */
package com.app.chart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.chart.R;
import com.app.chart.bean.Percent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 饼形图
 * 可点击
 * </p>
 */
public class RxChatPieView extends View {
    /**
     * Orientation codes shared by pieNameOrientation and dataTextOrientation. The centre name
     * handles HORIZONTAL and VERTICAL, the data text handles HORIZONTAL and PIE_PATH, and any
     * other value draws nothing.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1; // 竖直方向
    public static final int PIE_PATH = 2; // 跟随饼形图 弧线方向

    /**
     * Degrees cut from the end of each slice's drawn sweep to leave a gap; with the default 0.9, a
     * 90° slice is drawn over 89.1°.
     */
    private float splitAngle;//分割角度
    /**
     * Read as a whole number of degrees; getStartAngle folds it once into range before it rotates
     * the canvas and offsets touch angles.
     */
    private float startDrawAngle;//开始画图的角度

    private Paint outCirclePaint;//外圈画笔
    private Paint alphaCirclePaint;//按压点中 外圈画笔
    private Paint inCirclePaint;//内圈画笔
    /**
     * Zero until the first onSizeChanged sets it to 0.4 of the radius; once nonzero it is kept on
     * later size changes, and alphaCircleWidth behaves the same way.
     */
    private float outCircleWidth;//外圈宽
    private float outCircleRadius;//外圈半径
    private RectF outCircleRecF;//外圈区域
    /**
     * Used to draw the selected slice's arc: outCircleRecF pushed out by a tenth of the radius on
     * every side.
     */
    private RectF touchOutCircleRecF;//触摸外圈区域 (实际比上面的大一点)
    private boolean isSupportTouch;//是否支持触摸 选中 放大 默认支持
    private int alphaCircleColor;//选中外圈颜色
    private int alphaCircleTran;//选中外圈透明度
    private float alphaCircleWidth;//选中外圈宽
    private RectF alphaCircleRecF;//选中外圈内圈区域
    /**
     * Used for the selected slice's highlight arc and inner wedge, grown by a tenth of the radius
     * like touchOutCircleRecF.
     */
    private RectF touchAlphaCircleRecF;//触摸选中外圈内圈区域 (实际比上面的大一点)
    private int inCircleColor;//内圈颜色
    private float inCircleRadius; // 内圈半径
    private RectF inCircleRecF;//内圈内切区域
    /**
     * Filled in drawPieChart and ascending because sweeps add up, which lets onTouchEvent
     * binary-search it; e.g. sweeps 90, 180, 90 give {90, 270, 360}.
     */
    private float[] pieAngles; //各扇形的累计结束角度

    private String pieName; //中间显示的名字
    private int pieNameColor;//中间显示名字颜色
    private int pieNameSize;//中间显示名字字体大小
    private int pieNameOrientation;//中间显示名字字体方向
    private int dataTextSize; //饼形图上的文字
    private int dataTextColor;//饼形图上的文字颜色
    private float textPaintHeight;//文字下移量
    private int dataTextOrientation;//数据文字显示位置

    private RectF outTextRecF;//外圈文字区域
    private RectF touchOutTextRecF;//触摸外圈文字区域 (实际比上面的大一点)
    /**
     * -1 means no slice is enlarged; set on a ring tap and cleared on ACTION_UP or when the tapped
     * slice collapses.
     */
    private int angleTag = -1;//选中扇形的下标
    /**
     * One path reused for every label, so it is reset after each drawTextOnPath to keep arcs from
     * piling up.
     */
    private final Path textPath = new Path();//文字路径

    private boolean isDrawOverAngleText; //是否绘制超出扇形角度的文字 默认否

    private int centerX;//中心点x 间距
    private int centerY;//中心点y 间距
    private int mWidth, mHeight; // 宽高

    private OnPieListener mListener; // 监听
    /**
     * Last entry hit by a tap, kept so a second tap on it toggles its expansion and a tap
     * elsewhere collapses it first.
     */
    private Percent clickPercent; // 选点

    private List<Percent> dataList; // 数据

    private Paint textPaint;//文字画笔

    /**
     * Locale.US keeps '.' as the decimal sign, which Float.parseFloat in setDataList needs to read
     * the formatted text back.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * When null, getText falls back to the entry name.
     */
    private ValueFormatter valueFormatter;//饼形图上的文字格式

    public RxChatPieView(Context context) {
        this(context, null);
    }

    public RxChatPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initData runs before the attributes and paints exist; this works because setDataList touches
     * only data and invalidate().
     */
    public RxChatPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dataList = new ArrayList<>();
        initData();
        initAttrs(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Attributes missing from XML and theme take the defaults given here; the TypedArray is
     * recycled once every value is copied into a field.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RxChartPieView,
                defStyleAttr, 0);
        splitAngle = typedArray.getFloat(R.styleable.RxChartPieView_splitAngle, 0.9f);
        startDrawAngle = typedArray.getInteger(R.styleable.RxChartPieView_startDrawAngle, 0);
        isSupportTouch = typedArray.getBoolean(R.styleable.RxChartPieView_isSupportTouch, true);
        alphaCircleColor = typedArray.getColor(R.styleable.RxChartPieView_alphaCircleColor, Color.WHITE);
        alphaCircleTran = typedArray.getInteger(R.styleable.RxChartPieView_alphaCircleTran, 50);
        inCircleColor = typedArray.getColor(R.styleable.RxChartPieView_inCircleColor, 0);
        pieName = typedArray.getString(R.styleable.RxChartPieView_pieName);
        pieNameColor = typedArray.getColor(R.styleable.RxChartPieView_pieNameColor, Color.BLACK);
        pieNameSize = typedArray.getDimensionPixelSize(R.styleable.RxChartPieView_pieNameSize, 48);
        pieNameOrientation = typedArray.getInt(R.styleable.RxChartPieView_pieNameOrientation, HORIZONTAL);
        dataTextSize = typedArray.getDimensionPixelSize(R.styleable.RxChartPieView_dataTextSize, 36);
        dataTextColor = typedArray.getColor(R.styleable.RxChartPieView_dataTextColor, Color.BLACK);
        dataTextOrientation = typedArray.getInt(R.styleable.RxChartPieView_dataTextOrientation, PIE_PATH);
        isDrawOverAngleText = typedArray.getBoolean(R.styleable.RxChartPieView_isDrawOverAngleText, false);
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initView() {
        //外圈画笔
        outCirclePaint = new Paint();
        outCirclePaint.setAntiAlias(true);
        outCirclePaint.setStyle(Style.STROKE);//只描边，不填充

        //选中外圈画笔
        alphaCirclePaint = new Paint();
        alphaCirclePaint.setAntiAlias(true);
        alphaCirclePaint.setStyle(Style.STROKE);//只描边，不填充

        //内圈画笔
        inCirclePaint = new Paint();
        inCirclePaint.setAntiAlias(true);
        inCirclePaint.setStyle(Style.FILL);//只填充，不描边

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Style.FILL);//只填充，不描边

    }

    /**
     * Takes the exact size when given; otherwise it takes the current laid-out size plus padding,
     * capped by an AT_MOST limit.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else {
            // getWidth() is still 0 on the first pass, so with no padding the size is 0 and the
            // fallback below copies the other side; any padding makes it nonzero and skips that
            // copy.
            width = getWidth() + getPaddingLeft() + getPaddingRight();//+ padding
            if (widthMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                width = Math.min(width, widthSize);
            }
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else {
            height = getHeight() + getPaddingTop() + getPaddingBottom();//+ padding
            if (heightMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                height = Math.min(height, heightSize);
            }
        }
        width = (width == 0) ? height : width;// 如果没有指定具体宽度,则默认值为和高度一致(此时肯定有具体的高度)
        height = height == 0 ? width : height; // 如果没有指定具体高度,则默认值为和宽度一致(此时肯定有具体的宽度)
        setMeasuredDimension(width, height);
    }

    /**
     * Worked case with no padding, 400 x 300: radius 150, ring width 60, outCircleRadius 120,
     * inCircleRadius 90, highlight width 6 and alphaRadius 93; enlarged rectangles add 15.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        int mMin;
        //获取最小值
        mMin = w - getPaddingLeft() - getPaddingRight();
        mMin = Math.min(mMin, h - getPaddingTop() - getPaddingBottom());
        //算出半径 (取整)
        float radius = (int) (mMin * 1.0f / 2);
        // Shifts the centre by half the padding difference; e.g. width 400 with left padding 20
        // and right 0 gives 210.
        centerX = (w + getPaddingLeft() - getPaddingRight()) / 2;
        centerY = (h + getPaddingTop() - getPaddingBottom()) / 2;
        //外圈默认环宽等于半径的0.4
        if (outCircleWidth == 0) {
            outCircleWidth = radius * 0.4f;
        }
        //选中外圈默认环宽等于外圈的1/10
        if (alphaCircleWidth == 0) {
            alphaCircleWidth = outCircleWidth * 0.1f;
        }
        //外圈半径为半径减去环宽的一半
        outCircleRadius = radius - outCircleWidth / 2;
        // The stroke is centred on outCircleRadius, so the ring spans from inCircleRadius out to
        // radius, 90 to 150 in the case above.
        outCircleRecF = new RectF(-outCircleRadius, -outCircleRadius, outCircleRadius, outCircleRadius);
        touchOutCircleRecF = new RectF(
                -outCircleRadius - radius / 10, -outCircleRadius - radius / 10,
                outCircleRadius + radius / 10, outCircleRadius + radius / 10);
        //内圈半径为半径减去外圈环宽
        inCircleRadius = radius - outCircleWidth;
        // Inner fill wedges meet the ring's inner edge without overlap.
        inCircleRecF = new RectF(-inCircleRadius, -inCircleRadius, inCircleRadius, inCircleRadius);
        //选中外圈半径
        float alphaRadius = inCircleRadius + alphaCircleWidth / 2;
        // The highlight stroke lies just inside the ring's inner edge, from 90 to 96 in the case
        // above.
        alphaCircleRecF = new RectF(-alphaRadius, -alphaRadius, alphaRadius, alphaRadius);
        touchAlphaCircleRecF = new RectF(
                -alphaRadius - radius / 10, -alphaRadius - radius / 10,
                alphaRadius + radius / 10, alphaRadius + radius / 10);
        //处理数据文字的高度
        textPaint.setTextSize(dataTextSize);
        // Metrics are taken after setting the data text size, so the offset matches the labels
        // drawn later.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Half of ascent minus descent is the shift that centres a line on its baseline point. It
        // uses the data text size.
        textPaintHeight = (-fm.ascent - fm.descent) / 2;
        // 处理外圈文字区域
        outTextRecF = new RectF(-radius - textPaintHeight, -radius - textPaintHeight, radius + textPaintHeight, radius + textPaintHeight);
        // outTextRecF places overflowing PIE_PATH labels textPaintHeight beyond the outer edge;
        // this copy adds a tenth of the radius for the selected slice.
        touchOutTextRecF = new RectF(-radius - textPaintHeight - radius / 10, -radius - textPaintHeight - radius / 10,
                radius + textPaintHeight + radius / 10, radius + textPaintHeight + radius / 10);
    }

    /**
     * The rotation by the start angle puts slice angle 0 at startDrawAngle, which is why
     * onTouchEvent subtracts the same value.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String strCentername; //中间的文字
        canvas.translate(centerX, centerY);
        // Saved after the translate, so restore keeps the centre origin and drops only the
        // rotation, leaving the centre name level.
        canvas.save();
        canvas.rotate(getStartAngle(startDrawAngle));
        //画出圆弧 和 圆弧内的文字
        drawPieChart(canvas);
        drawDataText(canvas);
        canvas.restore(); // 回到原来的状态 才能正确绘制文字
        // A null name becomes empty text, so StaticLayout and toCharArray get a string.
        strCentername = TextUtils.isEmpty(pieName) ? "" : pieName;
        drawCenterText(strCentername, canvas, textPaint);//绘制 中间的文字
    }

    /**
     * Only ACTION_DOWN selects; any other action, or a view with touch disabled, goes to the
     * default View handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSupportTouch) { // 是否支持点击
            if (dataList.isEmpty()) return false;
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    float xPad = (event.getX() - centerX);
                    float yPad = (event.getY() - centerY);
                    float offset = 0.0f;
                    // When yPad is below 0 and xPad is not 0, atan2 returns a negative angle, and
                    // adding 360 moves it into 0 to 360.
                    if ((xPad < 0 && yPad < 0) || (xPad > 0 && yPad < 0)) {//atan2 为负时转成 0-360 度
                        offset = 360.0f;
                    }
                    // Angles follow the canvas convention, clockwise from +x. E.g. with
                    // startDrawAngle 90, a tap straight right gives 0 - 90 = -90, corrected below
                    // to 270.
                    float a = (float) Math.toDegrees(Math.atan2(yPad, xPad))
                            + offset - getStartAngle(startDrawAngle);
                    if (a < 0) {
                        a = a + 360f;
                    }
                    float d = (float) Math.sqrt(xPad * xPad + yPad * yPad); //中心点到点击点的距离
                    // Only taps on the ring count: beyond the inner radius and no farther than the
                    // outer edge, outCircleRadius + outCircleWidth/2.
                    if (d > inCircleRadius && d <= outCircleRadius + outCircleWidth / 2) {
                        // A missing key makes binarySearch return -(insertion point) - 1, so this
                        // yields the first slice whose end exceeds a; e.g. {90, 270, 360} and a =
                        // 150 give 1. An exact hit on an end value gives a negative index, so
                        // nothing is enlarged.
                        angleTag = -Arrays.binarySearch(pieAngles, a) - 1;
                        // Truncates the angle before matching, so slice selection and angleTag can
                        // differ for an angle just inside a fractional start.
                        int position = getPositionByAngle((int) a); //结果值的下标
                        Percent Percent = getDataByPosition(position);
                        if (Percent != null) { //存在
                            // A repeat tap flips the same entry and always clears angleTag; a tap
                            // on another entry collapses the old one and expands the new one.
                            // angleTag stays set only while the current entry is expanded.
                            if (clickPercent != null) {//已经点击过一个了
                                if (clickPercent.position == position) { //点击的是同一个值
                                    clickPercent.expansion = !clickPercent.expansion;
                                    angleTag = -1;
                                } else { //不是同一个
                                    clickPercent.expansion = false;
                                    clickPercent = Percent;
                                    clickPercent.expansion = !clickPercent.expansion;
                                }
                                if (!clickPercent.expansion) {
                                    angleTag = -1;
                                }
                                if (mListener != null) {
                                    mListener.onClick(clickPercent);
                                }
                            } else { //第一次点击
                                // On the first tap, expansion is flipped and the listener called
                                // only when a listener is set; the entry is recorded either way.
                                clickPercent = Percent;
                                if (mListener != null) {
                                    clickPercent.expansion = !clickPercent.expansion;
                                    mListener.onClick(clickPercent); //返回结果
                                }
                            }
                        }
                        // Redraws only for taps on the ring.
                        invalidate();
                    }
                    // Every ACTION_DOWN is consumed, on or off the ring, so later events of the
                    // gesture reach this view.
                    return true;
                }

                // Clears the enlarged slice without invalidate; the next redraw draws all slices
                // at normal size.
                case MotionEvent.ACTION_UP:
                    angleTag = -1;
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 通过角度来获取这个扇形的下标
     *
     * @param angle 角度
     * @return 扇形的下标, 没有则为 -1
     */
    private int getPositionByAngle(int angle) {
        // Start angles are reduced into 0 to 360. A slice that would pass 360 matches both its
        // tail and the wrapped part from 0, and the first entry that matches wins.
        if (dataList == null || dataList.isEmpty()) return -1;
        for (Percent PercentEntry : dataList) {
            float drawStartAngle = PercentEntry.startAngele % 360;
            if (drawStartAngle < 0) {
                drawStartAngle += 360;
            }
            if (drawStartAngle + PercentEntry.sweepAngele > 360) {
                if (angle >= drawStartAngle) {
                    return PercentEntry.position;
                } else if (angle < drawStartAngle + PercentEntry.sweepAngele - 360) {
                    return PercentEntry.position;
                }
            } else if (angle >= drawStartAngle && angle < drawStartAngle + PercentEntry.sweepAngele) {
                return PercentEntry.position;
            }
        }
        return -1;
    }

    /**
     * 通过位置获取value
     *
     * @param position 下标
     * @return 对象
     */
    private Percent getDataByPosition(int position) {
        // Matches the position field, which setDataList sets to the list index, so the search
        // finds the entry at that index.
        if (position < 0) return null;
        if (dataList != null && !dataList.isEmpty()) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                Percent Percent = dataList.get(i);
                if (Percent.position == position) return Percent;
            }
        }
        return null;
    }

    /**
     * 绘制饼形图
     *
     * @param canvas 画布
     */
    private void drawPieChart(Canvas canvas) {
        // Paint colour and widths are set for every slice because outCirclePaint holds one colour
        // at a time.
        if (dataList.isEmpty()) return;
        float drawAngle = 0f;
        for (int i = 0; i < dataList.size(); i++) {
            Percent PercentEntry = dataList.get(i);
            outCirclePaint.setColor(PercentEntry.ratioColor);
            outCirclePaint.setStrokeWidth(outCircleWidth);
            alphaCirclePaint.setColor(alphaCircleColor);
            alphaCirclePaint.setStrokeWidth(alphaCircleWidth);
            alphaCirclePaint.setAlpha(getAlphaTran(alphaCircleTran));
            drawAngle += PercentEntry.sweepAngele;
            // Records the running end angle the touch search uses; it matches start + sweep
            // because setDataList chains start angles the same way.
            pieAngles[i] = drawAngle;
            //画内圈
            drawInCircle(canvas, PercentEntry.startAngele, PercentEntry.sweepAngele - splitAngle, i);
            //画圆弧
            if (angleTag == i) {//点击哪个绘制哪个
                // Inner wedge first, then the coloured arc, then the highlight arc on top; the
                // selected slice uses the larger rectangles.
                canvas.drawArc(touchOutCircleRecF,
                        PercentEntry.startAngele, PercentEntry.sweepAngele - splitAngle, false, outCirclePaint);
                canvas.drawArc(touchAlphaCircleRecF,
                        PercentEntry.startAngele, PercentEntry.sweepAngele - splitAngle, false, alphaCirclePaint);
            } else {
                canvas.drawArc(outCircleRecF,
                        PercentEntry.startAngele, PercentEntry.sweepAngele - splitAngle, false, outCirclePaint);
                canvas.drawArc(alphaCircleRecF,
                        PercentEntry.startAngele, PercentEntry.sweepAngele - splitAngle, false, alphaCirclePaint);
            }
        }
    }

    /**
     * 画内圈
     *
     * @param canvas     画布
     * @param startAngle 开始角度
     * @param sweepAngle 扫描角度
     * @param i          第几个
     */
    private void drawInCircle(Canvas canvas, float startAngle, float sweepAngle, int i) {
        // An inCircleColor of 0 (the default) skips the inner fill entirely.
        if (inCircleColor == 0) return;
        inCirclePaint.setColor(inCircleColor);
        if (angleTag == i) {//点击哪个绘制哪个
            // useCenter = true turns the arc into a filled wedge reaching the centre, larger for
            // the selected slice.
            canvas.drawArc(touchAlphaCircleRecF, startAngle, sweepAngle, true, inCirclePaint);
        } else {
            canvas.drawArc(inCircleRecF, startAngle, sweepAngle, true, inCirclePaint);
        }
    }

    /**
     * 绘制所有数据的字在画布上
     *
     * @param canvas 画布
     */
    private void drawDataText(Canvas canvas) {
        if (dataList.size() == 0) return;
        for (int i = 0; i < dataList.size(); i++) {
            Percent Percent = dataList.get(i); //获取对象
            // Passes the sweep already reduced by splitAngle, so label fitting matches the drawn
            // arc.
            drawDataText(canvas, getText(Percent), Percent.startAngele, Percent.sweepAngele - splitAngle, i);
        }
    }

    /**
     * 获取需要显示的文字
     *
     * @param Percent 饼形图项
     * @return 文本
     */
    private String getText(Percent Percent) {
        // String.format renders a null name as "null", so such an entry still gets a label.
        if (valueFormatter != null) return valueFormatter.getText(Percent);
        else return String.format("%s", Percent.name);
    }

    /**
     * 绘制数据的文字
     *
     * @param canvas     画布
     * @param text       文字
     * @param startAngle 开始角度
     * @param sweepAngle 范围角度
     * @param i          第几个
     */
    private void drawDataText(Canvas canvas, String text, float startAngle, float sweepAngle, int i) {
        // Text size and alignment are set before getNeedAngle because measureText uses the current
        // paint size.
        if (TextUtils.isEmpty(text)) return;
        textPaint.setColor(dataTextColor);
        textPaint.setTextSize(dataTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // getNeedAngle returns sweepAngle unchanged when the text fits, so the == checks below
        // mean "fits".
        float needAngle = getNeedAngle(text, sweepAngle);
        float drawStartAngle, drawNeedAngle, radius;
        switch (dataTextOrientation) {
            case PIE_PATH:
                if (angleTag == i) {//点击哪个绘制哪个
                    if (needAngle == sweepAngle) {
                        drawStartAngle = startAngle;
                        drawNeedAngle = sweepAngle;
                        // Fitting text runs along the ring's own centre line across the whole
                        // slice, and CENTER alignment puts it mid-slice.
                        textPath.addArc(touchOutCircleRecF, drawStartAngle, drawNeedAngle);
                    } else {
                        if (needAngle != sweepAngle) {
                            // Overflowing text gets an arc of its own width centred on the slice
                            // middle, outside the ring; e.g. slice 0-30 needing 38.2° starts at
                            // -4.1°.
                            drawStartAngle = startAngle + sweepAngle / 2 - needAngle / 2;
                        } else {
                            drawStartAngle = startAngle;
                        }
                        drawNeedAngle = needAngle;
                        textPath.addArc(touchOutTextRecF, drawStartAngle, drawNeedAngle);
                    }

                } else {
                    if (needAngle == sweepAngle) {
                        drawStartAngle = startAngle;
                        drawNeedAngle = sweepAngle;
                        textPath.addArc(outCircleRecF, drawStartAngle, drawNeedAngle);
                    } else {
                        if (needAngle != sweepAngle) {
                            drawStartAngle = startAngle + sweepAngle / 2 - needAngle / 2;
                        } else {
                            drawStartAngle = startAngle;
                        }
                        drawNeedAngle = needAngle;
                        textPath.addArc(outTextRecF, drawStartAngle, drawNeedAngle);
                    }

                }
                // Overflowing labels are drawn only when isDrawOverAngleText is set; otherwise the
                // path is built and discarded.
                if (needAngle == sweepAngle) {
                    canvas.drawTextOnPath(text, textPath, 0, 0, textPaint);
                } else {
                    if (isDrawOverAngleText) {
                        canvas.drawTextOnPath(text, textPath, 0, 0, textPaint);
                    }
                }
                textPath.reset();
                break;
            case HORIZONTAL:
                // Labels sit on the ring's centre line at the slice's middle angle, in the rotated
                // canvas frame.
                radius = outCircleRadius;
                float deviationY = textPaintHeight;
                // When text overflows, alignment and vertical shift depend on the quadrant of the
                // start angle, not the middle angle. A start of exactly 0, 90, 180 or 270 keeps
                // centred text.
                if (needAngle != sweepAngle) { //文字超出扇形范围时按所在象限调整对齐方式
                    if (startAngle > 0 && startAngle < 90) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        deviationY = textPaintHeight + textPaintHeight;
                    } else if (startAngle > 90 && startAngle < 180) {
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                        deviationY = textPaintHeight + textPaintHeight;
                    } else if (startAngle > 180 && startAngle < 270) {
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                        deviationY = 0f;
                    } else if (startAngle > 270 && startAngle < 360) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        deviationY = 0f;
                    }
                }
                // E.g. outCircleRadius 120, slice 0-90: the middle angle is 45°, giving about (84,
                // 84) after truncation.
                double mapx = radius * (Math.cos(Math.toRadians(startAngle + sweepAngle / 2)));
                double mapy = radius * (Math.sin(Math.toRadians(startAngle + sweepAngle / 2)));
                float x = (int) mapx;
                float y = (int) mapy + deviationY;
                // deviationY equal to textPaintHeight centres the line on the anchor; twice that
                // drops the text below it, and 0 leaves it above.
                canvas.drawText(text, x, y, textPaint);
                break;
        }
    }

    /**
     * 绘制中间的文字
     *
     * @param text   文字
     * @param canvas 画布
     * @param paint  画笔
     */
    private void drawCenterText(String text, Canvas canvas, Paint paint) {
        // Draws at the canvas origin, which onDraw has moved to the centre without rotation.
        if (pieNameOrientation == HORIZONTAL) {//水平 (默认)
            TextPaint textPaint = new TextPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(pieNameSize);
            textPaint.setColor(pieNameColor);
            // Side of the square inscribed in the inner circle, r·√2; e.g. inCircleRadius 90 gives
            // 127 pixels.
            int width = (int) Math.sqrt(inCircleRadius * 2 * (inCircleRadius * 2) / 2);//内圈的内接正方形边长
            // Lines wrap at the square width. With the paint's CENTER alignment, each line is
            // centred on the layout's left edge, x = 0, the circle centre.
            StaticLayout layout = new StaticLayout(text, textPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0F, false);
            canvas.save();
            // Moves up by half the wrapped height so the block is centred vertically.
            canvas.translate(0, -layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        } else if (pieNameOrientation == VERTICAL) {//垂直
            // Reuses the shared textPaint; drawDataText sets size, colour and alignment again
            // before each label, so these changes do not leak.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(pieNameSize);
            paint.setColor(pieNameColor);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float top = fontMetrics.ascent;
            float bottom = fontMetrics.bottom;
            char[] p = text.toCharArray();
            int len = p.length;
            // Each character gets its own line, spaced by ascent-to-bottom height, to stack the
            // name vertically.
            float deviation = -top + bottom;
            // Half the column's total height minus bottom is the last character's baseline. E.g. 3
            // chars, ascent -40, descent 10, bottom 12: spacing 52, total 154, last baseline 65,
            // first at -39.
            float deviationY = (len - 1) * deviation + (-fontMetrics.ascent + fontMetrics.descent);
            deviationY = deviationY / 2 - bottom;
            for (int i = 0; i < len; i++) {
                String s = p[i] + "";
                canvas.drawText(s, 0, -(len - i - 1) * deviation + deviationY, paint);
            }

        }

    }

    /**
     * 获取需要绘制的角度
     *
     * @param text       文字
     * @param sweepAngle 范围角度
     * @return 角度
     */
    private float getNeedAngle(String text, float sweepAngle) {
        // Compares text width with the arc length at outCircleRadius. E.g. radius 120 and sweep
        // 30° give 62.8 px, so 80-px text needs 80·360/753.6 ≈ 38.2°.
        float textWidth = textWidth(text, textPaint);
        float allowSweepWidth = (float) Math.toRadians(sweepAngle) * outCircleRadius;
        float needAngle = sweepAngle;
        // Text exactly as wide as the arc also counts as overflow, and the result then differs
        // slightly from sweepAngle because 6.28 stands in for 2π.
        if (allowSweepWidth <= textWidth(text, textPaint)) { //超过了范围
            double n = (textWidth * 360);
            double d = (outCircleRadius * 6.28);
            needAngle = (float) (n / d); //需要的第更正角度
        }
        return needAngle;
    }

    /**
     * 获取文本宽度
     *
     * @param string 文本
     * @param paint  画笔
     * @return 长度
     */
    private float textWidth(String string, Paint paint) {
        // Appending "" turns a null string into "null" before measuring.
        return paint.measureText(string + "");
    }

    /**
     * Values [1, 2, 1] give total 4, ratios .25/.5/.25, starts 0/90/270 and sweeps 90/180/90. A
     * total of 0 gives every slice start and ratio 0, with the last sweeping 360.
     */
    public void setDataList(List<Percent> dataList) {
        float total = 0;
        float maxValue = 0;
        // A null list becomes empty, so draw and touch code can call size() and isEmpty() without
        // checks.
        if (dataList == null) dataList = new ArrayList<>();
        // Keeps the caller's list and writes position, ratio and angles into its entries.
        this.dataList = dataList;
        pieAngles = new float[dataList.size()];
        for (Percent PercentEntry : dataList) {
            total += PercentEntry.value;
            maxValue = Math.max(maxValue, PercentEntry.value);
        }
        float drawStart = 0f;
        for (int i = 0; i < dataList.size(); i++) { //设置位置 和 角度
            Percent PercentEntry = dataList.get(i);
            PercentEntry.position = i;
            PercentEntry.ratio = total == 0 ? 0f : PercentEntry.value / total;
            PercentEntry.startAngele = total == 0 ? 0f : drawStart / total * 360;
            drawStart += PercentEntry.value;
            //最后一项取剩余角度, 保证总和为360度
            if (i == dataList.size() - 1) {
                // The last slice takes the remaining angle, so float rounding never leaves a gap
                // or overlap at 360.
                PercentEntry.sweepAngele = 360 - PercentEntry.startAngele;
            } else {
                PercentEntry.sweepAngele = PercentEntry.ratio * 360;
            }
        }

        // Finds the largest ratio; ties keep the earlier entry, and all-zero ratios leave index 0.
        float ratio = 0f;
        int index = 0;
        for (Percent PercentEntry : dataList) {
            if (ratio < PercentEntry.ratio) {
                ratio = PercentEntry.ratio;
                index = PercentEntry.position;
            }
        }
        // Sums every other ratio so the largest can take the remainder.
        float shiftRatio = 0f;
        Percent PercentEntry = null;
        for (int i = 0; i < dataList.size(); i++) {
            Percent PercentEntry1 = dataList.get(i);
            if (PercentEntry1.position != index) {
                shiftRatio += PercentEntry1.ratio;
            } else {
                PercentEntry = PercentEntry1;
            }
        }
        if (PercentEntry != null) {
            // The remainder uses the other ratios rounded to two decimals; e.g. three thirds give
            // 0.67, so the first becomes 0.33. Angles are not changed here.
            PercentEntry.ratio = 1f - (Float.parseFloat(decimalFormat.format(shiftRatio)));
        }
        // pieAngles is only filled by the next draw, so the redraw is needed before taps resolve
        // against the new data.
        invalidate();
    }

    /**
     * One listener at a time; passing null stops the callbacks.
     */
    public void setOnOnPieListener(OnPieListener listener) {
        this.mListener = listener;
    }

    public interface OnPieListener {
        /**
         * Receives the tapped entry after its expansion flag has been toggled.
         */
        void onClick(Percent Percent);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public interface ValueFormatter {
        /**
         * Returning null or empty text skips that slice's label.
         */
        String getText(Percent Percent);
    }

    /**
     * 初始化饼形图分块数据
     */
    private void initData() {
        // Gives the view starting entries so it draws before any caller sets data.
        setDataList(ChartData.getDataList());
    }

    /**
     * 将透明度限制在 0-255
     *
     * @param alphaCircleTran 值
     * @return 矫正后的值
     */
    private int getAlphaTran(int alphaCircleTran) {
        // Clamps to 0-255 for Paint.setAlpha; e.g. 300 becomes 255 and -5 becomes 0.
        if (alphaCircleTran < 0) {
            alphaCircleTran = 0;
        } else if (alphaCircleTran > 255) {
            alphaCircleTran = 255;
        }
        return alphaCircleTran;
    }

    /**
     * 获取范围在0-360 度的开始角度
     *
     * @param startAngle 角度
     * @return 角度
     */
    private float getStartAngle(float startAngle) {
        // Applies at most one 360° step: -90 becomes 270 and 450 becomes 90, but -400 gives -40.
        if (startAngle < 0) {
            startAngle = startAngle + 360;
        }
        if (startAngle > 360) {
            startAngle = startAngle - 360;
        }
        return startAngle;
    }
}
