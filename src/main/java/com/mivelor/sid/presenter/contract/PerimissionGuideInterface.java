package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;

/**
 * @description : 权限页面的接口
 */
public interface PerimissionGuideInterface extends BaseView {
}
