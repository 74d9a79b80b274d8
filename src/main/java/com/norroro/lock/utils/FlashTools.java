/*
 * Switches the camera flash on and off as a torch and keeps the state in torchOn. From API 23 it
 * calls CameraManager.setTorchMode on camera id "0". Below that it opens the legacy Camera, sets
 * the "torch" flash mode and starts a preview, keeping the Camera until close() releases it.
 * converse() toggles between the two states.
 */
package com.norroro.lock.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashTools {
    public CameraManager cameraManager;
    public Context context;
    public Camera camera = null;
    public boolean torchOn = false;

    @SuppressLint("WrongConstant")
    public FlashTools(Context context) {
        // The CameraManager service exists from API 21; on older devices the field stays null, and
        // only the API 23 path uses it.
        if (Build.VERSION.SDK_INT >= 21) {
            cameraManager = (CameraManager) context.getSystemService("camera");
        }
        this.context = context;
    }

    public void close() {
        try {
            if (torchOn) {
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        cameraManager.setTorchMode("0", false);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                torchOn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void converse() {
        try {
            if (torchOn) {
                close();
            } else {
                open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void open() {
        if (!torchOn) {
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    cameraManager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PackageManager pm = context.getPackageManager();
                FeatureInfo[] features = pm.getSystemAvailableFeatures();
                for (FeatureInfo f : features) {
                    // The legacy Camera is opened only when the device reports the flash feature.
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        if (camera == null) {
                            camera = android.hardware.Camera.open();
                        }
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode("torch");
                        camera.setParameters(parameters);
                        camera.startPreview();
                    }
                }
            }
            // Set after the attempt whatever its outcome; while it is true, open() returns at once
            // and only close() turns the torch off.
            torchOn = true;
        }
    }
}
