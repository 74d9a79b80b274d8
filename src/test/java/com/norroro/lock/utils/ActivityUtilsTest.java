package com.norroro.lock.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The lock module asks the app whether it is in front through AppJoint (AppMethod). */
@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void isInOwnAppWhenTheAppIsBehindAndTheScreenOn() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertFalse("app in front", ActivityUtils.isInOwnApp(app));
        page.pause().stop();
        assertTrue("app behind, screen on", ActivityUtils.isInOwnApp(app));
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        assertFalse("screen off", ActivityUtils.isInOwnApp(app));
    }
}
