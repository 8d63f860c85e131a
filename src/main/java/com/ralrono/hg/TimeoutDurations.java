/*
 * Defines three static timeouts, for connecting, reading and writing, each 300 seconds (five
 * minutes), fixed when the class initializes.
 */
package com.ralrono.hg;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.time.Duration;

public abstract class TimeoutDurations {
    @NonNull
    public static final Duration connectTimeout;

    @NonNull
    public static final Duration readTimeout;

    @NonNull
    public static final Duration writeTimeout;

    static {
        Duration connect = Duration.ofSeconds(300L);
        // checkNotNull throws if its argument is null, so each field is assigned only after the
        // check passes.
        Intrinsics.checkNotNull(connect);
        connectTimeout = connect;

        Duration read = Duration.ofSeconds(300L);
        Intrinsics.checkNotNull(read);
        readTimeout = read;

        Duration write = Duration.ofSeconds(300L);
        Intrinsics.checkNotNull(write);
        writeTimeout = write;
    }
}
