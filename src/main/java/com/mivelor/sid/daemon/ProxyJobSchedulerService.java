package com.mivelor.sid.daemon;

import com.facebook.ads.JobSchedulerService;

/**
 * 代理服务
 */

public class ProxyJobSchedulerService extends JobSchedulerService {

}
