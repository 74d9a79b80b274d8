/*
 * Binds a QuickChargeInterface view to BasePresenter through its constructor and adds no other
 * behaviour.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.QuickChargeInterface;

public class QuickChargePresenter extends BasePresenter<QuickChargeInterface> {

    public QuickChargePresenter(QuickChargeInterface quickChargeInterface) {
        super(quickChargeInterface);
    }
}
