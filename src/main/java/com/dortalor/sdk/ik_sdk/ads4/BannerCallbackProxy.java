/*
 * Has the same shape as BannerCallbackDelegate but wraps a DelegatingAdListener. Every event is
 * null-checked and then passed on. Readiness is reported to loadResult as TRUE and a show failure
 * as FALSE, each before the delegate is called. Load failures, clicks and closes reach the
 * delegate alone and produce no value for loadResult.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCallbackProxy implements AdEventListener4 {

    /**
     * Each use casts this field to com.ralrono.cu.r, so the object passed in must be an r or the
     * ready and show-fail paths throw ClassCastException.
     */
    public final com.ralrono.cu.q loadResult;
    public final DelegatingAdListener delegate;

    public BannerCallbackProxy(com.ralrono.cu.q loadResult, DelegatingAdListener delegatingAdListener) {
        this.loadResult = loadResult;
        this.delegate = delegatingAdListener;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // No Boolean is reported for a load failure, so code that relies only on loadResult gets
        // no value from this path.
        this.delegate.onAdLoadFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdReady(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.TRUE);
        // The delegate is called only after TRUE has been reported; if these steps were swapped, a
        // throwing delegate would prevent the report.
        this.delegate.onAdReady(adData, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClicked(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Clicks change no state here and are forwarded as they arrive; duplicates are passed on
        // each time.
        this.delegate.onAdClicked(scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdShowFail(IKAdError error, String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        ((com.ralrono.cu.r) this.loadResult).Q(Boolean.FALSE);
        // FALSE has already been reported, which keeps the same report-then-forward order as
        // onAdReady.
        this.delegate.onAdShowFail(error, scriptName, adNetworkName);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdEventListener4
    public final void onAdClosed(String scriptName, String adNetworkName) {
        Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");
        // Closing produces no report to loadResult, even though readiness was reported earlier.
        this.delegate.onAdClosed(scriptName, adNetworkName);
    }
}
