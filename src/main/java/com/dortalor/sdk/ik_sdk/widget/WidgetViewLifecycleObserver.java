package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import kotlin.ResultKt;

/**
 * Marks the widget's controller as destroyed, detaches itself from the lifecycle and
 * releases the widget's ad when the owner is destroyed.
 */
public final class WidgetViewLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    public final IkmWidgetAdView widgetView;
    public final androidx.lifecycle.Lifecycle lifecycle;

    public WidgetViewLifecycleObserver(IkmWidgetAdView widgetView, androidx.lifecycle.Lifecycle lifecycle) {
        this.widgetView = widgetView;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // The controller may be absent. When present, it is flagged as destroyed before the ad is
        // released.
        AdController dispatcher = widgetView.controller;
        if (dispatcher != null) {
            dispatcher.destroyed = true;
        }

        androidx.lifecycle.Lifecycle lifecycle = this.lifecycle;
        // A failure to detach is swallowed, so releaseAd below still runs.
        try {
            lifecycle.b(this);
        } catch (Throwable t) {
            // Failures while detaching the observer are ignored.
            ResultKt.createFailure(t);
        }

        widgetView.releaseAd();
    }
}
