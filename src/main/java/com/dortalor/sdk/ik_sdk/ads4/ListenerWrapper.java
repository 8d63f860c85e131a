/*
 * Wraps another AdEventListener4 and passes each ad event to it unchanged, within the same call.
 * Before forwarding, every method checks its object parameters with Kotlin's Intrinsics. A null
 * argument therefore throws at this layer and never reaches the delegate.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerWrapper implements AdEventListener4 {

    /**
     * Receives every forwarded event. It is set once, in the constructor, and never replaced.
     */
    public final AdEventListener4 delegate;

    /**
     * The listener is stored as given, without a null check. A null delegate is only noticed when
     * the first event that passes the parameter checks is forwarded.
     */
    public ListenerWrapper(AdEventListener4 adEventListener) {
        this.delegate = adEventListener;
    }

    @Override
    public void onAdStarted(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdStarted(scriptName, adNetworkName);
    }

    @Override
    public void onAdDismissed(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdDismissed(scriptName, adNetworkName);
    }

    // Validates its arguments, then forwards the event to the delegate.
    @Override
    public void onAdDismissFailed(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdDismissFailed(error, scriptName, adNetworkName);
    }

    /**
     * The loaded-ad payload is checked along with both names. A load event that carries no ad
     * object is rejected before the delegate sees it.
     */
    @Override
    public void onAdLoadedData(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdLoadedData(adData, scriptName, adNetworkName);
    }

    @Override
    public void onAdFailed(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        this.delegate.onAdFailed(error, scriptName, adNetworkName);
    }
}
