/*
 * Load callback that passes the loaded native ad on success, or an error on failure.
 */
package com.app.callbacks2;

import com.dortalor.pdf.reader.deferred.NativeLoadedAd;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdLoadWithResultCallback {
    void onAdLoadFail(IKAdError error);

    void onAdLoaded(NativeLoadedAd nativeLoadedAd);
}
