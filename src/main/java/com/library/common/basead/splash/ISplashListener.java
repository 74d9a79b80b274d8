/*
 * Callbacks reporting a splash ad load result: the loaded view, an error, or a timeout.
 */
package com.library.common.basead.splash;

import android.view.View;

import com.library.common.basead.DbAdError;

/**
 * 开屏广告加载监听接口
 */
public interface ISplashListener {

    /**
     * 加载完成，返回广告view对象
     */
    void onLoaded(View view);

    /**
     * 广告加载出错
     */
    void onError(DbAdError error);

    void onTimeOut();
}
