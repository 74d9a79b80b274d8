package com.mivelor.sid.daemon;

import com.facebook.ads.jobservice.PersistForegroundService;

/**
 * 代理服务
 */

public class ProxyPersistForegroundService extends PersistForegroundService {


}
