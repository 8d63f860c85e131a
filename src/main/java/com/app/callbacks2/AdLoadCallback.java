/*
 * Callback reporting whether an ad finished loading or failed with an error.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdLoadCallback {
    void onAdLoadFail(IKAdError error);

    void onAdLoaded();
}
