/*
 * Presenter for the settings screen. Its only request is the update check, built by
 * MainActivityPresenter.checkAppUpdate, so both screens send the same body. The result goes to
 * getUpdate and errors go to showError, each only when baseView is not null.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BaseModel;
import com.mivelor.sid.base.mvp.BaseObserver;
import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.presenter.contract.SettingsInterface;

public class SettingsPresenter extends BasePresenter<SettingsInterface> {

    public SettingsPresenter(SettingsInterface settingsInterface) {
        super(settingsInterface);
    }

    /**
     * Asks the backend (app/update) for the newest version on offer, sending the installed one;
     * getUpdate gets the answer, showError a failure.
     */
    public void setUpdate() {
        // checkAppUpdate is package-private and static, so it can be called here only because both
        // classes are in presenter.impl.
        addDisposable(MainActivityPresenter.checkAppUpdate(apiServer),
                new BaseObserver<CheckAppUpdateBean>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<CheckAppUpdateBean> model) {
                        if (baseView != null) {
                            baseView.getUpdate(model.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }
}
