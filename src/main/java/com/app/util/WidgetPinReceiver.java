/*
 * One-shot receiver that records whether a widget pin request succeeded. On a broadcast it treats
 * the action "ACTION_PIN_WIDGET" as success, sends an ft_widget event built as a Bundle and then
 * unregisters itself.
 */
package com.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class WidgetPinReceiver extends BroadcastReceiver {

    public final String from;

    public final String featureType;

    public WidgetPinReceiver(String from, String featureType) {
        this.from = from;
        this.featureType = featureType;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent, a null action or any other action all count as a failure.
        boolean success = Intrinsics.areEqual(intent != null ? intent.getAction() : null, "ACTION_PIN_WIDGET");
        // The prefix makes a featureType of "Scan" into "widget_Scan", which is lowercased below
        // to "widget_scan".
        String featureType = "widget_" + this.featureType;
        String from = this.from;
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(featureType, "featureType");
        Bundle param = new Bundle();
        param.putString("action_type", "action");
        param.putString("action_name", success ? "success" : "fail");
        param.putString("feature_target", "yes");
        param.putString("from", from);
        // Locale.ROOT keeps the lowercased value the same whatever the device locale is.
        String lowerCase = featureType.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        param.putString("feature_type", lowerCase);
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent("ft_widget", param);
        // Unregistering after the first broadcast limits reporting to one result, which requires
        // the receiver to have been registered on this Context, or unregisterReceiver throws
        // IllegalArgumentException.
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
