package com.torreza.manager;

/**
 * Whether the screen that drives a flashlight backend is in the foreground
 * (Flashlight.setActivityRunState).
 */
public enum ActivityRunState {
	RUNNING,
	PAUSED
}
