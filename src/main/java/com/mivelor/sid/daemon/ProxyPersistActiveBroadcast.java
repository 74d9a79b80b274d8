package com.mivelor.sid.daemon;

import com.facebook.ads.jobservice.PersistActiveBroadcast;

/**
 * 代理服务
 */

public class ProxyPersistActiveBroadcast extends PersistActiveBroadcast {

}
