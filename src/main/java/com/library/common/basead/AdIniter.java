/*
 * Contract for setting up an ad platform once, given an Android Context.
 */
package com.library.common.basead;

import android.content.Context;

public interface AdIniter {
    void init(Context context);
}
