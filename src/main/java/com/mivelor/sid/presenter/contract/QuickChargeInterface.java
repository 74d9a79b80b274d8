/*
 * Empty view contract for QuickChargePresenter; it adds nothing to BaseView.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;

public interface QuickChargeInterface extends BaseView {
}
