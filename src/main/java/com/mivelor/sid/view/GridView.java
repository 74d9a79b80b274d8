/*
 * Fills the view with a solid colour and a faint square grid of lines spaced 12dp apart. Its size
 * is 360 by 200 dp unless the parent demands an exact or smaller size. Both colours come from the
 * GridView styleable with built-in defaults, and the line paint is set up once in the constructor.
 */
package com.mivelor.sid.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorrito.sdwifi.R;

public class GridView extends View {
    public final static String TAG = "GridView";

    /**
     * dp2px reads the system display metrics, so these field initialisers work before the
     * constructor body runs.
     */
    private final int defaultWidth = (int) dp2px(360);
    private final int defaultHeight = (int) dp2px(200);
    private final int defaultLineOffset = (int) dp2px(12);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float defaultLineWidth = dp2px(1);
    private int backgroundColor;
    private int lineColor;

    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#00C99F");
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#001611");

    public GridView(Context context) {
        this(context, null);
    }

    public GridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.GridView);
        // Attributes are read by index, 0 for the background and 1 for the line colour, following
        // the styleable's declaration order.
        backgroundColor = a.getColor(0,
                DEFAULT_BACKGROUND_COLOR);

        lineColor = a.getColor(1, DEFAULT_LINE_COLOR);
        a.recycle();

        init();
    }

    private void init() {
        linePaint.setStrokeWidth(defaultLineWidth);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        // This replaces the alpha of lineColor with 0.04 * 255 = 10.2, truncated to 10, about 4%
        // opacity.
        linePaint.setAlpha((int) (0.04f * 255));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size chosen by super is discarded, because setMeasuredDimension below replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(backgroundColor);
        drawHorizontalLine(canvas);
        drawVerticalLine(canvas);
    }

    private void drawHorizontalLine(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Counting starts at 1 and stops below height / offset, so no line sits on the top edge,
        // and each line is shifted down by the line width. At density 2 the offset is 24, so a
        // height of 400 gives 15 lines, at y = 26, 50 and so on up to 362.
        int yLen = height / defaultLineOffset;
        for (int i = 1; i < yLen; ++i) {
            canvas.drawLine(0, i * defaultLineOffset + defaultLineWidth, width,
                    i * defaultLineOffset + defaultLineWidth, linePaint);
        }
    }

    private void drawVerticalLine(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int xLen = width / defaultLineOffset;
        // Vertical lines follow the same spacing and shift along the width.
        for (int i = 1; i < xLen; ++i) {
            canvas.drawLine(i * defaultLineOffset + defaultLineWidth, 0,
                    i * defaultLineOffset + defaultLineWidth, height, linePaint);
        }
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY returns the given size, AT_MOST caps the default at that size, and UNSPECIFIED
        // keeps the default. For example, AT_MOST 300 with a 720px default returns 300.
        if (mode == MeasureSpec.EXACTLY) {//match_parent,精确值
            return size;
        }

        int result = defaultWidth;
        if (mode == MeasureSpec.AT_MOST) {//warp_content
            result = Math.min(result, size);
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {//match_parent,精确值
            return size;
        }

        int result = defaultHeight;
        if (mode == MeasureSpec.AT_MOST) {//warp_content
            result = Math.min(result, size);
        }
        return result;
    }

    /**
     * The system metrics do not depend on the view's context, which is what lets the fields above
     * use this method.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
