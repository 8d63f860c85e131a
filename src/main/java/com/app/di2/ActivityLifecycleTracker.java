/*
 * Keeps the application's currentActivity field pointing at the activity most recently created,
 * started or resumed, and clears it when that same activity is destroyed. Each callback writes
 * straight into the PDFReaderApplication passed at construction. Resume also asks the application
 * to apply status bar insets to the resumed activity.
 */
package com.app.di2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dortalor.pdf.reader.PDFReaderApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final PDFReaderApplication application;

    public ActivityLifecycleTracker(PDFReaderApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        application.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PDFReaderApplication app = application;
        // Clear only if the destroyed activity is still the current one, because a newer activity
        // may already have been created or resumed and replaced it.
        if (Intrinsics.areEqual(app.currentActivity, activity)) {
            app.currentActivity = null;
        }
    }

    /**
     * Paused, stopped and save-state callbacks only null-check their arguments and leave
     * currentActivity unchanged.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PDFReaderApplication app = application;
        app.currentActivity = activity;
        app.applyStatusBarInsets(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        application.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
