/*
 * Integer identifiers: _all is 0, viewmodel 1, boostLoadingViewModel 2.
 */
package com.dorrito.sdwifi;

public class BR {
    public static final int _all = 0;

    public static final int boostLoadingViewModel = 2;

    public static final int viewmodel = 1;
}
