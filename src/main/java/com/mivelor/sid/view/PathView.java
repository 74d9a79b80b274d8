/*
 * Draws an animated pattern of colored diagonal stripes on a transparent SurfaceView, then covers
 * the middle with a white rectangle so the stripes show only as a border about wid dp thick. When
 * the surface is created, initPathView sets up the paint and color table, and a DrawThread then
 * repeatedly locks the canvas, paints it white, draws the stripes shifted by a growing offset and
 * posts the frame roughly every delay milliseconds. The loop runs while isStart is true, and
 * detaching from the window or calling stop clears it.
 */
package com.mivelor.sid.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.atomic.AtomicBoolean;

public class PathView extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder surfaceHolder;

    private Path    mAnimPath;
    private Paint   mPaint;   // 画笔
    public int distance; // 实时距离

    int delay = 10; //刷新间隔,毫秒

    int wid=10;//宽度,dp

    DrawThread drawThread;

    int[][] colors = new int[4][2];

    public PathView(Context context) {
        super(context);
        init();
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Divides by the system display density, so at density 2.0 a value of 20 px gives 10 dp.
     */
    public static float px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, so 10 dp at density 2.75 gives
     * 27.5 + 0.5, which becomes 28 px.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Registering this view as the holder callback is what makes surfaceCreated start the drawing
     * thread.
     */
    private void init() {
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        initPathView();
        // The flag must be true before the thread starts, or its while loop would exit at once.
        isStart.set(true);
        drawThread = new DrawThread();
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    String LOCK = "LOCK";
    AtomicBoolean isStart = new AtomicBoolean();
    private class DrawThread extends Thread {

        int index;
        Canvas canvas;

        @Override
        public void run() {
            super.run();
            // The thread must own LOCK's monitor to call LOCK.wait, and wait releases it during
            // each pause.
            synchronized (LOCK) {
                try {
                    while (isStart.get()) {
                        canvas = surfaceHolder.lockCanvas();
                        // lockCanvas returns null when the surface is not available, and the
                        // thread then ends instead of drawing.
                        if (canvas == null) return;
                        canvas.drawColor(Color.WHITE);
                        draw2(canvas);
                        // Frame counter that draw2 turns into a shift of 5 px per frame.
                        index++;
                        // 等待 delay 毫秒
                        try {
                            LOCK.wait(delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        private void draw2(Canvas canvas) {
            if (mPaint != null) {

                // 如果超过画布宽度的1.5倍, 回到起点
                if (distance >= canvas.getWidth() * 1.5) {
                    index = 0;
                }
                // 设置位移
                distance = index * 5;
                // Moves the origin up and left by one canvas size, so only part of the lines drawn
                // from the new origin lands on screen.
                canvas.translate(-canvas.getWidth(), -canvas.getHeight());
                int heightX4 = canvas.getHeight() * 4;
                int widthX4 = canvas.getWidth() * 4;

                // Diagonal of a canvas four times the size, split into 40 spacings; for 1080x1920
                // this is about 8811, giving step 220.
                int all = (int) Math.sqrt(widthX4 * widthX4 + heightX4 * heightX4);
                int step = all / 40;

                // 循环, 绘制每一条斜线
                for (int i = 0; i < 40;) {
                    Path path = new Path();
                    int x = step * (i + 1) +distance;
                    // Integer division, so on a portrait canvas y is 0 and d1 equals x; with x =
                    // 220 on 1080x1920, d2 = 220*4320/7680 = 123, and the stripe runs from
                    // (123,-20) to (-20,220).
                    int y = widthX4 / heightX4;
                    int d1 = (int) Math.sqrt((x * x) / (y * y + 1));
                    int d2 = d1 * widthX4 / heightX4;
                    Point start = new Point();
                    Point end = new Point();
                    start.set(d2,-20);
                    end.set(-20,d1);
                    // 从上边缘开始
                    path.moveTo(start.x, start.y);
                    // 到左边缘结束
                    path.lineTo(end.x, end.y);

                    int index = i;
                    if (index < 0) {
                        index = -index;
                    }
                    // Stripes cycle through the four pairs by i mod 4, and only the first color of
                    // each pair is used.
                    int[] holedList = colors[index % colors.length];
                    mPaint.setColor(holedList[0]);

                    canvas.drawPath(path, mPaint);
                    i++;
                }
                canvas.save();
                Rect rect = new Rect();
                mPaint.setColor(Color.WHITE);
                //绘制白色矩形
                int width =canvas.getWidth();
                int height = canvas.getHeight();
                canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
                mPaint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
                // After both translations the origin sits at (-w/2,-h/2), so on screen this
                // rectangle spans from wid dp to w or h minus wid dp.
                rect.set(canvas.getWidth() / 2 + dp2px(wid), canvas.getHeight() / 2 + dp2px(wid),width+width/2-dp2px(wid), (int) (1.5*height-dp2px(wid)));
                canvas.drawRect(rect, mPaint);


                // 通知系统绘制UI
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }

    }

    /**
     * Stroke width 8 dp sets the thickness of each stripe.
     */
    public void initPathView() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(dp2px(8));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        mAnimPath = new Path();
        mAnimPath.moveTo(0, 0);
        mAnimPath.lineTo(getMeasuredWidth(), 0);
        mAnimPath.lineTo(getMeasuredWidth(), getMeasuredHeight());
        mAnimPath.lineTo(0, getMeasuredHeight());
        mAnimPath.close();

        colors[0] = new int[]{Color.parseColor("#e9d423"), Color.parseColor("#2b66ea")};
        colors[1] = new int[]{Color.parseColor("#2b66ea"), Color.parseColor("#ea2be8")};
        colors[2] = new int[]{Color.parseColor("#ea2be8"), Color.parseColor("#D81B60")};
        colors[3] = new int[]{Color.parseColor("#D81B60"), Color.parseColor("#e9d423")};
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag ends the draw loop once its current wait finishes.
        isStart.set(false);
    }

    public void stop() {
        this.isStart.set(false);
    }
}
