/*
 * Binds a VideoFragmentInterface view to BasePresenter through its constructor and defines no
 * requests or view callbacks of its own.
 */
package com.mivelor.sid.presenter.impl;

import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.presenter.contract.VideoFragmentInterface;

/**
 * @description : 视频频道的Presenter
 */
public class VideoFragmentPresenter extends BasePresenter<VideoFragmentInterface> {

    public VideoFragmentPresenter(VideoFragmentInterface videoFragmentInterface) {
        super(videoFragmentInterface);
    }

}
