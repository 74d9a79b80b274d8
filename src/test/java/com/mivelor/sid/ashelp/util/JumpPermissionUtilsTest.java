package com.mivelor.sid.ashelp.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The vendor permission pages open for this app's package. */
@RunWith(RobolectricTestRunner.class)
public class JumpPermissionUtilsTest {

    @Test
    public void vendorPagesTargetThisApp() {
        // JumpPermissionUtils reads the maker once, when it is first used.
        ShadowBuild.setManufacturer("vivo");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        JumpPermissionUtils.getInstance(activity).toAutoStart();
        Intent autoStart = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
                autoStart.getComponent().getClassName());
        assertEquals(activity.getPackageName(), autoStart.getStringExtra("packagename"));

        JumpPermissionUtils.getInstance(activity).toFloatWindow();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + activity.getPackageName(), overlay.getDataString());
    }
}
