/*
 * Binds a WifiManageInterface view to BasePresenter through its constructor and defines no
 * requests or callbacks of its own.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.WifiManageInterface;

/**
 * @description : 连接wifi的Presenter
 */
public class WifiManagePresenter extends BasePresenter<WifiManageInterface> {

    public WifiManagePresenter(WifiManageInterface wifiManageInterface) {
        super(wifiManageInterface);
    }
}
