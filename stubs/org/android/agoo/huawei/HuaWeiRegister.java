package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for HuaWeiRegister of Umeng's Huawei push channel (org.android.agoo.huawei, not served
 * here), with the one call the app makes. The channel needs Huawei Mobile Services on the phone;
 * without them, as on this host, registering does nothing and push stays on Umeng's own channel.
 */
public class HuaWeiRegister {

    private static final String TAG = "HuaWeiRegister";
    private static final String HMS_CORE = "com.huawei.hwid";

    public static void register(Application application) {
        try {
            application.getPackageManager().getPackageInfo(HMS_CORE, 0);
        } catch (Exception e) {
            Log.i(TAG, "no Huawei Mobile Services: the Huawei channel is not registered");
            return;
        }
        // A Huawei phone would register its token with HMS here; this stand-in has no HMS client.
        Log.i(TAG, "Huawei Mobile Services present, but this stand-in has no HMS client");
    }
}
