package com.qq.e.comm.pi;

/**
 * Stand-in for the GDT SDK (com.qq.e, not served): what an express ad view shows.
 */
public interface AdData {
    String getTitle();
}
