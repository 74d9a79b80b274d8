package com.renrimex.mjadsdk.adline.interfaces;

import com.renrimex.mjadsdk.ad.AdLoader;
import com.renrimex.mjadsdk.bean.ErrorModel;

/**
 * Told when one ad source of a request failed, so that the next source can be tried.
 */
public interface OnMJRetryListener {
    void onRetry(AdLoader adLoader, ErrorModel errorModel);
}
