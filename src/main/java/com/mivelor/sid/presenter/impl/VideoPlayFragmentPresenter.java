/*
 * Binds a VideoPlayFragmentInterface view to BasePresenter. Neither list method here sends a
 * request or calls OnGetVideoPlayList.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.VideoPlayFragmentInterface;

/**
 * @description : 视频播放的Presenter
 */
public class VideoPlayFragmentPresenter extends BasePresenter<VideoPlayFragmentInterface> {

    public VideoPlayFragmentPresenter(VideoPlayFragmentInterface videoPlayFragmentInterface) {
        super(videoPlayFragmentInterface);
    }

    public void getVideoList(int page, int pageSize) {
    }

    public void getPushVideoList(int page) {

    }

}
