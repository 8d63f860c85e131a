/*
 * Narrows the network-level load listener to the simpler com.app.callbacks2.AdLoadCallback,
 * dropping the network name and loaded ad and passing on only success or the error.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback;

/**
 * Forwards network load results to an {@link com.app.callbacks2.AdLoadCallback}.
 */
public final class AdLoadCallbackAdapter implements AdLoadCallback {

    public final com.app.callbacks2.AdLoadCallback listener;

    public AdLoadCallbackAdapter(com.app.callbacks2.AdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onNetworkLoaded(String adNetwork, IKSdkBaseLoadedAd ad) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        // The ad is neither checked nor passed on, so a null ad still counts as a load.
        listener.onAdLoaded();
    }

    @Override
    public void onNetworkLoadFail(String adNetwork, IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        listener.onAdLoadFail(error);
    }
}
