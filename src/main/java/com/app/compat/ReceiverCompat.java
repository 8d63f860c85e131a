package com.app.compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/**
 * Static wrappers for calls that exist only from API 26 (the exported-receiver flag from API 33),
 * so callers must check the SDK level first.
 */
public abstract class ReceiverCompat {

    // Flag 2 is Context.RECEIVER_EXPORTED: the pin confirmation comes back through the launcher.
    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    // A single 200 ms buzz at the device's default strength.
    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    // No extras; the callback fires once the user has placed the widget.
    public static boolean requestPinAppWidget(AppWidgetManager appWidgetManager, ComponentName provider, PendingIntent successCallback) {
        return appWidgetManager.requestPinAppWidget(provider, null, successCallback);
    }
}
