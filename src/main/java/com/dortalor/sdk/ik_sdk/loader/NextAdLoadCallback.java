/*
 * Handles the result of loading one ad unit in a "loadNext" step and reports it to a
 * ReadyBooleanAdListener, which completes with true or false. On success, it hands the loaded ad
 * to a CheckLoadedAdCoroutine launched on the given scope, logs the unit's priority, then signals
 * loaded. On failure, it logs the priority with the error, then passes the error on.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener;
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class NextAdLoadCallback implements AdLoadListener {

    public final ReadyBooleanAdListener parentListener;
    public final AdEventTracker loadTracker;
    public final IKAdUnitDto adUnit;
    public final CoroutineScope scope;

    public NextAdLoadCallback(ReadyBooleanAdListener readyBooleanAdListener, AdEventTracker adEventTracker, IKAdUnitDto iKAdUnitDto, CoroutineScope coroutineScope) {
        this.parentListener = readyBooleanAdListener;
        this.loadTracker = adEventTracker;
        this.adUnit = iKAdUnitDto;
        this.scope = coroutineScope;
    }

    @Override
    public void onNetworkLoadFail(String adNetwork, IKAdError error) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        Intrinsics.checkNotNullParameter(error, "error");
        AdEventTracker adEventTracker = this.loadTracker;
        // Logging failures are swallowed.
        try {
            adEventTracker.log("loadNext fail p=" + this.adUnit.getAdPriority() + "," + error);
        } catch (Throwable e) {
            // createFailure only wraps the exception in a Result that is discarded, so control
            // still reaches the parent notification below.
            ResultKt.createFailure(e);
        }
        // The parent receives every error, whatever its code. ReadyBooleanAdListener itself turns
        // READY_CURRENT_AD into true.
        this.parentListener.onAdLoadFail(error);
    }

    @Override
    public void onNetworkLoaded(String adNetwork, IKSdkBaseLoadedAd ikBaseAd) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        ConditionEvaluator.launch(this.scope, new CheckLoadedAdCoroutine(this.loadTracker, ikBaseAd));
        this.loadTracker.log("loadNext loaded p=" + this.adUnit.getAdPriority());
        this.parentListener.onAdLoaded();
    }
}
