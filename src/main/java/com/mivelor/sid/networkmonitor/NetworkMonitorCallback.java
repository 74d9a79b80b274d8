package com.mivelor.sid.networkmonitor;

/**
 * What the network monitor's page needs of its host; the page asks nothing of it yet.
 */
public interface NetworkMonitorCallback {
}
