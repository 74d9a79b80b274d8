package com.torreza.manager;

import android.os.Build;
import android.view.SurfaceView;

/**
 * Turns the flash on and off below API 23 (util.NotificationUtils), through the backend that fits
 * the device: MotoFlashlight on Motorola phones, SamsungFlashlightTwo (torch mode with a preview
 * surface) on others. It remembers whether the light is on.
 */
public class FlashlightManager {

	private static volatile FlashlightManager instance;

	private final Flashlight flashlight;
	private boolean lighting;

	private FlashlightManager() {
		if ("motorola".equalsIgnoreCase(Build.MANUFACTURER)) {
			flashlight = new MotoFlashlight();
		} else {
			flashlight = new SamsungFlashlightTwo();
		}
	}

	public static FlashlightManager getInstance() {
		if (instance == null) {
			synchronized (FlashlightManager.class) {
				if (instance == null) {
					instance = new FlashlightManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The surface the camera preview runs on, needed by the torch backend; set before
	 * openLighting.
	 */
	public void setSurfaceView(SurfaceView surfaceView) {
		flashlight.setSurfaceView(surfaceView);
	}

	/**
	 * Whether the flash can be reached.
	 */
	public boolean openCamera() {
		return flashlight.openCamera();
	}

	public void openLighting() {
		lighting = flashlight.openLighting();
	}

	public void stopLighting() {
		flashlight.stopLighting();
		lighting = false;
	}

	public void closeCamera() {
		flashlight.closeCamera();
		lighting = false;
	}

	public boolean isLighting() {
		return lighting;
	}
}
