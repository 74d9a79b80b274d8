/*
 * Checks whether MWallPaperService is the active live wallpaper and opens a system screen to
 * select it. setWallPaper first tries a vendor live-picker activity when RomUtils.isColorRom
 * matches, but only if an exported activity resolves and starts. Otherwise it stores the current
 * time under a preferences key and shows a chooser for ACTION_CHANGE_LIVE_WALLPAPER. Every launch
 * goes through startActivitySafe, which returns false instead of throwing.
 */
package com.melvotia.wallpaper

import android.app.Activity
import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.library.common.cache.SPUtils

object WallPaperUtils {
    fun isServiceAlive(context: Context?): Boolean {
        // wallpaperInfo is null while a static wallpaper is set, which gives false. Only the class
        // name is compared, not the package.
        WallpaperManager.getInstance(context).wallpaperInfo?.component?.run {
            return className == MWallPaperService::class.java.name
        }

        return false
    }

    fun setWallPaper(context: Context) {
        var request = false
        if (RomUtils.isColorRom()) {
            val intent = Intent()
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(
                    context, MWallPaperService::class.java
                )
            )
            intent.component = ComponentName.unflattenFromString(
                "com.android.wallpaper.livepicker/.LiveWallpaperChange"
            )
            // Ensure that there is something to handle the intent.
            request =
                isActivityEnable(context, intent) && startActivitySafe(context, intent)
        }
        // This path runs when the ROM check fails, no exported activity resolves, or the start
        // attempt fails.
        if (!request) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(
                    context, MWallPaperService::class.java
                )
            )
            // The timestamp is recorded only on this fallback path, never on the vendor-picker
            // path.
            SPUtils.getInstance().put("set_wallpaper_time", System.currentTimeMillis())
            startActivitySafe(context, Intent.createChooser(intent, "设置壁纸"))
        }
    }

    fun isActivityEnable(context: Context, intent: Intent?): Boolean {
        if (intent == null) return false
        val query = context.packageManager.queryIntentActivities(intent, 0)
        if (query != null) {
            for (resolveInfo in query) {
                // A match that is not exported cannot be started from this app, so it does not
                // count.
                if (resolveInfo.activityInfo != null && resolveInfo.activityInfo.exported) {
                    return true
                }
            }
        }
        return false
    }

    fun startActivitySafe(context: Context, intent: Intent): Boolean {
        return if (context is Activity) {
            try {
                context.startActivity(intent)
                true
            } catch (throwable: Throwable) {
                false
            }
        } else {
            // A launch from a non-activity context needs NEW_TASK. The flag also carries over to
            // the direct-start fallback below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_IMMUTABLE is required on newer platform versions. With request code 0, an equal
            // intent reuses the same PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            try {
                pendingIntent.send()
                true
            } catch (throwable: Throwable) {
                // If sending the PendingIntent throws, the app tries a direct start before giving
                // up with false.
                try {
                    context.startActivity(intent)
                    true
                } catch (throwable1: Throwable) {
                    false
                }
            }
        }
    }
}
