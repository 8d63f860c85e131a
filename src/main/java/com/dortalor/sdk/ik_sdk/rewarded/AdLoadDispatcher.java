/*
 * Routes a load outcome to whichever callback is registered under adKey in the manager's
 * pendingRequests, then drops that entry and logs the outcome under the "loadAd" tag. Both
 * handlers keep the same order: look up, forward if present, remove, log.
 */
package com.dortalor.sdk.ik_sdk.rewarded;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.ads.reward.RewardAdManager;

public final class AdLoadDispatcher implements com.app.callbacks2.AdLoadCallback {
    public final String adKey;
    public final RewardAdManager manager;

    public AdLoadDispatcher(RewardAdManager rewardAdManager, String adKey) {
        this.manager = rewardAdManager;
        this.adKey = adKey;
    }

    public static final String loadedMessage() {
        return "onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return "onAdLoadFail " + error;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoadFail(IKAdError error) {
        // A missing entry, for example one already removed by an earlier outcome for the same key,
        // is not an error; the outcome is then only removed and logged.
        AdLoadCallback adLoadCallback = (AdLoadCallback) this.manager.pendingRequests.get(adKey);
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoadFail(error);
        }
        this.manager.pendingRequests.remove(adKey);
        // The message goes in as a lambda, so text such as "onAdLoadFail " followed by the error's
        // string form is built only if logAndInvoke calls it.
        RewardAdManager.logAndInvoke(this.manager, "loadAd", () -> loadFailMessage(error));
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public void onAdLoaded() {
        AdLoadCallback adLoadCallback = (AdLoadCallback) this.manager.pendingRequests.get(adKey);
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoaded();
        }
        this.manager.pendingRequests.remove(adKey);
        RewardAdManager.logAndInvoke(this.manager, "loadAd", () -> loadedMessage());
    }
}
