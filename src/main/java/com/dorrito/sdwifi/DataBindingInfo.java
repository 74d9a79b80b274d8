/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package com.dorrito.sdwifi;

public class DataBindingInfo {

}
