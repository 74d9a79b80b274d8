package com.mivelor.sid.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.base.mvp.BaseView;

/**
 * Base of the MVP screens. onCreate sets the layout, creates the presenter, then runs initView
 * and initData; a subclass with Subscribe methods is registered with EventBus while it lives.
 * Back goes through onBackPressedSupport.
 */
public abstract class BaseActivity2<P extends BasePresenter> extends BaseActivity implements BaseView {

    /**
     * Public because helpers outside the activity (PermissionDialogCallback) call the presenter.
     */
    public P mPresenter;

    /**
     * Whether the screen keeps fragments on the back stack; back then pops them first.
     */
    protected abstract boolean hasFragment();

    protected abstract String getActivityName();

    /**
     * The analytics event id of the page.
     */
    protected abstract String getEventId();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mPresenter = createPresenter();
        initView();
        initData();
        Subscribers.register(this, BaseActivity2.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Subscribers.unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the top fragment while more than one is stacked, otherwise closes the screen.
     * Subclasses override it to step in before leaving.
     */
    public void onBackPressedSupport() {
        if (hasFragment() && getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDialogError(String msg) {
    }
}
