/*
 * View contract of VideoPlayFragmentPresenter, with one callback that takes a VideoPlayListBean.
 */
package com.mivelor.sid.presenter.contract;

import com.mivelor.sid.base.mvp.BaseView;
import com.mivelor.sid.bean.VideoPlayListBean;

/**
 * @description : 视频播放的fragment的接口
 */
public interface VideoPlayFragmentInterface extends BaseView {
    void OnGetVideoPlayList(VideoPlayListBean bean);

}
