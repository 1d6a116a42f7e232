/*
 * Draws one node of a vertical timeline: a square image at the top-left of the content area, a
 * line from the view's top edge down to the image, and a line from the image down to the bottom
 * edge. Both lines are centred on the image's horizontal middle. The drawables and sizes come from
 * TimeLine attributes in the constructor, onSizeChanged fixes their bounds, and onDraw only draws
 * them.
 */
package com.app.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.app.view.R;

public class TimeLine extends View {
    /**
     * Thickness in pixels of both connecting lines.
     */
    private int lineWidth;
    private Drawable mBeginLine;
    private Drawable mEndLine;
    private Drawable mTimeLineImage;
    /**
     * Side of the square image in pixels; onSizeChanged can only shrink it.
     */
    private int mTimeLineImageSize;

    public TimeLine(Context context) {
        this(context, null);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeLine);
        // Defaults are 15 px for the lines and 25 px for the image.
        lineWidth = typedArray.getDimensionPixelOffset(R.styleable.TimeLine_lineWidth, 15);
        mBeginLine = typedArray.getDrawable(R.styleable.TimeLine_beginLine);
        mEndLine = typedArray.getDrawable(R.styleable.TimeLine_endLine);
        mTimeLineImage = typedArray.getDrawable(R.styleable.TimeLine_timeLineImage);
        mTimeLineImageSize = typedArray.getDimensionPixelSize(R.styleable.TimeLine_timeLineImageSize, 25);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Desired size is the image side plus padding on each axis.
        int expectWidth = mTimeLineImageSize + getPaddingLeft() + getPaddingRight();
        int expectHeight = mTimeLineImageSize + getPaddingTop() + getPaddingBottom();
        expectWidth = resolveSizeAndState(expectWidth, widthMeasureSpec, 0);
        expectHeight = resolveSizeAndState(expectHeight, heightMeasureSpec, 0);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST side gets a fixed 80 px width or 120 px height whatever the content. The
        // other side uses its resolved desired size, and when neither side is AT_MOST the size set
        // by super.onMeasure stands.
        if (specModeWidth == MeasureSpec.AT_MOST && specModeHeight == MeasureSpec.AT_MOST) {
            setMeasuredDimension(80, 120);
        } else if (specModeWidth == MeasureSpec.AT_MOST) {
            setMeasuredDimension(80, expectHeight);
        } else if (specModeHeight == MeasureSpec.AT_MOST) {
            setMeasuredDimension(expectWidth, 120);
        }
    }

    /**
     * Same rules as View.resolveSizeAndState. EXACTLY gives the spec size. AT_MOST gives the
     * desired size unless it exceeds the limit, in which case it gives the limit with View's
     * MEASURED_STATE_TOO_SMALL bit. UNSPECIFIED gives the desired size.
     */
    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | 0x01000000;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        // Only the top byte of childMeasuredState is merged; onMeasure passes 0.
        return result | (childMeasuredState & 0xff000000);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getWidth();
        int height = getHeight();

        int contentWidth = width - paddingLeft - paddingRight;
        int contentHeight = height - paddingTop - paddingBottom;

        // The field is overwritten, so the image only ever shrinks. A 25 px image in an 80 x 20
        // content area becomes 20 and stays 20 if the view later grows.
        mTimeLineImageSize = Math.min(mTimeLineImageSize, Math.min(contentHeight, contentWidth));

        Rect bounds;
        if (mTimeLineImage != null) {
            mTimeLineImage.setBounds(paddingLeft, paddingTop, paddingLeft + mTimeLineImageSize,
                    paddingTop + mTimeLineImageSize);
            bounds = mTimeLineImage.getBounds();
        } else {
            // Without an image the whole content rectangle stands in for it, so the lines run from
            // the top edge to the top padding and from the content bottom to the view bottom.
            bounds = new Rect(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight);
        }
        if (mBeginLine != null) {
            // Half the line width, rounded down, is taken left of centre. A 15 px line spans
            // centerX - 7 to centerX + 8.
            int left = bounds.centerX() - (lineWidth >> 1);
            int top = 0;
            int right = left + lineWidth;
            // The begin line stops where the image starts; the end line below starts where it
            // ends.
            int bottom = bounds.top;
            mBeginLine.setBounds(left, top, right, bottom);
        }
        if (mEndLine != null) {
            int left = bounds.centerX() - (lineWidth >> 1);
            int top = bounds.bottom;
            int right = left + lineWidth;
            int bottom = height;
            mEndLine.setBounds(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBeginLine != null) {
            mBeginLine.draw(canvas);
        }
        if (mEndLine != null) {
            mEndLine.draw(canvas);
        }
        // The image is drawn last, so it sits over the ends of both lines.
        if (mTimeLineImage != null) {
            mTimeLineImage.draw(canvas);
        }
    }
}
