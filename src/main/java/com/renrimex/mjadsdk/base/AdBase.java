/*
 * Declares an empty public class with no fields or methods.
 */
package com.renrimex.mjadsdk.base;

public class AdBase {
}
