/*
 * View callback through which RequestConfigPresenter delivers the fetched ControlConfigBean.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.ControlConfigBean;

public interface GetConfigInterface extends BaseView {
    void onConfigGet(ControlConfigBean bean);
}
