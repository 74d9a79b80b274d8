/*
 * App-level helpers: building search URLs from a stored template, reading and comparing the
 * version name, reading string resources and building an uninstall intent.
 */
package com.mivelor.sid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mivelor.sid.App;
import com.norroro.lock.utils.AdsSpUtil;

public class AppUtils {

    private static final String TAG = "AppUtils";
    /**
     * Search templates mark the place where the query goes with this token.
     */
    public static final String SEARCH_PLACEHOLDER = "{SEARCHKEY}";

    public static final String DEFAULT_SEARCH = "https://www.baidu.com/s?wd="+ SEARCH_PLACEHOLDER;

    /**
     * Uses the template stored under "search_url" and falls back to DEFAULT_SEARCH when it is
     * unset. Then replaces every placeholder with word, inserted as given, and trims the result.
     */
    public static String getSearchWeb(String word, Context context) {
        String web = AdsSpUtil.getInstance(context).getString("search_url", "");
        if(TextUtils.isEmpty(web)){
            web = DEFAULT_SEARCH;
        }
        return web.replace(SEARCH_PLACEHOLDER, word).trim();
    }

    /**
     * Works like getSearchWeb but reads the template from "search_mohu_url".
     */
    public static String getSearchMoHuWeb(String word, Context context) {
        String web = AdsSpUtil.getInstance(context).getString("search_mohu_url", "");
        if(TextUtils.isEmpty(web)){
            web = DEFAULT_SEARCH;
        }
        return web.replace(SEARCH_PLACEHOLDER, word).trim();
    }

    public static String getVersion(Context context) {
        // This default is returned as is when the package lookup throws.
        String version = "1.0.0";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean compareWithNewVersionName(@NonNull Context context, String newVersionName){
        if (TextUtils.isEmpty(newVersionName)){
            return false;
        }
        String currentVersionName = AppUtils.getVersion(context);
        try {
            // Dots are removed and the digits are read as one integer. Example: current "1.0.0"
            // becomes 100 and "1.0.1" becomes 101, so the result is true. Any non-numeric part
            // makes parsing throw, which returns false.
            int currentNum = Integer.parseInt(currentVersionName.replace(".", ""));
            int newNum = Integer.parseInt(newVersionName.replace(".", ""));
            return currentNum < newNum;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static String getResouceStr(int resID){
        return App.getContext().getResources().getString(resID);
    }

    /**
     * ACTION_DELETE with a package: URI asks the system to uninstall the package. NEW_TASK allows
     * starting it from outside an Activity.
     */
    public static Intent getUninstallAppIntent(String pkgName) {
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
        uninstallIntent.setData(Uri.parse("package:"+pkgName));
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return uninstallIntent;
    }
}
