/*
 * Full-screen content callback for a rewarded interstitial ad. It logs each event through the
 * AdManagerAdapter and reports it to an AdEventListener2, along with the script name and the
 * loaded ad's priority and uuid. Showing and dismissal also update the controller's showing state.
 * A show failure calls setReadyState instead. Dismissal ends by detaching this callback and the
 * paid listener from the loaded ad.
 */
package com.dortalor.sdk.ik_sdk.adloader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.dortalor.android.sdk.data.dto.AdScriptName;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {

    /**
     * Supplies the priority and uuid attached to every event. Its loaded ad must be a
     * RewardedInterstitialAd, or the casts on dismissal fail.
     */
    public final IKSdkBaseLoadedAd adData;
    public final AdManagerAdapter controller;
    public final AdEventListener2 listener;
    public final String scriptName;

    public RewardedInterstitialCallback(
            AdManagerAdapter adManagerAdapter,
            AdEventListener2 adEventListener2,
            String str,
            IKSdkBaseLoadedAd iKSdkBaseLoadedAd
    ) {
        this.controller = adManagerAdapter;
        this.listener = adEventListener2;
        this.scriptName = str;
        this.adData = iKSdkBaseLoadedAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.controller.logMessage("showAdOnAdClicked");
        // Each event sends the network, the script name, a show value that AdScriptName derives
        // from the ad's priority, and the ad's uuid.
        this.listener.onClicked(
                this.controller.adNetwork,
                this.scriptName,
                AdScriptName.INSTANCE.getShowValue(this.adData.getAdPriority()),
                this.adData.getUuid()
        );
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is updated before the listener runs, so the listener already sees the
        // controller as no longer showing.
        this.controller.setShowing(false);
        this.controller.logMessage("showAdOnAdDismissedFullScreenContent");
        this.listener.onDismissed(
                this.controller.adNetwork,
                this.scriptName,
                AdScriptName.INSTANCE.getShowValue(this.adData.getAdPriority()),
                this.adData.getUuid()
        );

        // After dismissal the ad's full-screen callback and paid listener are set to null. The ad
        // then stops referring to this object and its listener. Each step re-reads the loaded ad
        // and skips it when it is null.
        RewardedInterstitialAd loadedAd = (RewardedInterstitialAd) this.adData.getLoadedAd();
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(null);
        }

        RewardedInterstitialAd loadedAd2 = (RewardedInterstitialAd) this.adData.getLoadedAd();
        if (loadedAd2 != null) {
            loadedAd2.setOnPaidEventListener(null);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike the other events, this one reports the controller's ad id rather than the
        // network. The SDK AdError is wrapped in an IKAdError.
        this.controller.setReadyState();
        this.listener.onFailed(
                this.controller.getAdId(),
                this.scriptName,
                AdScriptName.INSTANCE.getShowValue(this.adData.getAdPriority()),
                new IKAdError(adError)
        );
        this.controller.logMessage("showAd onAdFailedToShowFullScreenContent error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        this.controller.logMessage("showAdOnAdImpression");
        this.listener.onImpression(
                this.controller.adNetwork,
                this.scriptName,
                AdScriptName.INSTANCE.getShowValue(this.adData.getAdPriority()),
                this.adData.getUuid()
        );
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only onShowed also receives the raw priority next to the derived show value.
        this.controller.setShowing(true);
        this.controller.logMessage("showAdOnAdShowedFullScreenContent");
        this.listener.onShowed(
                this.controller.adNetwork,
                this.scriptName,
                AdScriptName.INSTANCE.getShowValue(this.adData.getAdPriority()),
                this.adData.getAdPriority(),
                this.adData.getUuid()
        );
    }


}
