package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;

/**
 * @description : 百度资讯的fragment
 */
public interface BaiDuNewsFragmentInterface extends BaseView {
}
