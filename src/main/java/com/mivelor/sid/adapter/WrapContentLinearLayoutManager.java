package com.mivelor.sid.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.LogUtils;

/**
 * A vertical LinearLayoutManager for lists whose items are inserted and removed one by one while
 * they animate. A layout pass that finds the adapter out of step with its notifications is
 * logged and skipped, and the next pass lays out the list as it then is.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("WrapContentLinearLayoutManager: " + e);
        }
    }
}
