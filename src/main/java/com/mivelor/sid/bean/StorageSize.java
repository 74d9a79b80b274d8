/*
 * Pairs a float amount with its text suffix in public fields.
 */
package com.mivelor.sid.bean;

public class StorageSize {

    public String suffix;
    public float value;
}
