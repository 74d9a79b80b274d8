/*
 * String identifiers for the two ad platforms this code names.
 */
package com.library.common.basead.constrant;

/**
 * 广告平台
 */
public interface IPartener {
    String TOUTIAO = "toutiao";
    String GDT = "gdt";
}
