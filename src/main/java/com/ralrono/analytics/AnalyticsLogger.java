/*
 * Logs analytics events through a FirebaseAnalytics instance kept in an AnalyticsHolder, filling
 * the holder lazily on the first call that supplies a usable context. If no instance can be
 * obtained, the event is dropped without any error.
 */
package com.ralrono.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tallator.holder.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    public final AnalyticsHolder analytics = new AnalyticsHolder();

    /**
     * eventName and params must be non-null, but context may be null.
     */
    public final void logEvent(Context context, String eventName, Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        AnalyticsHolder holder = analytics;
        // FirebaseAnalytics is created on first use from the application context
        if (holder.value == null) {
            Context applicationContext;
            FirebaseAnalytics instance;
            if (context != null && (applicationContext = context.getApplicationContext()) != null) {
                instance = FirebaseAnalytics.getInstance(applicationContext);
            } else {
                // Leaving the holder null here means a later call with a real context will try
                // again.
                instance = null;
            }
            holder.value = instance;
        }
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) holder.value;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, params);
        }
    }
}
