package com.norroro.lock.utils;

import com.mivelor.sid.ashelp.util.PhoneRomUtils;

/**
 * The phone makers whose systems need their own way to start a page from the background.
 */
public class RomUtil {

    public static boolean isOppo() {
        return PhoneRomUtils.getPhoneType() == 3;
    }

    public static boolean isVivo() {
        return PhoneRomUtils.getPhoneType() == 4;
    }
}
