package com.example.commons.contract;

/**
 * What the app module offers the lock module through AppJoint (AppJoint.service).
 */
public interface CommonInterfact {

    /**
     * Whether one of the app's activities is in the foreground.
     */
    boolean getMethod();
}
