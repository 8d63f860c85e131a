/*
 * Shared flow start policy: keep upstream running 5000 ms after the last subscriber leaves, and
 * never expire the replay cache.
 */
package com.app.concurrency;

import kotlinx.coroutines.flow.SharingStarted;

public abstract class SharingConstants {
    public static final SharingStarted sharingStartTimeout;

    static {
        sharingStartTimeout = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
    }
}
