/*
 * Gates MainActivity.requestPhoneSatae behind the READ_PHONE_STATE permission. The check method
 * runs the action at once when the permission is already granted. Otherwise it either hands a
 * rationale request to the activity or asks the system directly. The activity must forward its
 * permission results here, so that a grant under request code 1 runs the action.
 */
package com.mivelor.sid.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

    /**
     * Request code matched in onRequestPermissionsResult; results for other codes are ignored.
     */
    private static final int REQUEST_REQUESTPHONESATAE = 1;

    private static final String[] PERMISSION_REQUESTPHONESATAE = {
            "android.permission.READ_PHONE_STATE"
    };

    private MainActivityPermissionsDispatcher() {
    }

    static void requestPhoneSataeWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPHONESATAE)) {
            target.requestPhoneSatae();
        } else {
            // True after an earlier denial. The activity can then explain the need before calling
            // proceed on the request it receives.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPHONESATAE)) {
                target.onShowPsPermission(new MainActivityRequestPhoneSataePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPHONESATAE, REQUEST_REQUESTPHONESATAE);
            }
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTPHONESATAE:
                // verifyPermissions checks every entry in grantResults. A denial does nothing
                // here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestPhoneSatae();
                }
                break;
            default:
                break;
        }
    }

    private static final class MainActivityRequestPhoneSataePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale request does not keep the activity alive.
         * proceed becomes a no-op once the activity has been collected.
         */
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityRequestPhoneSataePermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPHONESATAE, REQUEST_REQUESTPHONESATAE);
        }

        @Override
        public void cancel() {

        }
    }
}
