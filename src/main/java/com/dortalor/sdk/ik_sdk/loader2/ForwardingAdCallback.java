package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every event to the delegate except show failures, which are checked and then dropped. The
 * delegate is not null-checked, so it must be non-null.
 */
public final class ForwardingAdCallback implements AdEventListener4 {

    public final AdEventListener4 delegate;

    public ForwardingAdCallback(AdEventListener4 adEventListener4) {
        this.delegate = adEventListener4;
    }

    @Override
    public final void onAdError(IKAdError iKAdError, String str, String str2) {
        // In every method, null arguments throw from these checks before the delegate is reached.
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.delegate.onAdError(iKAdError, str, str2);
    }

    @Override
    public final void onAdReady(IKSdkBaseLoadedAd iKSdkBaseLoadedAd, String str, String str2) {
        Intrinsics.checkNotNullParameter(iKSdkBaseLoadedAd, "adData");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.delegate.onAdReady(iKSdkBaseLoadedAd, str, str2);
    }

    @Override
    public final void onAdClick(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.delegate.onAdClick(str, str2);
    }

    @Override
    public final void onAdShowFail(IKAdError iKAdError, String str, String str2) {
        // Show failures are not forwarded to the delegate.
        Intrinsics.checkNotNullParameter(iKAdError, "error");
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
    }

    @Override
    public final void onAdImpression(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scriptName");
        Intrinsics.checkNotNullParameter(str2, "adNetworkName");
        this.delegate.onAdImpression(str, str2);
    }
}
