package com.yanzhenjie.kalle.connect;

/**
 * Stand-in for Kalle's Network (com.yanzhenjie:kalle, not served): asked before each request; a
 * request made while it is unavailable fails through onException.
 */
public interface Network {
    boolean isAvailable();
}
