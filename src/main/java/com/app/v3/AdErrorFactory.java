package com.app.v3;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The first parameter of an analytics event: checks that the caller's argument is not null, naming
 * it in the exception, then pairs key with value.
 */
public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static Pair buildPair(Object argument, String argumentName, String key, Object value) {
        Intrinsics.checkNotNullParameter(argument, argumentName);
        return new Pair(key, value);
    }
}
