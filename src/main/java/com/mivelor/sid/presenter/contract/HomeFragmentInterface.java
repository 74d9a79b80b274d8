/*
 * View contract of HomeFragmentPresenter; it has the same single ButtonBean callback as
 * GettingButtonInterface.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.ButtonBean;

/**
 * @description : 获取首页按钮的接口
 */
public interface HomeFragmentInterface extends BaseView {
    void onButtonGet(ButtonBean buttonBean);
}
