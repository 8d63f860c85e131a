/*
 * Forwards each activity lifecycle event to every callback in ActivityProvider.lifecycleCallbacks.
 * It also passes the activity to ActivityProvider on create, resume and pause, and clears it on
 * destroy. Pause and resume also notify Adjust. On create it checks whether the activity was
 * opened from an FCM notification, turns the FCM feature on, and logs an opened event, throttled
 * through FcmFeature.lastEnabledTime. Each forwarding loop sits in one try block, so a throwing
 * callback skips the remaining callbacks for that event but never reaches the framework.
 */
package com.dortalor.sdk.ik_sdk.startup;

import android.os.BaseBundle;

import com.adjust.sdk.Adjust;
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Pair;

public final class ActivityLifecycleTracker implements android.app.Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {
        // A null activity throws here, before ActivityProvider or any callback is touched.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Done before the callbacks run, so whatever ActivityProvider records is already in place
        // when they are called.
        ActivityProvider.updateCurrent(activity);
        try {
            // The list is cast to ArrayList on each event. If a callback throws, the loop ends and
            // the later callbacks miss this event.
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivityCreated(activity, bundle);
            }
        } catch (Throwable th) {
            // The wrapped failure is thrown away, so the exception is swallowed and creation goes
            // on to the FCM check.
            kotlin.ResultKt.createFailure(th);
        }
        Class serviceClass = FcmFeature.serviceClass;
        BaseBundle baseBundle = null;
        String from;
        {
            // from stays null when the intent or its extras are missing, and null never matches
            // the marker below.
            from = null;
            android.content.Intent intent = activity.getIntent();
            if (intent != null) {
                baseBundle = intent.getExtras();
            }
            if (baseBundle != null) {
                from = baseBundle.getString("ik_hp_ntf_from");
            }
        }
        // Only the exact marker string enables FCM, and matching is case-sensitive.
        if (Intrinsics.areEqual(from, "ik_feature_fcm")) {
            FcmFeature.setEnabled(true);
            // Example: with lastEnabledTime at 1,000 ms, a launch at 9,000 ms gives a gap of 8,000
            // and tracks nothing; a launch at 11,000 ms gives 10,000, passes, and stores 11,000.
            if (System.currentTimeMillis() - FcmFeature.lastEnabledTime >= 10000L) {
                FcmFeature.lastEnabledTime = System.currentTimeMillis();
                try {
                    // baseBundle is non-null here because from could only be set from it. A
                    // missing send id is sent as an empty string, and a tracking failure is
                    // swallowed.
                    String notifySendId = baseBundle.getString("notify_send_id");
                    AnalyticsTracker.trackEvent(
                            "ik_feature_fcm_track",
                            false,
                            new Pair("action", "track"),
                            new Pair("status", "opened"),
                            new Pair("notify_send_id", notifySendId == null ? "" : notifySendId));
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
            }
        }
    }

    @Override
    public final void onActivityDestroyed(android.app.Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The activity is cleared before the callbacks see the destroy event.
        ActivityProvider.clearActivity(activity);
        try {
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivityDestroyed(activity);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivityPaused(android.app.Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Adjust.onPause();
        try {
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivityPaused(activity);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        // Unlike create and resume, here the current activity is updated only after the callbacks
        // have run.
        ActivityProvider.updateCurrent(activity);
    }

    @Override
    public final void onActivityResumed(android.app.Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Adjust is told about the resume before ActivityProvider and the callbacks.
        Adjust.onResume();
        ActivityProvider.updateCurrent(activity);
        try {
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivityResumed(activity);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both the activity and the bundle must be non-null, or this throws before any callback
        // runs.
        Intrinsics.checkNotNullParameter(outState, "outState");
        try {
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivitySaveInstanceState(activity, outState);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivityStarted(android.app.Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivityStarted(activity);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onActivityStopped(android.app.Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            for (android.app.Application.ActivityLifecycleCallbacks callback : (ArrayList<android.app.Application.ActivityLifecycleCallbacks>) ActivityProvider.lifecycleCallbacks) {
                callback.onActivityStopped(activity);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}
