/*
 * Lets the user drag this layout to the right, then on release either finishes or snaps back. It
 * scrolls its parent rather than itself, using raw screen coordinates and a Scroller animation.
 * The parent and width are captured in onLayout, and a drag past a third of the width triggers the
 * finish listener.
 */
package com.norroro.lock.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class RightFinishLayout extends RelativeLayout {

  /**
   * downX and downY hold the press point; tempX holds the previous move's x, used for per-event
   * deltas.
   */
  private int downX;
  private int downY;
  private int tempX;
  private Scroller mScroller;
  private int viewWidth;
  private boolean isSilding;
  private boolean isFinish;
  private int mTouchSlop;
  private OnFinishListener onFinishListener;
  private ViewGroup mParentView;

  public RightFinishLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    mScroller = new Scroller(context);
  }

  public RightFinishLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = tempX = (int) ev.getRawX();
        downY = (int) ev.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        int moveX = (int) ev.getRawX();
        // Takes the gesture from children once the finger moves horizontally past the slop in
        // either direction while staying within the slop vertically.
        if (Math.abs(downX - moveX) > mTouchSlop && Math.abs((int) ev.getRawY() - downY) < mTouchSlop) {
          return true;
        }
    }
    return super.onInterceptTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        int moveX = (int) event.getRawX();
        // Example: tempX 300 and moveX 340 give deltaX -40, so scrollBy(-40) shifts the parent's
        // content 40 px right. Scrolling happens only while the finger is at or right of the press
        // point.
        int deltaX = tempX - moveX;
        tempX = moveX;
        if (moveX - downX > mTouchSlop && Math.abs((int) event.getRawY() - downY) < mTouchSlop) {
          isSilding = true;
        }

        if (downX - moveX <= 0 && isSilding) {
          mParentView.scrollBy(deltaX, 0);
        }
        break;
      case MotionEvent.ACTION_UP:
        isSilding = false;
        System.out.println("vvv===========" + mParentView.getScrollX());
        System.out.println("/3============" + viewWidth / 3);
        // With a width of 900 the threshold is a scrollX of -300 or less.
        if (mParentView.getScrollX() <= -viewWidth / 3) {
          isFinish = true;
          scrollRight();
        } else {
          scrollOrigin();
          isFinish = false;
        }
        break;
    }

    return true;
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (changed) {
      mParentView = (ViewGroup) getParent();
      viewWidth = this.getWidth();
    }
  }

  @Override public void computeScroll() {
    // Each animation frame copies the scroller position to the parent. When a finish animation
    // ends, the listener is called; with no listener, the layout animates back to the start.
    if (mScroller.computeScrollOffset()) {
      mParentView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
      postInvalidate();
      Log.e("触发", "mscroller " + mScroller.isFinished() + " isFinish " + isFinish);
      if (mScroller.isFinished()) {
        if (isFinish) {
          if (onFinishListener != null) {
            Log.e("触发", "触发解锁回调");
            onFinishListener.onFinish();
          } else {
            scrollOrigin();
            isFinish = false;
          }
        }
      }
    }

  }

  public void setOnFinishListener(OnFinishListener onFinishListener) {
    this.onFinishListener = onFinishListener;
  }

  private void scrollRight() {
    final int delta = (viewWidth - mParentView.getScrollX());
    int sx = mParentView.getScrollX();
    Log.e("触发", "sx=" + sx);
    // Example: scrollX -400 and width 900 give delta 1300, a scroll of -1299 over 1300 ms. The
    // delayed post calls the listener after 500 ms, regardless of whether the animation has
    // finished.
    mScroller.startScroll(mParentView.getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
    postInvalidate();
    Log.e("触发", "触发滚动出界");
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override public void run() {
        if (onFinishListener != null) {
          onFinishListener.onFinish();
        }
      }
    }, 500);
  }

  private void scrollOrigin() {
    int delta = mParentView.getScrollX();
    mScroller.startScroll(mParentView.getScrollX(), 0, -delta, 0, Math.abs(delta));
    postInvalidate();
    Log.e("触发", "触发滚动恢复");
  }

  public interface OnFinishListener {
    void onFinish();
  }
}
