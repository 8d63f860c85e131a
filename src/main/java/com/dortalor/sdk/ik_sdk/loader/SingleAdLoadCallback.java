/*
 * Adapts network-level results of a single-ad load onto an AdLoadCallbackAdapter, logging each
 * result to the tracker first. A READY_CURRENT_AD failure is passed on as a load with a null ad,
 * and other failures pass through unchanged. A real load starts a LoadedAdCheck coroutine for the
 * ad and then also reports a load with a null ad, so the adapter never receives the ad object.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener;
import com.dortalor.sdk.ik_sdk.startup.DelegatingSuspendLambda;
import com.shaded.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class SingleAdLoadCallback implements AdLoadListener {
    public final AdEventTracker loadTracker;
    public final AdLoadCallbackAdapter singleLoader;
    public final CoroutineScope scope;

    public SingleAdLoadCallback(AdEventTracker adEventTracker, AdLoadCallbackAdapter AdLoadCallbackAdapter, CoroutineScope coroutineScope) {
        this.loadTracker = adEventTracker;
        this.singleLoader = AdLoadCallbackAdapter;
        this.scope = coroutineScope;
    }

    @Override
    public void onNetworkLoadFail(String adNetwork, IKAdError error) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        Intrinsics.checkNotNullParameter(error, "error");
        // Every failure is logged as an error here, including READY_CURRENT_AD, which is then
        // recast as a success.
        this.loadTracker.logError("loadSingleAd onAdFailedToLoad " + error);
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            this.singleLoader.onNetworkLoaded(adNetwork, null);
        } else {
            this.singleLoader.onNetworkLoadFail(adNetwork, error);
        }
    }

    @Override
    public void onNetworkLoaded(String adNetwork, IKSdkBaseLoadedAd ikBaseAd) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        this.loadTracker.log("loadSingleAd onAdLoaded");
        LoadedAdCheck loadedAdCheck = new LoadedAdCheck(this.loadTracker, ikBaseAd, null);
        // The check runs on the default dispatcher rather than one chosen by the scope. The
        // returned job is neither kept nor awaited, so the adapter call below follows right after
        // launching.
        CoroutineLauncher.launch(this.scope, CoroutineLauncher.defaultDispatcher(), null, new DelegatingSuspendLambda(loadedAdCheck, null), 2);
        this.singleLoader.onNetworkLoaded(adNetwork, null);
    }

}
