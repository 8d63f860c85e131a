package com.app.ads2;

/**
 * Mutable ad settings with their default values.
 */
public abstract class AdConfig2 {

    /**
     * These are static fields, so each value is one setting shared by the whole process.
     */
    public static boolean adEnabled = false;
    public static boolean bannerEnabled = false;
    public static boolean rewardEnabled = false;

    /**
     * Timeouts are in milliseconds, so 30000 is 30 seconds.
     */
    public static long loadTimeoutMs = 30000;
    public static long showTimeoutMs = 30000;
}
