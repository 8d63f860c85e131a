/*
 * Callback for an ad being clicked, shown, or failing to show with an error.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdInteractionCallback {
    void onAdClick();

    void onAdShowFail(IKAdError error);

    void onAdShowed();
}
