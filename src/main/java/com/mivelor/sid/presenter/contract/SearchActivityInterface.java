package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;

/**
 * @description : 搜索页的接口
 */
public interface SearchActivityInterface extends BaseView {
}
