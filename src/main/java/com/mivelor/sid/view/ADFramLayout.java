/*
 * FrameLayout that centers each child added through addView(View) with 5dp margins, and keeps a
 * PathView as its bottom child. When a layout pass first finds a first child that is not a
 * PathView, it schedules a PathView to be inserted at index 0 half a second later. By then the
 * layout has a measured height to give it. Each later pass resizes that PathView to the layout's
 * current height. removeAllViews keeps PathView children, so the backdrop survives clearing.
 */
package com.mivelor.sid.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public class ADFramLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
     int index=0;
    /**
     * Set once the PathView insertion is scheduled and never reset, so each instance schedules at
     * most one insertion.
     */
    AtomicBoolean isAdd=new AtomicBoolean(false);
    public ADFramLayout(@NonNull Context context) {
        super(context);
        // Every layout pass of the tree then calls onGlobalLayout, which inserts and resizes the
        // PathView.
        ViewTreeObserver vto=getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }
    public ADFramLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewTreeObserver vto=getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    public ADFramLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewTreeObserver vto=getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    @Override
    public void addView(View child) {
        // -2 is WRAP_CONTENT for both sizes, and any params the caller set on the child are
        // replaced.
        LayoutParams layoutParams=new LayoutParams(-2,-2);
        layoutParams.leftMargin=dp2px(5);
        layoutParams.topMargin=dp2px(5);
        layoutParams.rightMargin=dp2px(5);
        layoutParams.bottomMargin=dp2px(5);
        layoutParams.gravity= Gravity.CENTER;
        super.addView(child, layoutParams);
    }

    private int[] getWidthAndHeight(View view) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        return new int[]{getMeasuredWidth(), getMeasuredHeight()};
    }

    @Override
    public void removeAllViews() {
        // Walks from the end so removing a child does not shift the indices still to be visited.
        for (int i=getChildCount()-1;i>=0;i--){
            if(! (getChildAt(i) instanceof PathView)){
                removeViewAt(i);
            }
        }
    }
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds to nearest: at density 2.75, 5dp gives 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Truncates instead of rounding, so it does not exactly undo dp2px.
        return (int) (pxValue / scale);
    }

    @Override
    public void onGlobalLayout() {
        // A first child that is not a PathView means the backdrop is still missing; isAdd keeps
        // repeated layout passes from scheduling it again during the delay.
        if(getChildCount()>0&&!(getChildAt(0) instanceof PathView)){
            if(!isAdd.get()){
                isAdd.set(true);
                delayAddView();
            }
        }else if(getChildCount()>0){
            View view=getChildAt(0);
            if(view instanceof PathView){
                index++;

                // Runs on every later pass, so the PathView's height keeps following this layout's
                // measured height.
                int windowHeight=getMeasuredHeight();
                int windowWidth=getMeasuredWidth();

                LayoutParams layoutParams=(LayoutParams) view.getLayoutParams();
                layoutParams.height=windowHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 为了确保addView时能拿到底部view 的高度
     */
    private void delayAddView() {
        // The no-argument Handler posts to the current thread's looper, and the 500 ms delay lets
        // the existing children be laid out first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View view=getChildAt(0);
                // -1 is MATCH_PARENT; the height is read when the runnable runs, not when it was
                // scheduled.
                LayoutParams layoutParams=new LayoutParams(-1,getMeasuredHeight());
                PathView pathView=new PathView(getContext());
                pathView.setLayoutParams(layoutParams);
                // addView(View, int) keeps the params set above instead of going through the
                // overridden addView(View), which would swap in wrap-content with margins.
                addView(pathView,0);

            }
        },500);
    }
}
