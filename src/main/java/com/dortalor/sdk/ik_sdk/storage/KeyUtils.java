/*
 * Both methods return the key unchanged after the Kotlin null check, so a null key throws and any
 * other string passes through as it is.
 */
package com.dortalor.sdk.ik_sdk.storage;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyUtils {

    public static String normalizeKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }

    public static String canonicalKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key;
    }
}
