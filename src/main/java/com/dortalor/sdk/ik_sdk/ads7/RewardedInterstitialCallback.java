/*
 * Relays the Google Mobile Ads full-screen lifecycle of a rewarded interstitial to an
 * AdEventListener2. Each event is logged through the loader and tagged with the screen and a
 * script name that AdScriptName.getShowValue derives from the ad's priority. Most events also
 * carry the loader's network name and the ad's uuid. The loader's showing flag goes true when
 * content is shown and false when it is dismissed. Dismissal also detaches this callback and the
 * paid-event listener from the underlying ad.
 */
package com.dortalor.sdk.ik_sdk.ads7;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {

    public final RewardedInterstitialLoader loader;

    public final AdEventListener2 listener;

    public final String screen;

    /**
     * getLoadedAd() is cast to RewardedInterstitialAd below, so it must hold that type or null.
     */
    public final IKSdkBaseLoadedAd ad;

    public RewardedInterstitialCallback(
            RewardedInterstitialLoader loader,
            AdEventListener2 listener,
            String screen,
            IKSdkBaseLoadedAd ad
    ) {
        this.loader = loader;
        this.listener = listener;
        this.screen = screen;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.loader.log("showAdOnAdClicked");
        this.listener.onClicked(
                this.loader.adNetworkName,
                screen,
                AdScriptName.INSTANCE.getShowValue(ad.getAdPriority()),
                ad.getUuid()
        );
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before the listener runs, so listener code already sees the loader
        // as not showing.
        this.loader.setShowing(false);
        this.loader.log("showAdOnAdDismissedFullScreenContent");
        this.listener.onDismissed(
                this.loader.adNetworkName,
                screen,
                AdScriptName.INSTANCE.getShowValue(ad.getAdPriority()),
                ad.getUuid()
        );

        // Detach the callbacks from the ad once it has been dismissed
        RewardedInterstitialAd loadedAd1 = (RewardedInterstitialAd) this.ad.getLoadedAd();
        // getLoadedAd() may return null, and casting null succeeds, so the null check alone guards
        // the call.
        if (loadedAd1 != null) {
            loadedAd1.setFullScreenContentCallback(null);
        }

        RewardedInterstitialAd loadedAd2 = (RewardedInterstitialAd) this.ad.getLoadedAd();
        if (loadedAd2 != null) {
            // The paid-event listener is cleared as well, so the dismissed ad stops reporting to
            // handlers set on it.
            loadedAd2.setOnPaidEventListener(null);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        // A show failure resets the loader's loading state through its static helper and leaves
        // the showing flag untouched.
        RewardedInterstitialLoader.resetLoading(this.loader);
        AdEventListener2 adEventListener2 = this.listener;
        RewardedInterstitialLoader rewardedInterstitialLoader = this.loader;
        // Unlike the other events, this one reports the loader's ad unit instead of its network
        // name and sends no uuid; the SDK AdError is wrapped in an IKAdError.
        adEventListener2.onFailed(RewardedInterstitialLoader.getAdUnit(rewardedInterstitialLoader), screen, AdScriptName.INSTANCE.getShowValue(ad.getAdPriority()), new IKAdError(adError));
        RewardedInterstitialLoader.logMessage(this.loader, "showAd onAdFailedToShowFullScreenContent error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        this.loader.log("showAdOnAdImpression");
        this.listener.onImpression(
                this.loader.adNetworkName,
                screen,
                AdScriptName.INSTANCE.getShowValue(ad.getAdPriority()),
                ad.getUuid()
        );
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.loader.setShowing(true);
        this.loader.log("showAdOnAdShowedFullScreenContent");
        // onShowed is the only event that also passes the raw priority next to the script name
        // derived from it.
        this.listener.onShowed(
                this.loader.adNetworkName,
                screen,
                AdScriptName.INSTANCE.getShowValue(ad.getAdPriority()),
                ad.getAdPriority(),
                ad.getUuid()
        );
    }
}
