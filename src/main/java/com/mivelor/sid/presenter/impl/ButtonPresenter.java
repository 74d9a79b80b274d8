/*
 * Binds a GettingButtonInterface view to BasePresenter through its constructor. No method here
 * sends a request or calls the view.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.GettingButtonInterface;

/**
 * @description : 获取首页按钮的Presenter
 */
public class ButtonPresenter extends BasePresenter<GettingButtonInterface> {

    public ButtonPresenter(GettingButtonInterface gettingButtonInterface) {
        super(gettingButtonInterface);
    }

    public void getButton() {
    }

}
