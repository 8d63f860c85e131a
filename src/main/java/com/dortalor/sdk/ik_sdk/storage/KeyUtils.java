package com.dortalor.sdk.ik_sdk.storage;

import com.ralrono.jr.f;

public abstract class KeyUtils {

    /**
     * Both methods return the key unchanged, with no trimming or case change.
     */
    public static String normalizeKey(String key) {
        f.e(key, "key");
        return key;
    }

    public static String canonicalKey(String key) {
        f.e(key, "key");
        return key;
    }
}
