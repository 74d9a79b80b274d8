/*
 * Int codes for what triggered the lock screen, from none at -1 through the user at 4.
 */
package com.norroro.lock.helper;

public @interface ILockType {
    public static final int TYPE_FROM_NONE = -1;
    public static final int TYPE_FORM_SCREEN_OFF = 0;
    public static final int TYPE_FROM_SCREEN_ON = 1;
    public static final int TYPE_FROM_USER_PRESENT = 2;
    public static final int TYPE_FROM_DESTROY = 3;
    public static final int TYPE_FROM_USER = 4;
}
