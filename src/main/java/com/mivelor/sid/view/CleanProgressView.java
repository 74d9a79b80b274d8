/*
 * Animates a junk-cleaning scene in a layout whose children include a bin and its cap: the cap
 * rotates open, particles fly from outside the view into the bin while the bin bobs, and the cap
 * closes again afterwards. dispatchDraw drives every frame. It runs any pending cap rotation,
 * spawns particles, interpolates and paints them beneath the children, then invalidates itself to
 * keep the loop going. start sets the flags that begin the sequence. While the public mStarted
 * flag is true, particles keep spawning; once it is false and every particle has landed, the cap
 * closes and both listeners are notified.
 */
package com.mivelor.sid.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrito.sdwifi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** 
 * 清理动画视图，包含垃圾碎片飞入垃圾桶的动画，和桶盖的开合动画
 * 
 */
public class CleanProgressView extends RelativeLayout {

    /**
     * initBitmaps rasterises these into mBitmapArr by index, so the two arrays must keep the same
     * length.
     */
    private static final int[] IMG_RES_ARR = {

            R.drawable.junk_files_junk_01,
            R.drawable.junk_files_junk_02,
            R.drawable.junk_files_junk_03,
            R.drawable.junk_files_junk_04,
            R.drawable.junk_files_junk_05,
            R.drawable.junk_files_junk_06,
    };

    /**
     * dispatchDraw flips mIsCapOpened when a rotation starts, not when it finishes.
     */
    public boolean mIsCapOpened = false;
    public boolean mStarted = false;
    public boolean mIsDone = false;
    public boolean mIsStartFlipAnim = false;
    private ObjectAnimator mShakeAnimator;
    private OnFlipAnimationEndListener mOnFlipAnimationEndListener;

    /**
     * A segment from which random points are picked: equal left and right make it vertical at x =
     * left, anything else makes it horizontal at y = top.
     */
    public static class PointRect {
        static Random sRandom = new Random();

        private int left = 0;
        private int top = 0;
        private int right = 0;
        private int bottom = 0;

        public PointRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final Point generatePoint() {
            int x, y;
            // For PointRect(10, 0, 10, 100), a random value of 0.25 yields (10, 25). For
            // PointRect(0, 40, 200, 40) it yields (50, 40), and bottom is ignored.
            float value = sRandom.nextFloat();
            if (left == right) {
                x = this.left;
                y = (int) (top + value * (bottom - top));
            } else {
                x = (int) (left + value * (right - left));
                y = this.top;
            }
            Point point = new Point();
            point.x = x;
            point.y = y;
            return point;
        }
    }

    public interface OnCapCloseLisenter {
        void onCapClosed();
    }

    private OnCapCloseLisenter mOnCapCloseLisenter = null;


    private boolean mIsStartBitmapAnim = false;

    public void setOnCapCloseLisenter(OnCapCloseLisenter lisenter) {
        mOnCapCloseLisenter = lisenter;
    }

    /**
     * Five dp rounded to whole pixels, set in init, and used as the dot radius, the edge margin
     * outside the view and the bin shake step.
     */
    private int mPx5 = 0;

    /**
     * One flying item that moves in a straight line from a random point on one of the start
     * segments to a random point on the end segment over mDuration ms, shrinking to mEndScale. A
     * null mBitmap makes it a filled circle of radius mDensity.
     */
    public static class Particle {
        long mLong = -1;
        int mStartX = 0;
        int mStartY = 0;
        int mEndX = 0;
        int mEndY = 0;
        int mDensity = 0;
        Bitmap mBitmap = null;
        float mEndScale = 1;
        long mDuration = 1000L;
        boolean mFinished = false;

        Paint mPaint = null;

        private PointRect[] mPointRects = null;
        private PointRect mPointRect = null;

        public Particle(PointRect[] pointRects, PointRect pointRect, Bitmap bitmap, int density) {
            this.mPointRects = pointRects;
            this.mPointRect = pointRect;
            this.mBitmap = bitmap;
            this.mDensity = density;
            // The start time is taken at construction, so each particle's one-second flight begins
            // when it is spawned.
            mLong = SystemClock.elapsedRealtime();
            mDuration = 1000L;
            mEndScale = 0.4F;

            // The array must be non-empty with no null entries; dispatchDraw fills both segment
            // arrays before spawnParticles first runs.
            Point startPoint = this.mPointRects[PointRect.sRandom.nextInt(this.mPointRects.length)].generatePoint();
            mStartX = startPoint.x;
            mStartY = startPoint.y;

            Point endPoint = this.mPointRect.generatePoint();
            mEndX = endPoint.x;
            mEndY = endPoint.y;
        }
    }

    private List<Particle> mParticles = new ArrayList<>();
    private Context mContext = null;
    private ImageView mIvCab = null;
    private ImageView mIvJunkBin = null;
    private ImageView mIvJunkOk = null;
    private View mSelf = null;
    private Paint mPaint = null;
    private Paint mBitmapPaint = null;
    /**
     * Keeps init to a single run per instance, including the child lookups and the shake animator.
     */
    private boolean mIsInited = false;
    private Bitmap[] mBitmapArr = new Bitmap[6];

    public CleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
    }

    private boolean mIsStartCabAnim = false;

    public CleanProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private Random mRandom = new Random();
    /**
     * Both start at -1, so the first bitmap burst is not held back by the 200 ms gap.
     */
    private long mLastElapsedRealTime = -1;
    private long mLastElapsedRealTime1 = -1;

    /**
     * Holds the last argument passed to start; the cap-closing check at the end of dispatchDraw
     * runs only while it is true.
     */
    private boolean mIsInvoked = false;

    /**
     * 功 能：视图绘制时调用
     * 参 数：Canvas canvas 由系统传入，不用关心
     * 返回值：无
     * 说 明：分别对桶盖的开、合动画，碎片飞入动画的绘制
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Calling init here lets drawing work even before start; after the first run it returns at
        // once.
        init();

        // The request is one-shot: clearing it first means each request starts exactly one opening
        // or one closing.
        if (mIsStartCabAnim) {

            mIsStartCabAnim = false;

            if (!mIsCapOpened) {

                if (mIvCab != null) {
                    if (!mIsCapOpened) {

                        // Pivoting on the cap's bottom-left corner makes the -135 degree turn
                        // swing it up and back like a hinged lid.
                        mIvCab.setPivotX(0);
                        mIvCab.setPivotY(mIvCab.getHeight());

                        // A zero duration, set by setIsCabOpen(true), snaps the cap to the open
                        // angle instead of animating it.
                        if (mCapOpenAnmationDuration == 0) {
                            mIvCab.setRotation(-135.0f);
                        } else {
                            ObjectAnimator anim = ObjectAnimator.ofFloat(mIvCab, "rotation", 0.0f, -135.0f);
                            anim.setDuration(mCapOpenAnmationDuration);
                            anim.start();
                        }

                        mIsCapOpened = true;

                    }
                }
            } else {

                if (mIvCab != null) {

                    if (mIsCapOpened) {

                        mIvCab.setPivotX(0);
                        mIvCab.setPivotY(mIvCab.getHeight());

                        // Closing takes one second, and both listeners fire on end or cancel, so
                        // observers learn the lid is down even if the animation is cut short.
                        ObjectAnimator anim = ObjectAnimator.ofFloat(mIvCab, "rotation", -135.0f, 0.0f);
                        anim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (mOnCapCloseLisenter != null) {
                                    mOnCapCloseLisenter.onCapClosed();
                                }
                                if (mOnFlipAnimationEndListener != null) {
                                    mOnFlipAnimationEndListener.onFlipAnimationEnd();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (mOnCapCloseLisenter != null) {
                                    mOnCapCloseLisenter.onCapClosed();
                                }
                                if (mOnFlipAnimationEndListener != null) {
                                    mOnFlipAnimationEndListener.onFlipAnimationEnd();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });

                        anim.setDuration(1000);
                        anim.start();
                        mIsCapOpened = false;
                    }
                }

            }
        }

        boolean showJunkOk = mIsStartFlipAnim;

        // Bitmaps must exist before BLOCK_DENSITY reads mBitmapArr[0]. Only empty slots are
        // filled, so this is cheap after the first frame.
        initBitmaps();

        int px5 = mPx5;

        int px10 = px5 * 2;

        // Half the width of the first junk image, which makes infBlock below equal to that full
        // width.
        final int BLOCK_DENSITY = mBitmapArr[0].getWidth() / 2;

        // The segments are computed once, from the sizes at the first draw, so later size changes
        // do not move them. A child with id bin is required here.
        if (!mIsStartBitmapAnim) {
            mIsStartBitmapAnim = true;

            int containerWidth = getWidth();
            int containerHeight = getHeight();

            int binWidth = mIvJunkBin.getWidth();
            int binHeight = mIvJunkBin.getHeight();

            final int DEC = 0;

            int binTop = containerHeight - binHeight;

            // 有少量碎片从四周飘入垃圾箱，从第一象限的1/3像下飘
            final int THIRD_QUADRANT_TOP = (containerHeight - binHeight) * 2 / 3;

            int infBlock = BLOCK_DENSITY * 2;

            int x1 = DEC + infBlock;
            int x = containerWidth - infBlock * 2;
            int horizontalLeft, horizontalRight;
            // With a 300px container and 40px images the top range is 40 to 220. When the width is
            // at most three image widths, the range would be empty, so the full width is used
            // instead.
            if (x1 >= x) {
                horizontalLeft = 0;
                horizontalRight = containerWidth;
            } else {
                horizontalLeft = 0 + infBlock;
                horizontalRight = containerWidth - infBlock * 2;
            }

            // 上部向下飘
            mPointRectArr1[0] = new PointRect(horizontalLeft, 0 - infBlock, horizontalRight, 0 - infBlock);

            // 四周向中飘
            int sParticleHorizontalInDecWidth = px5;
            // These three dot spawn segments lie px5 outside the top, left and right edges.
            mPointRectArr3[0] = new PointRect(0 - sParticleHorizontalInDecWidth, 0 - sParticleHorizontalInDecWidth,
                    containerWidth + sParticleHorizontalInDecWidth, 0 - sParticleHorizontalInDecWidth);
            mPointRectArr3[1] = new PointRect(0 - sParticleHorizontalInDecWidth, 0, 0 - sParticleHorizontalInDecWidth,
                    THIRD_QUADRANT_TOP);
            mPointRectArr3[2] = new PointRect(containerWidth + sParticleHorizontalInDecWidth, 0,
                    containerWidth + sParticleHorizontalInDecWidth, THIRD_QUADRANT_TOP);

            // 垃圾箱
            int binLeft = (containerWidth - binWidth) / 2;
            int binRight = binLeft + binWidth;
            int sBinWidthPercent = 40;

            // The image target is inset by 40% of the image width: a 100px bin at binLeft 100 with
            // 40px images gives px 16, x from 108 to 184, and y of binTop + 16. If the inset
            // leaves no width, the whole bin width is used.
            int px = (int) (infBlock * sBinWidthPercent / 100.0f);
            x1 = binLeft + px / 2;
            int x2 = binRight - px;

            if (x1 >= x2) {
                x1 = binLeft;
                x2 = binRight;
            }
            int y = binTop + px;

            mPointRect = new PointRect(x1, y, x2, y);

            // Dots use 40% of 10dp instead; at density 2, px10 is 20, which gives an inset of 8 on
            // each side.
            px = (int) (px10 * sBinWidthPercent / 100.0f);
            x1 = binLeft + px;
            x2 = binRight - px;

            if (x1 >= x2) {
                x1 = binLeft;
                x2 = binRight;
            }
            y = binTop + px;
            mPointRect1 = new PointRect(x1, y, x2, y);

        }

        // Spawning runs before drawing and also drops finished particles, so a particle that
        // reaches its end this frame is drawn once at its end point and removed on the next frame.
        spawnParticles();

        long now = SystemClock.elapsedRealtime();
        for (Particle particleMaterial : mParticles) {
            if (!particleMaterial.mFinished) {
                float elapsedRealTime = (now - particleMaterial.mLong);
                // The fraction of the duration elapsed is clamped to 1, and that frame marks the
                // particle finished.
                float factor = elapsedRealTime / (particleMaterial.mDuration + 0.0f);
                if (factor >= 1.0f) {
                    particleMaterial.mFinished = true;
                    factor = 1.0f;
                }

                int x = (int) (particleMaterial.mStartX + (particleMaterial.mEndX - particleMaterial.mStartX) *
                        factor);
                int y = (int) (particleMaterial.mStartY + (particleMaterial.mEndY - particleMaterial.mStartY) *
                        factor);

                // Scale falls from 1 to mEndScale: with 0.4 and a factor of 0.5, it gives 0.4 +
                // 0.6 * 0.5 = 0.7.
                float scale = particleMaterial.mEndScale + (1.0f - particleMaterial.mEndScale) * (1.0f - factor);

                canvas.save();

                canvas.translate(x, y);

                // An image is scaled around its top-left corner at the interpolated point, while a
                // dot is centred on that point.
                if (particleMaterial.mBitmap != null) {
                    canvas.scale(scale, scale);
                    canvas.drawBitmap(particleMaterial.mBitmap, 0.0f, 0.0f, particleMaterial.mPaint);
                } else {
                    canvas.drawCircle(0, 0, particleMaterial.mDensity * scale, particleMaterial.mPaint);
                }
                canvas.restore();
            }
        }

        // Children are drawn after the particles, so the bin and cap cover particles that reach
        // them.
        super.dispatchDraw(canvas);

        if (mStarted) {
            invalidate();
        }

        // Cap closing is considered only after start(true) and only while the cap is open.
        if (!mIsInvoked || !mIsCapOpened) {
            return;
        }

        // Once spawning has stopped and every particle is gone, a close is requested, and the
        // invalidate below guarantees the frame that performs it.
        if (mParticles.isEmpty() && !mStarted) {
            mIsStartCabAnim = true;
        }
        invalidate();
    }

    /**
     * 功 能：初始化视图数据，只第一次执行
     * 参 数：无
     * 返回值：无
     * 说 明：无
     */
    public final void init() {
        if (mIsInited) {
            return;
        }
        mIsInited = true;

        // The layout must contain children with ids cab, bin and junk_ok. The bin is used without
        // null checks by dispatchDraw and by the shake animator.
        mIvCab = findViewById(R.id.cab);
        mIvJunkBin = findViewById(R.id.bin);
        mIvJunkOk = findViewById(R.id.junk_ok);
        mSelf = this;
        float density = mContext.getResources().getDisplayMetrics().density;
        // The value rounds to the nearest pixel: density 2 gives 10.5, stored as 10, and density 3
        // gives 15.
        mPx5 = (int) (5.0f * density + 0.5f);

        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.dark_white));
        mPaint.setAntiAlias(true);

        mBitmapPaint = new Paint();

        // The bin bobs between 3 and 6 times px5 of vertical offset, 500 ms per direction,
        // reversing until onDetachedFromWindow cancels it.
        mShakeAnimator = ObjectAnimator.ofFloat(mIvJunkBin, "translationY", 3 * mPx5, 6 * mPx5);
        mShakeAnimator.setDuration(500);
        mShakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mShakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mShakeAnimator.start();
    }

    /**
     * Draws each junk drawable into an ARGB_8888 bitmap at its intrinsic size. Filled slots are
     * skipped, so repeated calls only rebuild what a detach has cleared.
     */
    private void initBitmaps() {
        for (int i = 0; i < IMG_RES_ARR.length; ++i) {
            if (mBitmapArr[i] == null) {
                Drawable d = mContext.getResources().getDrawable(IMG_RES_ARR[i]);
                mBitmapArr[i] = Bitmap.createBitmap(d.getIntrinsicWidth(),
                        d.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(mBitmapArr[i]);
                d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                d.draw(canvas);
            }
        }
    }

    private void spawnParticles() {
        long now = SystemClock.elapsedRealtime();
        mLastElapsedRealTime = now;
        long v1 = now - mLastElapsedRealTime;

        if (v1 < 50 && mStarted) {
            // A mask below 0x2000 has 13 bits, of which only the low 12 are tested, so a call adds
            // 0 to 12 dots that fly from the edges to the dot target.
            int particleArrFlag = mRandom.nextInt(0X2000);
            for (int i = 0; i < 12; ++i) {
                if (((1 << i) & particleArrFlag) != 0) {
                    Particle particleMaterial =
                            new Particle(mPointRectArr3, mPointRect1, null, mPx5);

                    particleMaterial.mPaint = mPaint;
                    mParticles.add(particleMaterial);
                }
            }
            mLastElapsedRealTime = now;
        }

        long v2 = now - mLastElapsedRealTime1;

        // A bitmap burst happens at most once per 200 ms: of a mask below 8, only the low two bits
        // are tested, so each burst adds 0 to 2 random images.
        if (v2 > 200 && mStarted) {
            int particleArrFlag = mRandom.nextInt(0X08);
            for (int i = 0; i < 2; ++i) {

                if (((1 << i) & particleArrFlag) != 0) {
                    int index = mRandom.nextInt(mBitmapArr.length);
                    Particle particleMaterial =
                            new Particle(mPointRectArr1, mPointRect, mBitmapArr[index], mBitmapArr[index].getWidth() /
                                    2);
                    particleMaterial.mPaint = mBitmapPaint;
                    mParticles.add(particleMaterial);
                }
            }
            mLastElapsedRealTime1 = now;
        }

        // Removing through the iterator drops finished particles without invalidating the
        // traversal.
        Iterator<Particle> iterator = mParticles.iterator();
        Particle particleMaterial = null;
        while (iterator.hasNext()) {
            particleMaterial = iterator.next();
            if (particleMaterial.mFinished) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the bitmaps that onDetachedFromWindow recycled and cleared.
        initBitmaps();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Particles hold the bitmaps recycled below, so they are dropped with them.
        mParticles.clear();

        // Each slot is recycled and nulled, so initBitmaps rebuilds it on the next attach.
        for (int i = 0; i < mBitmapArr.length; ++i) {
            if (mBitmapArr[i] != null) {
                if (!mBitmapArr[i].isRecycled()) {
                    mBitmapArr[i].recycle();
                }
                mBitmapArr[i] = null;
            }
        }

        if (mShakeAnimator != null) {
            mShakeAnimator.cancel();
        }
    }

    private PointRect[] mPointRectArr1 = new PointRect[1];
    private PointRect[] mPointRectArr3 = new PointRect[3];
    private PointRect mPointRect = null;
    private PointRect mPointRect1 = null;

    /**
     * 功 能：内部开始碎片飞入动画
     * 参 数：boolean autoStartAnim:是否自动开始，还是只做基本初始化
     * 返回值：无
     * 说 明：无
     */
    public final void start(boolean autoStartAnim) {
        init();

        // Every call overwrites this flag, so start(false) after start(true) turns off cap closing
        // while mStarted stays set.
        mIsInvoked = autoStartAnim;

        if (!mIsInvoked) {
            return;
        }

        // Repeat calls while running are ignored, so only the first one queues the cap opening.
        if (mStarted) {
            return;
        }
        mStarted = true;
        // The opening itself happens in the dispatchDraw that the invalidate below schedules.
        mIsStartCabAnim = true;

        invalidate();
    }

    private long mCapOpenAnmationDuration = 1000L;

    /** 功 能：设置桶盖打开的时间
     * 参 数：isOpen 值为true，桶盖就设置瞬时打开
     * 返回值：无
     * 说 明：无
     */
    public void setIsCabOpen(boolean isOpen) {
        // The duration is read when the opening begins, so this must be set before start to affect
        // it.
        if (isOpen) {
            mCapOpenAnmationDuration = 0L;
        } else {
            mCapOpenAnmationDuration = 1000L;
        }
    }

    /**
     * 功 能：设置动画播放完成的监听
     * 参 数：OnFlipAnimationEndListener
     * 返回值：无
     * 说 明：无
     */
    public void setOnFlipAnimationEndListener(OnFlipAnimationEndListener listener) {
        mOnFlipAnimationEndListener = listener;
    }

    /**
     * 功 能：动画播放完成的监听
     * 参 数：无
     * 返回值：无
     * 说 明：无
     */
    public interface OnFlipAnimationEndListener {
        void onFlipAnimationEnd();
    }
}
