/*
 * Starts IKInterAdH5Activity for a screen key and hands it the caller's listener through the
 * activity's static adCallback field. A null context reports CONTEXT_NOT_VALID to the listener,
 * clears the field and returns before any launch. If the launch throws, the throwable is caught,
 * and the check after the try can report RUNNING_EXCEPTION to the stored listener and clear the
 * field.
 */
package com.dortalor.sdk.ik_sdk.ads3;

import android.content.Context;
import android.content.Intent;

import com.dortalor.android.sdk.activity.IKInterAdH5Activity;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class InterAdH5Launcher {
    public static void showH5InterAd(Context context, AdEventListener3 adCallback, String screen) {
        Object result;
        Intrinsics.checkNotNullParameter(screen, "screen");
        // The listener is stored before the launch so the new activity can read it. Each call
        // overwrites it, so only the latest caller's listener is kept.
        IKInterAdH5Activity.adCallback = adCallback;
        try {
            if (context == null) {
                if (adCallback != null) {
                    adCallback.onAdShowFail(new IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID));
                }
                IKInterAdH5Activity.adCallback = null;
                return;
            }
            Intent intent = new Intent(context, IKInterAdH5Activity.class);
            // The screen name travels to the activity as the screen_ad_key extra.
            intent.putExtra("screen_ad_key", screen);
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.a(th);
        }
        if (Result.a(result) != null) {
            AdEventListener3 adEventListener3 = IKInterAdH5Activity.adCallback;
            if (adEventListener3 != null) {
                // The listener is read back from the static field rather than from the parameter.
                adEventListener3.onAdShowFail(new IKAdError(IKSdkErrorCode.RUNNING_EXCEPTION));
            }
            IKInterAdH5Activity.adCallback = null;
        }
    }
}
