/*
 * Callbacks that MainActivityPresenter calls with each response. The shortcut config arrives
 * through getConfig or getShortcutConfig, depending on which request method was called. Update
 * info, the visitor-login user and ad-VIP info each have their own callback.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.bean.ShortcutConfBean;
import com.mivelor.sid.bean.UserHomeEntity;

public interface MainActivityInterface extends BaseView {
    void getConfig(ShortcutConfBean shortcutConfBean);

    void getUpdate(CheckAppUpdateBean checkAppUpdateBean);

    void getShortcutConfig(ShortcutConfBean shortcutConfBean);

    void getVisitorLogin(UserHomeEntity userHomeEntity);

    void onAdVipGet(AdVipInfoBean bean);
}
