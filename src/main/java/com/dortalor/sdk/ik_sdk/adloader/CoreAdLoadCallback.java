/*
 * Handles the single result of loading a banner into an AdManagerAdView. A shared AtomicBoolean
 * lets only the first of onAdLoaded or onAdFailedToLoad act, though every call is still logged. On
 * success the view is detached from any old parent and wrapped with priority, network, format and
 * load time. It then gets a paid-event listener, the callback is notified and success is tracked.
 * On failure the callback gets a fixed error while the real error details go to failure tracking.
 */
package com.dortalor.sdk.ik_sdk.adloader;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

public final class CoreAdLoadCallback implements AdLoadCallback2 {

    public final IKAdUnitDto adUnit;
    public final String adUnitId;
    public final AdManagerAdView adView;
    public final CollapsibleBannerAd loader;
    /**
     * Supplied by the caller rather than created here. Once it is true, both result methods return
     * right after logging.
     */
    public final AtomicBoolean loaded;
    public final AdEventListener4 callback;
    public final String placement;
    public final String scriptName;
    /**
     * Load start time, passed unchanged to trackLoadSuccess or trackLoadFailure.
     */
    public final long startTime;

    public CoreAdLoadCallback(
            CollapsibleBannerAd loader,
            AtomicBoolean loaded,
            String adUnitId,
            AdManagerAdView adView,
            IKAdUnitDto adUnit,
            String placement,
            AdEventListener4 callback,
            String scriptName,
            long startTime
    ) {
        this.loader = loader;
        this.loaded = loaded;
        this.adUnitId = adUnitId;
        this.adView = adView;
        this.adUnit = adUnit;
        this.placement = placement;
        this.callback = callback;
        this.scriptName = scriptName;
        this.startTime = startTime;
    }

    @Override
    public final void onAdLoaded(Object result) {
        // Log the event
        loader.logEvent("loadCoreAd onAdLoaded");

        // Only the first load result is handled
        if (!loaded.compareAndSet(false, true)) return;

        // Remove the ad view from its existing parent container if it exists
        try {
            // An Android View may have only one parent. Detaching the ad view first lets whoever
            // receives it through onLoaded add it to a new container without an
            // IllegalStateException.
            ViewParent parent = adView.getParent();
            if (parent != null) {
                // Only a ViewGroup parent offers removeView. Any other kind of ViewParent is left
                // as it is.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) viewGroup.removeView(adView);
            }
        } catch (Throwable e) {
            // A failure while detaching is caught here, so wrapping, listener setup and
            // notification still happen.
            ResultKt.createFailure(e);
        }

        // Wrap the loaded ad view
        IKSdkBaseLoadedAd bannerWrapper = new IKSdkBaseLoadedAd<>(
                adUnitId,
                adView,
                adUnit.getAdPriority() != null ? adUnit.getAdPriority() : 0,
                0,
                0L,
                null
        );

        // Set additional properties for bannerWrapper
        bannerWrapper.setAdNetwork(loader.adNetwork);
        bannerWrapper.setAdFormat(loader.adFormat);
        // Wall-clock time at which the ad became available, kept apart from startTime.
        bannerWrapper.setLastTimeLoaded(System.currentTimeMillis());

        // Set up paid event listener for the ad view
        adView.setOnPaidEventListener(loader.createPaidEventListener(adView, placement));

        // Notify callback
        callback.onLoaded(bannerWrapper, scriptName, loader.adNetwork);

        // A null ad priority is reported as 0, the same default the wrapper got. For example, a
        // unit with no priority logs success with priority 0 and the wrapper's uuid.
        loader.trackLoadSuccess(
                startTime,
                adUnit.getAdPriority() != null ? adUnit.getAdPriority() : 0,
                adUnitId,
                scriptName,
                bannerWrapper.getUuid()
        );
    }

    @Override
    public final void onAdFailedToLoad(IKAdError error) {
        // Log the failure event
        loader.logEvent("loadCoreAd onAdFailedToLoad, " + error);

        // Only the first load result is handled
        if (!loaded.compareAndSet(false, true)) return;

        // Create an IKAdError instance for no ad from server
        IKAdError additionalError = new IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER);

            // Notify the callback about the failure
            callback.onFailed(
                    additionalError,
                    scriptName,
                    loader.getScreenName()
            );

        // The callback above always receives NO_AD_FROM_SERVER. The network's own message, and its
        // numeric code turned into a string, reach only this tracking call.
        loader.trackLoadFailure(
                startTime,
                adUnit.getAdPriority() != null ? adUnit.getAdPriority() : 0,
                adUnitId,
                scriptName,
                error.getMessage(),
                String.valueOf(error.getCode())
        );
    }
}
