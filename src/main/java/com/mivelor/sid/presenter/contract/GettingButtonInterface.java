/*
 * View contract of ButtonPresenter, with one callback that takes a ButtonBean.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.ButtonBean;

/**
 * @description : 获取首页按钮的接口
 */
public interface GettingButtonInterface extends BaseView {
    void onButtonGet(ButtonBean buttonBean);
}
