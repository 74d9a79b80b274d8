/*
 * Receives progress of HomeRepository's cache scan: running totals through getAppCacheSize, then
 * scaleFinish once the final list has been summed.
 */
package com.mivelor.sid.main.home;

public interface HomeListener {

   void scaleFinish();

   void getAppCacheSize(long appCacheSize,long scanCacheSize);
}
