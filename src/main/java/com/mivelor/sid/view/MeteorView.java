/*
 * Draws an endless falling-streak animation in which five faint vertical line segments and five
 * faint filled circles slide down over the layout's content. onDraw reads the current size and
 * creates the shapes on first use through generateLine and generateCircle. It then draws each
 * shape, moves it down, and ends with invalidate() so the next frame follows. Shape objects are
 * reused in place: when one leaves the bottom edge, its generator re-rolls its position and size
 * but keeps its column number, so each list holds five entries. The generators read mWidth and
 * mHeight, which only onDraw sets.
 */
package com.mivelor.sid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.library.common.app.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MeteorView extends RelativeLayout {
    private static final String TAG = "MeteorView";

    private static final int COLOR_LINE = Color.parseColor("#23ffffff");
    private static final int COLOR_CIRCLE = Color.parseColor("#22ffffff");

    private Path mPath;
    private Paint mLinePaint;
    private Paint mCirclePaint;
    private List<Line> mLineList = new ArrayList<>();
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * Refreshed from getWidth() and getHeight() at the start of every onDraw. generateLine and
     * generateCircle compute positions from these values, so shapes built before a sized draw get
     * zero-based coordinates.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Pixel value from dip2px(30). It sets the circle radius range and decides which circles fall
     * faster in generateCircle.
     */
    private int mDp30;

    private Random mRandom;

    public MeteorView(Context context) {
        super(context);

        init(context);
    }

    public MeteorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public MeteorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Paints are built once and reused every frame. Both colors are low-alpha white, so the shapes
     * appear as faint overlays. A layout draws itself only when told to, so onDraw runs without a
     * background too.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        mDp30 = ScreenUtils.dip2px(30);

        mRandom = new Random();
        mPath = new Path();

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLinePaint.setStrokeWidth(3);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(COLOR_CIRCLE);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWidth = getWidth();
        mHeight = getHeight();

        // These entries are created before the size check below. A first draw at zero size
        // therefore builds them from zero width and height; such lines (x 0) are placed again on
        // the first sized frame, such circles once they have fallen out.
        if (mLineList.isEmpty()) {
            mLineList.add(generateLine(null, 1));
            mLineList.add(generateLine(null, 2));
            mLineList.add(generateLine(null, 3));
            mLineList.add(generateLine(null, 4));
            mLineList.add(generateLine(null, 5));
        }

        if (mCircleList.isEmpty()) {
            mCircleList.add(generateCircle(null, 1));
            mCircleList.add(generateCircle(null, 2));
            mCircleList.add(generateCircle(null, 3));
            mCircleList.add(generateCircle(null, 4));
            mCircleList.add(generateCircle(null, 5));
        }

        // At zero size nothing is drawn or moved and invalidate() is not reached, so the frame
        // loop pauses until another draw arrives with a real size.
        if (mWidth == 0 || mHeight == 0) return;

        mPath.reset();

        for (Line line : mLineList) {
            // A line is regenerated when its start has passed the bottom edge, or when its x is 0,
            // as it is for lines built while the width was 0.
            if (line.mStartPoint.mX <= 0 || line.mStartPoint.mY > mHeight) {
                line = generateLine(line, line.mType);
            }

            Point start = line.mStartPoint;
            Point end = line.mEndPoint;

            if (start != null) {
                mPath.moveTo(start.mX, start.mY);
            }
            if (end == null) continue;

            mPath.lineTo(end.mX, end.mY);

            canvas.drawPath(mPath, mLinePaint);
            // Moving both ends keeps the segment length fixed. With a height of 1920, a line
            // starting at y -500 needs about 81 frames of 30 px before its start passes the bottom
            // and it is regenerated.
            start.mY += 30;
            end.mY += 30;
        }

        for (Circle circle : mCircleList) {
            if (circle.mCenterY - circle.mRadius > mHeight) {
                circle = generateCircle(circle, circle.mType);
            }

            if (circle.mCenterX + circle.mRadius < 0) {
                if (mWidth <= 0 || mHeight <= 0) {
                    break;
                }
                continue;
            }

            canvas.drawCircle(circle.mCenterX, circle.mCenterY, circle.mRadius, mCirclePaint);

            // The fall is mOffset times √2 per frame, truncated to int. An offset of 2 moves 2 px
            // (2.83 truncated), and an offset of 11 moves 15 px.
            circle.mCenterY = (int) (circle.mCenterY + circle.mOffset * Math.sqrt(2));
        }

        // Requesting another draw at the end of every sized frame keeps the animation running
        // without any timer.
        invalidate();
    }

    private Line generateLine(Line line, int type) {
        if (line == null) {
            line = new Line(type);

            line.mStartPoint = new Point();
            line.mEndPoint = new Point();
        }

        line.mType = type;

        int scale = 6;
        // Types 1 to 5 split the width into sixths, so the five lines sit at 1/6 through 5/6. With
        // a width of 1080, type 2 starts at x 360.
        int startX = line.mType * mWidth / scale;

        // lines start somewhere in the upper half above the visible area
        double startFloat = -Math.random() * mHeight / 2;
        int startY = (int) startFloat;

        // Length is 50 to 249 px. The end is placed length times √2 below the start on the same x,
        // so a roll of 100 gives a vertical segment of about 141 px.
        int length = 50 + mRandom.nextInt(200);
        int endX = startX;
        int endY = (int) (startY + length * Math.sqrt(2));

        line.mStartPoint.init(startX, startY);
        line.mEndPoint.init(endX, endY);

        return line;
    }

    /**
     * Mutable segment reused across frames. mType is its column index 1 to 5 and survives
     * regeneration.
     */
    private class Line {
        public int mType;
        public Point mStartPoint;
        public Point mEndPoint;

        public Line(int type) {
            mType = type;
        }
    }

    private class Point {
        public int mX;
        public int mY;

        public final void init(int x, int y) {
            mX = x;
            mY = y;
        }
    }

    private Circle generateCircle(Circle circle, int type) {
        if (circle == null) {
            circle = new Circle(type);
        }

        circle.mType = type;

        int scale = 6;
        // Divides before multiplying, so centres land on multiples of width/6 rounded down first:
        // width 1080 gives 180, 360, up to 900. Unlike lines, circles restart inside the top half
        // of the view (0 to height/2).
        circle.mCenterX = mWidth / scale * circle.mType;
        circle.mCenterY = (int) (Math.random()*mHeight / 2);
        // Radius runs from mDp30/8 to mDp30/8 + mDp30 - 1. With mDp30 = 90 that is 11 to 100 px.
        circle.mRadius = mDp30 / 8 + mRandom.nextInt(mDp30);

        // radius / mDp30 is integer division, so it is 0 unless the radius reaches mDp30. With
        // mDp30 = 90, only radii 90 to 100 get an offset of 2 to 11; all others fall with offset
        // 2.
        circle.mOffset = (int) (2 + circle.mRadius / mDp30 * mRandom.nextInt(10));

        return circle;
    }

    /**
     * mOffset is the per-frame fall-speed factor used in onDraw, not a position.
     */
    private class Circle {
        public int mType;
        public int mCenterX;
        public int mCenterY;
        public int mRadius;
        public int mOffset;

        public Circle(int type) {
            mType = type;
        }
    }
}
