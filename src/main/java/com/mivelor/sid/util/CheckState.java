/*
 * Int constants for a three-state check mark: unchecked, partly checked and checked. The IntDef
 * lets lint flag other ints where this annotation is used, and CLASS retention keeps it out of
 * runtime reflection.
 */
package com.mivelor.sid.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CheckState.UNCHECKED, CheckState.PARTIAL_CHECKED, CheckState.CHECKED})
@Retention(RetentionPolicy.CLASS)
public @interface CheckState {
    int UNCHECKED = 0;
    int PARTIAL_CHECKED = 1;
    int CHECKED = 2;
}
