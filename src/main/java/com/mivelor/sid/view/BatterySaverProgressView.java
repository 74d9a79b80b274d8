/*
 * Animates a cleanup effect: particle bitmaps spiral into the view's center, shrinking and fading,
 * while a fan image spins in the middle and shrinks away at the end. setRunningApps builds the
 * particles from app icons padded with random white circles or squares and rescales those far from
 * the most common width. It then calls prepareAnim, which allocates the per-particle arrays and
 * starts staggered path animators alongside a 4.8 s fan animator. Only the first onMeasure builds
 * the spiral paths, so setRunningApps has to run before the first measure pass. The fan animator's
 * listener triggers every redraw, and onDraw reads both its value and the per-particle progress.
 */
package com.mivelor.sid.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.library.common.LogUtils;
import com.sdk.clean.model.BatteryUsage;
import com.dorrito.sdwifi.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class BatterySaverProgressView extends View {
	private static final String TAG = BatterySaverProgressView.class.getSimpleName();

	public BatterySaverProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Runs 0 to 4 over 4.8 s; the value becomes mCurrValue, which drives the fan's rotation
		// and final shrink.
		mUpdateAnimator = ObjectAnimator.ofFloat(0, 4f);
		mUpdateAnimator.setRepeatCount(0);
		mUpdateAnimator.setDuration(4800);
		mUpdateAnimator.addUpdateListener(new MyAnimatorUpdateListener());
		mUpdateAnimator.setInterpolator(new AccelerateInterpolator());
	}

	private Bitmap randomGenerateBitmap(int dimension) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		paint.setColor(Color.WHITE);
		// random(80) gives 0 to 79, so alpha falls between 150 and 229.
		paint.setAlpha(150 + random(80));
		if (isGenerateCircle()) {
			canvas.drawCircle(dimension / 2, dimension / 2, dimension / 2, paint);
		} else {
			canvas.drawRect(0, 0, dimension, dimension, paint);
		}
		return bitmap;
	}

	private boolean isGenerateCircle() {
		Random random = new Random();
		// nextInt(100) yields 0 to 99, and 51 of those values are at most 50, so a circle comes
		// out slightly more often than a square.
		return random.nextInt(100) <= 50;
	}

	private void startAnim() {
		LogUtils.dTag(TAG, "startAnim");
		mUpdateAnimator.start();
		mAnimatorSet.start();
	}

	private void prepareAnim() {
		LogUtils.dTag(TAG, "prepareAnim");
		mPaths = new Path[mActualSize];
		mPathMeasures = new PathMeasure[mActualSize];
		mLengthArr = new float[mActualSize];
		mRandomDegrees = new int[mActualSize];
		mRandomDegreeFourDirections = new float[mActualSize];
		mWidthArray = new float[mActualSize];
		mCalculateWidthArray = new float[mActualSize];
		mCalculateHeightArray = new float[mActualSize];
		for (int j = 0; j < mActualSize; ++j) {
			// One progress slot per particle, starting at 0 so onDraw skips particles whose
			// animator has not begun.
			mFloatValueList.add(0f);
		}
		for (int i = 0; i < mActualSize; i++) {
			mPaths[i] = new Path();
			mRandomDegrees[i] = (int) (Math.random() * 360);
			// Integer division rounds down to the quadrant start, e.g. 237 gives 2 * 90 = 180.
			mRandomDegreeFourDirections[i] = mRandomDegrees[i] / 90 * 90;
			//创建一个动画
			ValueAnimator pathAnimator = ObjectAnimator.ofFloat(0, 1f);
			pathAnimator.setRepeatCount(0);
			pathAnimator.setDuration(4000);
			pathAnimator.setInterpolator(new AccelerateInterpolator());
			pathAnimator.addUpdateListener(new AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float value = (float) animation.getAnimatedValue();
					// The listener does not capture i, so indexOf recovers the particle slot;
					// animator i sits at list index i.
					mFloatValueList.set(mValueAnimatorList.indexOf(animation), value);
				}
			});
			mValueAnimatorList.add(pathAnimator);
		}

		for (int i = 0; i < mActualSize; i++) {
			// Particle i starts i * mDelay ms into the set, e.g. with 12 particles mDelay is 83
			// and the last starts at 913 ms.
			mAnimatorSet.play(mValueAnimatorList.get(i)).after((long) (mDelay * i));
		}
		startAnim();
	}

	public void cancelAnim() {
		mUpdateAnimator.cancel();
		mAnimatorSet.cancel();
	}


	public void setupPath(int count, float radius, float startX, float startY, int d, float direction, Path path) {
		LogUtils.dTag(TAG, "setupPath");
		//制作螺旋线路径
		mRectF = new RectF(startX - radius, startY - radius, startX + radius, startY + radius);
		// The first arc sweeps from d to the next multiple of 90, e.g. d = 237 sweeps 33 degrees
		// and ends at 270, where the quarter arcs take over.
		path.arcTo(mRectF, d, 90 - d % 90, false);
		int startCount = d / 90;
		float nextRadius = radius;
		// i is offset by d / 90 so that i % 4 names the quadrant where the previous arc ended;
		// each quarter arc uses 0.8 of the previous radius.
		for (int i = startCount; i < count + startCount; i++) {
			if (direction == 360) {
				direction = 0;
			}
			// direction wraps from 360 to 0 before adding 90, so it stays in 90..360 and always
			// starts where the previous arc ended.
			direction += 90;
			switch (i % 4) {
				case 0:
					// Moving the center by 0.2 of the old radius toward the last end point puts
					// the smaller arc's start exactly on that point, e.g. radius 100 ending at the
					// bottom moves the center down 20 and the new radius is 80.
					startY += (nextRadius - nextRadius * 0.8f);
					break;
				case 1:
					startX -= (nextRadius - nextRadius * 0.8f);
					break;
				case 2:
					startY -= (nextRadius - nextRadius * 0.8f);
					break;
				case 3:
					startX += (nextRadius - nextRadius * 0.8f);
					break;
			}
			nextRadius = nextRadius * 0.8f;
			mRectF = new RectF(startX - nextRadius, startY - nextRadius, startX + nextRadius, startY + nextRadius);
			path.arcTo(mRectF, direction, 90, false);
		}
	}

	public float[] getCalculateDimension(int d, int count, float startX, float startY, float radius) {
		float realX, realY;
		float[] dimen = new float[2];
		// Starts from the smallest radius that setupPath reaches and walks the shifts backwards,
		// growing the radius by 1.25 each step to undo the 0.8 shrink.
		float nextRadius = (float) (radius * Math.pow(0.8, count));
		realX = startX;
		realY = startY;
		int startCount = d / 90;
		// Step i undoes setupPath's step i - 1 in the opposite direction, so setupPath started
		// here ends centered on (startX, startY). Example: count 1, d 0, radius 100 gives
		// nextRadius 80, case 1 moves Y up 20, and setupPath's case 0 moves it back down 20.
		for (int i = count + startCount; i > startCount; i--) {
			switch (i % 4) {
				case 0:
					realX -= nextRadius * 0.25;
					break;
				case 1:
					realY -= nextRadius * 0.25;
					break;
				case 2:
					realX += nextRadius * 0.25;
					break;
				case 3:
					realY += nextRadius * 0.25;
					break;
			}
			nextRadius *= 1.25;
		}
		dimen[0] = realX;
		dimen[1] = realY;
		return dimen;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < mActualSize; i++) {
			// The particle's point on its spiral is the path length times its 0..1 progress.
			mPathMeasures[i].getPosTan(mLengthArr[i] * mFloatValueList.get(i), mPos, mTan);
			mMatrix.reset();
			// Scale and, below, alpha both fall linearly with progress, so a particle vanishes as
			// it reaches the center.
			mMatrix.setScale(1 - mFloatValueList.get(i), 1 - mFloatValueList.get(i));
			// Rotates about the point (mMaxRepeatCountWidth, mMaxRepeatCountWidth) to follow the
			// path tangent, then translates that point onto the path position.
			mMatrix.postRotate((float) (Math.atan2(mTan[1], mTan[0]) * 180 / Math.PI), mMaxRepeatCountWidth, mMaxRepeatCountWidth);
			mMatrix.postTranslate(mPos[0] - mMaxRepeatCountWidth, mPos[1] - mMaxRepeatCountWidth);
			//根据不同的进度，设置透明度，透明度0-255
			mPaint.setAlpha((int) ((1 - mFloatValueList.get(i)) * 255));

			if (mFloatValueList.get(i) != 0) {
				canvas.drawBitmap(mActualBitmaps[i], mMatrix, mPaint);
			}
		}
		mMatrix.reset();
		mMatrix.postTranslate((getWidth() - mStormBitmap.getWidth()) / 2, getHeight() / 2 - mStormBitmap.getHeight() / 2);
		// mCurrValue runs 0 to 4, so the fan turns almost four times in total.
		mMatrix.postRotate(mCurrValue * 359, getWidth() / 2, getHeight() / 2);
		// Full size until 3.5, then (4 - v) * 2 shrinks it to 0, e.g. v = 3.75 gives 0.5.
		mMatrix.postScale(mCurrValue >= 3.5f ? ((4 - mCurrValue) * 2) : 1, mCurrValue >= 3.5f ? ((4 - mCurrValue) * 2) : 1, getWidth() / 2, getHeight() / 2);
		canvas.drawBitmap(mStormBitmap, mMatrix, null);
	}

	private int mOnMeasureCalledCount = 0;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		LogUtils.dTag(TAG, "onMeasure try");
		mOnMeasureCalledCount++;
		// Only the first measure pass builds paths, so later size changes keep the original
		// spirals.
		if (mOnMeasureCalledCount == 1) {
			LogUtils.dTag(TAG, "onMeasure invoked");
			for (int i = 0; i < mActualSize; i++) {
				// The base radius scales 400 px by width / 1080, e.g. a 720 px wide view gives
				// about 266.7.
				mWidthArray[i] = (float) MeasureSpec.getSize(widthMeasureSpec) / (float) 1080 * (float) 400;
				LogUtils.dTag(TAG, "mWidthArray[i]=" + mWidthArray[i]);
				// Every spiral uses 10 quarter turns and is placed so it ends at the view's
				// center.
				float[] calculateDimension = getCalculateDimension(mRandomDegrees[i], 10, (MeasureSpec.getSize(widthMeasureSpec)) / 2, (MeasureSpec.getSize(heightMeasureSpec)) / 2, mWidthArray[i]);
				LogUtils.dTag(TAG, "onMeasure: i = " + i + ", calculateDimension[0] = " + calculateDimension[0] + ", calculateDimension[1] = " + calculateDimension[1]);
				mCalculateWidthArray[i] = calculateDimension[0];
				mCalculateHeightArray[i] = calculateDimension[1];
				setupPath(10, mWidthArray[i], mCalculateWidthArray[i], mCalculateHeightArray[i], mRandomDegrees[i], mRandomDegreeFourDirections[i], mPaths[i]);
				mPathMeasures[i] = new PathMeasure(mPaths[i], false);
				mLengthArr[i] = mPathMeasures[i].getLength();
			}
		}
	}

	public int random(int limit) {
		Random rnd = new Random();
		// Returns 0 to limit - 1.
		return rnd.nextInt(limit);
	}

	@SuppressLint("WrongThread")
	public void setRunningApps(List<BatteryUsage> runningApps) {
		LogUtils.dTag(TAG, "setRunningApps");
		// With no apps there are 10 to 15 random shapes; otherwise the icons are followed by 5 to
		// 10 random shapes.
		mActualSize = runningApps.isEmpty() ? 10 + random(6) : runningApps.size() + random(6) + 5;
		mActualBitmaps = new Bitmap[mActualSize];
		if (runningApps.isEmpty()) {
			for (int i = 0; i < mActualSize; ++i) {
				mActualBitmaps[i] = randomGenerateBitmap(10 + random(40));
				mDistinctWidths.add(mActualBitmaps[i].getWidth());
			}
		} else {
			for (int i = 0; i < runningApps.size(); ++i) {
				BatteryUsage app = runningApps.get(i);
				Drawable icon = app.getIcon();
				// The exact class name must match, so BitmapDrawable subclasses and a missing icon
				// get the default icon.
				if (icon != null && "android.graphics.drawable.BitmapDrawable".equals(icon.getClass().getName())) {
					mActualBitmaps[i] = ((BitmapDrawable) icon).getBitmap();
				} else {
					// Falls back to the bundled default icon.
					mActualBitmaps[i] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_default);
				}
				mDistinctWidths.add(mActualBitmaps[i].getWidth());
			}
			if (mActualSize > runningApps.size()) {
				for (int i = runningApps.size(); i < mActualSize; ++i) {
					// Padding shapes are random squares 10 to 49 px wide.
					mActualBitmaps[i] = randomGenerateBitmap(10 + random(40));
					mDistinctWidths.add(mActualBitmaps[i].getWidth());
				}
			}
		}

		// mDistinctWidths is a set, so row 0 holds distinct widths and row 1 counts how many bitmaps
		// have each width.
		mArray = new int[2][mDistinctWidths.size()];
		int idx = 0;
		for (Integer a : mDistinctWidths) {
			mArray[0][idx] = a;
			idx++;
		}
		for (int i = 0; i < mActualBitmaps.length; ++i) {
			for (int j = 0; j < mDistinctWidths.size(); ++j) {
				if (mArray[0][j] == mActualBitmaps[i].getWidth()) {
					++mArray[1][j];
				}
			}
		}
		// Picks the width shared by the most bitmaps; strict > keeps the first of tied widths in
		// the set's iteration order.
		int tmp = 0;
		for (int i = 0; i < mDistinctWidths.size(); ++i) {
			if (mArray[1][i] > tmp) {
				tmp = mArray[1][i];
				mMaxRepeatCountWidth = mArray[0][i];
			}
		}
		for (int i = 0; i < mActualSize; ++i) {
			if (mActualBitmaps[i].getWidth() == mMaxRepeatCountWidth) {
			} else {
				// The width ratio to the common width is rounded to a sample size, e.g. 96 px
				// against 48 px gives 2.0 and sample size 2; ratios below 1.5 decode at full size.
				float raw = (float) mActualBitmaps[i].getWidth() / (float) mMaxRepeatCountWidth;
				int inSimpleSize = 0;
				if (raw < 1.5f) {//大概是1
					inSimpleSize = 1;
				} else if (raw >= 1.5f && raw < 2.5f) {//大概是2
					inSimpleSize = 2;
				} else if (raw >= 2.5f && raw < 3.5f) {//大概是3
					inSimpleSize = 3;
				} else if (raw >= 3.5f && raw < 4.5f) {//大概是4
					inSimpleSize = 4;
				} else if (raw >= 4.5f) {
					inSimpleSize = 5;
				}

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Re-encodes to PNG so BitmapFactory can decode it again with the chosen sample
				// size.
				mActualBitmaps[i].compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] bitmapBytes = baos.toByteArray();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = inSimpleSize;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				mActualBitmaps[i] = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
			}
		}
		// Two halvings leave a quarter of the common width, e.g. 48 becomes 12; onDraw uses it as
		// the pivot offset inside each bitmap.
		mMaxRepeatCountWidth = mMaxRepeatCountWidth / 2;
		mMaxRepeatCountWidth = mMaxRepeatCountWidth / 2;
		// Integer division spreads the start times over about one second.
		mDelay = mActualSize == 0 ? 0 : 1000 / mActualSize;
		// Starting the animation here means setRunningApps also begins playback.
		prepareAnim();
	}

	/**
	 * Index i holds particle i's path animator; prepareAnim only appends.
	 */
	private List<ValueAnimator> mValueAnimatorList = new ArrayList<>();
	/**
	 * Progress from 0 to 1 for each particle, written by its animator and read by onDraw.
	 */
	private List<Float> mFloatValueList = new ArrayList<>();
	private AnimatorSet mAnimatorSet = new AnimatorSet();
	private ValueAnimator mUpdateAnimator;
	/**
	 * Fan image drawn at the view's center on every frame.
	 */
	private Bitmap mStormBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fan);
	private RectF mRectF;
	private float mDelay;
	private int mActualSize;
	private Path[] mPaths;
	private PathMeasure[] mPathMeasures;
	private float[] mLengthArr;
	private int[] mRandomDegrees;
	private float[] mRandomDegreeFourDirections;
	private float[] mWidthArray;
	private float[] mCalculateWidthArray;
	private float[] mCalculateHeightArray;
	private float[] mPos = new float[2];
	private float[] mTan = new float[2];
	private Matrix mMatrix = new Matrix();
	private Bitmap[] mActualBitmaps;
	private Paint mPaint = new Paint();
	/**
	 * Collected across calls and never cleared.
	 */
	private Set<Integer> mDistinctWidths = new HashSet<>();
	/**
	 * Width histogram: row 0 holds each distinct width, row 1 its count.
	 */
	private int[][] mArray;
	/**
	 * 0 to 4 from mUpdateAnimator.
	 */
	private float mCurrValue;
	private int mMaxRepeatCountWidth;

	/**
	 * The particle animators only store progress, so this listener's invalidate call is what
	 * redraws the whole view each frame.
	 */
	class MyAnimatorUpdateListener implements AnimatorUpdateListener {
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			mCurrValue = (float) animation.getAnimatedValue();
			invalidate();
		}
	}
}
