package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;

/**
 * Only the closed and completed events are forwarded; started, failed, clicked and rewarded are
 * ignored.
 */
public final class PlacementAdListener implements AdEventListener {

    public final AdEventListener4 listener;
    public final String placement;
    public final BaseAdLoader2 backupAd;

    public PlacementAdListener(AdEventListener4 listener, String placement, BaseAdLoader2 backupAd) {
        this.listener = listener;
        this.placement = placement;
        this.backupAd = backupAd;
    }

    @Override // AdEventListener
    public void onAdStarted(String adNetwork) {
    }

    @Override // AdEventListener
    public void onAdFailed(String adNetwork, IKAdError error) {
    }

    @Override // AdEventListener
    public void onAdClicked(String adNetwork) {
    }

    @Override // AdEventListener
    public void onAdClosed(String adNetwork) {
        // A close is reported as onShowDismissed. listener and backupAd have no null check, so
        // both must be set.
        this.listener.onShowDismissed(this.placement, backupAd.label);
    }

    @Override // AdEventListener
    public void onAdRewarded(String adNetwork) {
    }

    @Override // AdEventListener
    public void onAdCompleted(String adNetwork) {
        // A completion is reported as onShowSucceeded, with the backup loader's label as network
        // name.
        this.listener.onShowSucceeded(this.placement, backupAd.label);
    }
}
