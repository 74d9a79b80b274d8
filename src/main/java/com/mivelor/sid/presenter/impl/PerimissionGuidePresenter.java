/*
 * Binds a PerimissionGuideInterface view to BasePresenter through its constructor and defines no
 * requests or callbacks of its own.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.PerimissionGuideInterface;

public class PerimissionGuidePresenter extends BasePresenter<PerimissionGuideInterface> {

    public PerimissionGuidePresenter(PerimissionGuideInterface perimissionGuideInterface) {
        super(perimissionGuideInterface);
    }
}
