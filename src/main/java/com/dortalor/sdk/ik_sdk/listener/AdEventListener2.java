/*
 * Sets the callbacks a full-screen ad display reports through, each keyed by network name, screen
 * and script name. Subclasses must implement the five lifecycle methods, while onAdEvent has a
 * default body that only checks its arguments.
 */
package com.dortalor.sdk.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdEventListener2 {

    /**
     * The only callback that receives the numeric priority next to the script name.
     */
    public abstract void onShowed(
            String adNetworkName,
            String screen,
            String scriptName,
            int priority,
            String adUUID
    );

    /**
     * Reports an IKAdError in place of an ad uuid.
     */
    public abstract void onFailed(
            String adNetworkName,
            String screen,
            String scriptName,
            IKAdError error
    );

    public abstract void onClicked(
            String adNetworkName,
            String screen,
            String scriptName,
            String adUUID
    );

    public abstract void onDismissed(
            String adNetworkName,
            String screen,
            String scriptName,
            String adUUID
    );

    public abstract void onImpression(
            String adNetworkName,
            String screen,
            String scriptName,
            String adUUID
    );

    /**
     * Additional event callback; the default implementation only checks its arguments.
     */
    public void onAdEvent(
            String adNetworkName,
            String screen,
            String scriptName,
            String adUUID
    ) {
        // These checks throw on a null argument; an override that does not call super drops them.
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adUUID, "adUUID");
    }
}
