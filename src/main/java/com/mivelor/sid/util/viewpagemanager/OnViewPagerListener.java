/*
 * Callbacks a paging view reports to when setup completes, when a page is released and when a page
 * is selected.
 */
package com.mivelor.sid.util.viewpagemanager;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放界面
     */
    void onPageRelease(boolean isNext, int position);
    /**
     * 选中界面
     */
    void onPageSelected(int position, boolean isBottom);
}
