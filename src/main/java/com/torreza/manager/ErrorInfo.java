package com.torreza.manager;

/**
 * The outcome of a flashlight backend's last attempt to reach the flash.
 */
public enum ErrorInfo {
	/** The flash can be driven. */
	FLASHLIGHT_OK,
	/** The device has no flash, or the backend's way to it is missing. */
	FLASHLIGHT_NOT_EXIST,
	/** Another client holds the camera. */
	FLASHLIGHT_USING
}
