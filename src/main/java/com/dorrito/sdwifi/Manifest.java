/*
 * Holds the full names of five custom permissions as string constants, so that code can refer to
 * them without repeating the literals.
 */
package com.dorrito.sdwifi;

/**
 * Permission names declared by the app manifest.
 */
public final class Manifest {
  /**
   * The lowercase nested class lets callers write Manifest.permission.NAME, the same shape as the
   * platform's android.Manifest.permission.
   */
  public static final class permission {
    public static final String KW_SDK_BROADCAST="com.dorrito.sdwifi.permission.KW_SDK_BROADCAST";

    public static final String PROCESS_PUSH_MSG="com.dorrito.sdwifi.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER="com.dorrito.sdwifi.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER="com.dorrito.sdwifi.permission.PUSH_WRITE_PROVIDER";

    public static final String TT_PANGOLIN="com.dorrito.sdwifi.openadsdk.permission.TT_PANGOLIN";
  }
}
