package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;

/**
 * @description : 小视频的fragment
 */
public interface VideoFragmentInterface extends BaseView {
}
