package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.SettingsInterface;

/**
 * Presenter for SettingsInterface, whose only callback reports an update check.
 */
public class SettingsPresenter extends BasePresenter<SettingsInterface> {

    public SettingsPresenter(SettingsInterface settingsInterface) {
        super(settingsInterface);
    }

    public void setUpdate() {

    }
}
