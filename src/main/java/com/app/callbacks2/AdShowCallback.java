/*
 * Callback for showing an ad: shown, dismissed, failed with an error, or timed out.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdShowCallback {
    void onAdsDismiss();

    void onAdsShowFail(IKAdError error);

    void onAdsShowTimeout();

    void onAdsShowed();
}
