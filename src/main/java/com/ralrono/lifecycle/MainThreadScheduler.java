/*
 * Posts runnables to a Handler on the main looper after a delay, optionally grouped under a tag so
 * that cancel can remove the whole group.
 */
package com.ralrono.lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class MainThreadScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Converts a relative delay into the absolute uptime clock that postAtTime expects, so time
     * spent in deep sleep does not count.
     */
    private final long calculateTime(long delayMillis) {
        return SystemClock.uptimeMillis() + delayMillis;
    }

    public final void cancel(String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.handler.removeCallbacksAndMessages(tag);
    }

    /**
     * A null token removes every pending callback and message on this handler.
     */
    public final void cancelAll() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void schedule(Runnable runnable, long delayMillis) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.handler.postAtTime(runnable, calculateTime(delayMillis));
    }

    public final void schedule(Runnable runnable, String tag, long delayMillis) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "runnable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.handler.postAtTime(runnable, tag, calculateTime(delayMillis));
    }
}
