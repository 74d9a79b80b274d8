package com.mivelor.sid.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.base.mvp.BaseView;

/**
 * Base of the MVP fragments: inflates getLayoutId, creates the presenter (which may be null) and
 * hands the view to onViewCreated(View). A subclass with Subscribe methods is registered with
 * EventBus from onStart until onDestroy.
 */
public abstract class BaseFragment2<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    protected Activity activity;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    /**
     * Called once the layout is inflated, to find the views and set them up.
     */
    protected abstract void onViewCreated(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once the views are set up, so sticky events replayed now find them.
        Subscribers.register(this, BaseFragment2.class);
    }

    @Override
    public void onDestroy() {
        Subscribers.unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        activity = null;
    }

    @Override
    public void showError(String msg) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDialogError(String msg) {
    }
}
