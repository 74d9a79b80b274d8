/*
 * Detects vendor ROMs by reading system properties through reflection. A property that is missing
 * or cannot be read comes back as null, and each check then answers false or falls back to the
 * build fingerprint.
 */
package com.melvotia.wallpaper

import android.os.Build
import android.text.TextUtils
import java.util.Locale

object RomUtils {

    /**
     * 根据ro.product.brand属性判断是否为OPPO,然后根据特有系统属性判断是否为ColorOS
     * @return boolean
     */
    fun isColorRom(): Boolean {
        val property = getSystemProperty("ro.product.brand")
        if (TextUtils.isEmpty(property)) {
            return false
        }
        when {
            "oppo".equals(property?.lowercase(Locale.getDefault())) -> {
                // The ROM matches if the first property is non-empty or, failing that, the second
                // property contains the substring.
                return if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                    true
                } else getSystemProperty("ro.rom.different.version")?.contains("ColorOS") == true
            }
            else -> {}
        }
        return false
    }

    fun isEmuiRom(): Boolean {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
    }

    fun isMiuiRom(): Boolean {
        // A value of -1 marks a failed parse. Only that outcome returns false without checking the
        // fingerprint.
        var value = -1
        try {
            val property = getSystemProperty("ro.miui.ui.version.name")
            if (!TextUtils.isEmpty(property)) {
                // Drops the first character before parsing. For example, "V12" becomes "12" and
                // parses to 12, while a non-numeric remainder throws and leaves -1.
                val versionString = property!!.substring(1)
                value = versionString.toInt()
            } else {
                // An absent property sets 0, so the answer then depends only on the fingerprint
                // check.
                value = 0
            }
        } catch (e: Exception) {
        }

        return if (value == -1) {
            false
        } else {
            Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("xiaomi") || Build.FINGERPRINT.lowercase(Locale.getDefault())
                .contains("miui")
        }
    }

    private fun getSystemProperty(propName: String): String? {
        var result: String? = null
        try {
            val persistent = Class.forName("android.os.SystemProperties")
            val getterPersistent = persistent.getMethod("get", String::class.java)
            // SystemProperties.get is static, so the Class object passed as receiver is ignored.
            val any = getterPersistent.invoke(persistent, propName)
            // Any result that is not a String leaves the return value null.
            if (any is String) {
                result = any
            }

        } catch (e: Exception) {
        }
        return result
    }
}
