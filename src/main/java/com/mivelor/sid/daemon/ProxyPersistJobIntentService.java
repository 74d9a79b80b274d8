/*
 * Inherits all behaviour of the library's job intent service unchanged.
 */
package com.mivelor.sid.daemon;

import com.facebook.ads.jobservice.PersistJobIntentService;

public class ProxyPersistJobIntentService extends PersistJobIntentService {

}
