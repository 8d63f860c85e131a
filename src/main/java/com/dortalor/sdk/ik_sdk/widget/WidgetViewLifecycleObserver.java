package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import kotlin.ResultKt;

/**
 * Marks the widget's controller as destroyed, detaches itself from the lifecycle and
 * releases the widget's ad when the owner is destroyed.
 */
public final class WidgetViewLifecycleObserver implements com.ralrono.j3.e {

    public final IkmWidgetAdView widgetView;
    public final com.ralrono.j3.n lifecycle;

    public WidgetViewLifecycleObserver(IkmWidgetAdView widgetView, com.ralrono.j3.n lifecycle) {
        this.widgetView = widgetView;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy(com.ralrono.j3.t owner) {
        // The controller may be absent. When present, it is flagged as destroyed before the ad is
        // released.
        AdController dispatcher = widgetView.controller;
        if (dispatcher != null) {
            dispatcher.destroyed = true;
        }

        com.ralrono.j3.n lifecycle = this.lifecycle;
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
