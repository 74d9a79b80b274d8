/*
 * View contract of SettingsPresenter, which receives the update-check result through getUpdate.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.CheckAppUpdateBean;

public interface SettingsInterface extends BaseView {
    void getUpdate(CheckAppUpdateBean checkAppUpdateBean);
}
