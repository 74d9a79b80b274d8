/*
 * Callbacks of MemberPresenter: price categories, the unified order, ad-VIP info, and a signal
 * with no data that a payment-status query succeeded.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.MemberBean;
import com.mivelor.sid.bean.UnifiedOrderBean;

public interface MemberInterface extends BaseView {
    void getMemberInfo(MemberBean memberBean);

    void getUnifiedOrder(UnifiedOrderBean unifiedOrderBean);

    void onAdVipGet(AdVipInfoBean bean);

    void onRequestPaymentStatus();
}
