package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;

/**
 * @description : 连接wifi的页面
 */
public interface WifiManageInterface extends BaseView {
}
