package com.github.gzuliyujiang.oaid;

import androidx.annotation.NonNull;

/**
 * Stand-in for the IGetter callback of the OAID library com.github.gzuliyujiang:Android_CN_OAID
 * (not served here): receives the device's OAID or the reason there is none.
 */
public interface IGetter {

    void onOAIDGetComplete(@NonNull String result);

    void onOAIDGetError(@NonNull Throwable error);
}
