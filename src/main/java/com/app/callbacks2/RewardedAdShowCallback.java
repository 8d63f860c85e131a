/*
 * Show callback for a rewarded ad, which adds a reward event to the shown, dismissed, failed and
 * timed-out events.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface RewardedAdShowCallback {
    void onAdsDismiss();

    void onAdsRewarded();

    void onAdsShowFail(IKAdError error);

    void onAdsShowTimeout();

    void onAdsShowed();
}
