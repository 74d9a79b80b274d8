package com.mivelor.sid.clean;

/**
 * Implemented by the activity hosting the junk-clean fragments, which call it when their step
 * ends.
 */
public interface CleanCallback {
    /**
     * The scan page ends with a non-zero selection saved in CleanMaster: the clean step comes
     * next.
     */
    void onCleanScanningFinished();

    /**
     * The clean step ends, or the scan page ends with nothing to clean: the transition comes next.
     * The clean page may call it twice (end of the size count-up and lid closed).
     */
    void onCleanProgressFinished();
}
