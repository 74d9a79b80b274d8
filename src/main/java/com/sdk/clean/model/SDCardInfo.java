/*
 * Bare pair of total and free storage sizes as public mutable fields.
 */
package com.sdk.clean.model;

public class SDCardInfo {
    public long total;
    public long free;
}
