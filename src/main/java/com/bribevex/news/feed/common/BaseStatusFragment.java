/*
 * Base fragment that inflates a shared status layout once and puts the StateLayoutManager root
 * view inside its status container. Subclasses must assign statusLayoutManager in
 * initStatusLayout(), because onCreateView calls that before initBaseView adds the manager's root
 * view. The show methods then switch the displayed state, and they do nothing while the manager is
 * null.
 */
package com.bribevex.news.feed.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ns.yc.ycstatelib.StateLayoutManager;
import com.bribevex.news.feed.R;

public abstract class BaseStatusFragment extends BaseFragment {

    protected StateLayoutManager statusLayoutManager;

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the layout and status
        // manager are built only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.news_status_base_view, container, false);
            // Clickable so that taps on this root are consumed here instead of reaching views
            // behind it.
            view.setClickable(true);
            initStatusLayout();
            initBaseView(view);
        }
        return view;
    }

    protected abstract void initStatusLayout();


    private void initBaseView(View view) {
        final FrameLayout statusContainer = view.findViewById(R.id.statusContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Needs statusLayoutManager to be set already by initStatusLayout(); the root view fills
        // the container in both directions.
        statusContainer.addView(statusLayoutManager.getRootLayout(), params);
    }

    protected void showContent() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showContent();
        }
    }

    protected void showEmptyData() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showEmptyData();
        }
    }

    protected void showError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showError();
        }
    }

    protected void showNetWorkError() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showNetWorkError();
        }
    }

    protected void showLoading() {
        if (statusLayoutManager != null) {
            statusLayoutManager.showLoading();
        }
    }

}
