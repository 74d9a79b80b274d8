package com.bribevex.news.feed.ui.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a vertical list but the last, inset by the left and right margins.
 * A horizontal list gets no line.
 */
public class CustomDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable drawable = new ColorDrawable(0xFFEEEEEE);
    private int left;
    private int right;

    public CustomDivider(Context context, int orientation) {
        this.orientation = orientation;
    }

    /** The insets of the line from the list's left and right edges, in px. */
    public void setLeftMargin(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    private int height() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, orientation == LinearLayoutManager.VERTICAL && !last ? height() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation != LinearLayoutManager.VERTICAL) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            drawable.setBounds(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right, top + height());
            drawable.draw(c);
        }
    }
}
