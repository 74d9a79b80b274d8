/*
 * Callback interface receiving a string and a boolean isFinish flag.
 */
package com.tools.speedlib.listener;

public interface DelayListener {
    public void succ(String str, boolean isFinish);
}
