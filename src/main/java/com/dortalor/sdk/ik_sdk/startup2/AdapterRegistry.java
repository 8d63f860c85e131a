/*
 * Holds shared mutable state in static fields: eleven adapter slots, a raw map, a pending key and
 * the current level name. The two predicates compare levelName against fixed strings.
 */
package com.dortalor.sdk.ik_sdk.startup2;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Static holders for adapter configurations and the currently active level name.
 */
public final class AdapterRegistry {
    public static IKAdapterDto firstAdapter = null;
    public static IKAdapterDto secondAdapter = null;
    public static IKAdapterDto thirdAdapter = null;
    public static IKAdapterDto fourthAdapter = null;
    public static IKAdapterDto fifthAdapter = null;
    public static IKAdapterDto sixthAdapter = null;
    public static IKAdapterDto seventhAdapter = null;
    public static IKAdapterDto eighthAdapter = null;
    public static IKAdapterDto ninthAdapter = null;
    public static IKAdapterDto tenthAdapter = null;
    public static IKAdapterDto eleventhAdapter = null;
    /**
     * Raw HashMap with no key or value types, so callers must cast whatever they read from it.
     */
    public static HashMap adapterMap = new HashMap();
    /**
     * Starts empty and, like levelName, is never changed here.
     */
    public static String pendingKey = "";
    public static String levelName = "";
    /**
     * Exact, case-sensitive match. With the initial empty levelName this returns false.
     */
    public static boolean isAmLevel() {
        return Intrinsics.areEqual(levelName, "lvAm");
    }

    /**
     * Matches one of four names. "lvAm" is among them, so every level where isAmLevel is true is
     * also tracked.
     */
    public static boolean isTrackedLevel() {
        return Intrinsics.areEqual(levelName, "lv1")
                || Intrinsics.areEqual(levelName, "lvSdk")
                || Intrinsics.areEqual(levelName, "lvAm")
                || Intrinsics.areEqual(levelName, "lvTracking");
    }
}
