/*
 * Binds a BaiDuNewsFragmentInterface view to BasePresenter through its constructor and adds no
 * requests or view callbacks of its own.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.BaiDuNewsFragmentInterface;

/**
 * @description : 百度资讯的Presenter
 */

public class BaiDuNewsFragmentPresenter extends BasePresenter<BaiDuNewsFragmentInterface> {

    public BaiDuNewsFragmentPresenter(BaiDuNewsFragmentInterface baiDuNewsFragmentInterface) {
        super(baiDuNewsFragmentInterface);
    }
}
