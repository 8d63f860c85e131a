/*
 * Gives a four-second timeout on the main thread and an effectively unbounded one, Long.MAX_VALUE
 * milliseconds, on other threads.
 */
package com.ralrono.lifecycle;

import java.util.concurrent.TimeUnit;

public final class TimeoutPolicy {
    public static final TimeoutPolicyCompanion Companion = new TimeoutPolicyCompanion(null);
    private static final long OPERATION_TIMEOUT = TimeUnit.SECONDS.toMillis(4L);

    public final long getTimeout() {
        return ThreadUtils.INSTANCE.isMainThread() ? OPERATION_TIMEOUT : Long.MAX_VALUE;
    }
}
