/*
 * Static helpers that add to and copy a HashSet while holding the class lock, so calls made
 * through these two methods run one at a time.
 */
package com.ralrono.lifecycle;

import java.util.HashSet;

public final class HashSetUtils {
    public static final HashSetUtils INSTANCE = new HashSetUtils();

    private HashSetUtils() {
    }

    public static final synchronized void addToSet(HashSet<String> hashSet, String set) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashSet, "hashset");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "set");
        hashSet.add(set);
    }

    public static final synchronized HashSet<String> getNewHashSet(HashSet<String> hashSet) {
        return new HashSet<String>(hashSet);
    }
}
