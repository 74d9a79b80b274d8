/*
 * Binds a HomeFragmentInterface view to BasePresenter. No method here sends a request or calls
 * onButtonGet.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.HomeFragmentInterface;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentInterface> {

    public HomeFragmentPresenter(HomeFragmentInterface homeFragmentInterface) {
        super(homeFragmentInterface);
    }

    public void getButton() {
    }
}
