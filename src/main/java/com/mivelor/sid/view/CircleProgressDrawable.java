/*
 * Draws a circular progress badge made of a grey full ring, a coloured arc whose sweep is
 * proportional to an integer percentage, and the percentage as centred text. One anti-aliased
 * Paint is shared by every shape, and draw switches its style, stroke width and colour in
 * sequence, so the order of those calls decides how each shape looks. Alpha and colour filters set
 * on the drawable go to that same Paint.
 */
package com.mivelor.sid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class CircleProgressDrawable extends Drawable {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mProgress;

    private RectF mArcRectF = new RectF();
    private float mRingWidth;
    private Context mContext;
    private int mWidth;
    private int mHeight;
    private final Paint.FontMetrics mFontMetrics;
    private int progressColor;

    /**
     * Sizes are fixed here as a 2dp ring, 10dp text and a 27dp square intrinsic size. Font metrics
     * are read once, after the text size is set, and reused to centre the label on every draw.
     */
    public CircleProgressDrawable(Context context, int progress, @ColorInt int progressColor) {
        mContext = context;
        this.mProgress = progress;
        mRingWidth = dpToPx(2, context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextSize(dpToPx(10,context));
        mFontMetrics = mPaint.getFontMetrics();
        mWidth = dpToPx(27,context);
        mHeight = dpToPx(27,context);
        this.progressColor = progressColor;
    }


    public CircleProgressDrawable(Context context, int progress) {
        this(context, progress, Color.parseColor("#C8402A"));
    }

    /**
     * The float result is truncated, so at a density of 2.625 a value of 27dp gives 70.875 and
     * returns 70 pixels.
     */
    private int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Only the largest square that fits the bounds is used, anchored at the top-left corner.
        // The origin moves to that square's centre so the circle, arc and text are all drawn
        // around (0, 0).
        int sideLength = Math.min(bounds.width(), bounds.height());
        int center = sideLength / 2;
        int saveCount = canvas.save();
        canvas.translate(bounds.left + center, bounds.top + center);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(Color.parseColor("#C8C8C8"));
        // Insetting the radius by half the stroke keeps the stroke inside the square: a side of 70
        // with a ring width of 6 gives a radius of 35 - 3 = 32.
        float arcR = center - mRingWidth / 2;
        mArcRectF.set(-arcR, -arcR, arcR, arcR);
        canvas.drawCircle(0, 0, arcR, mPaint);
        mPaint.setColor(progressColor);

        // A start angle of 90 degrees begins the arc at the bottom of the circle and sweeps
        // clockwise.
        canvas.drawArc(mArcRectF, 90, getSweepDegree(mProgress), false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        float baseX = mArcRectF.centerX();
        // FontMetrics.top is negative and bottom is positive, so subtracting their average moves
        // the baseline down until the glyph box is vertically centred.
        float baseY = mArcRectF.centerY() - (mFontMetrics.top + mFontMetrics.bottom) / 2;
        canvas.drawText(String.valueOf(mProgress) + "%", baseX, baseY, mPaint);
        canvas.restoreToCount(saveCount);
    }

    @ColorInt
    private int getColor(Context context, int progress) {
        return progress <= 60 ? Color.parseColor("#00A95B") : Color.parseColor("#C8402A");
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    private int getSweepDegree(int progress) {
        // The product is formed in int before the float division and then truncated: 50 gives 180
        // degrees, and 33 gives 11880 / 100 = 118.8, returned as 118.
        return (int) (progress * 360 * 1f / 100);
    }


}
