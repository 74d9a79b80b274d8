/*
 * Declares a single back-press callback that returns a boolean.
 */
package com.mivelor.sid.main;

/**
 * 返回监听
 */
public interface BackListener {

    boolean onBackPressed();
}
