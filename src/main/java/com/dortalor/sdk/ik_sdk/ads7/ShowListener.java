/*
 * Forwards load outcomes from generic ad events to an AdEventListener4 for one screen. Only the
 * loaded and load-failed events reach the listener, each labelled with the stored AdMobNetwork's
 * adNetworkName instead of the adNetwork argument. Opening, loading, clicks and errors only have
 * their arguments null-checked.
 */
package com.dortalor.sdk.ik_sdk.ads7;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class ShowListener implements AdEventListener {

    public final AdEventListener4 listener;

    public final String screen;

    /**
     * Supplies the network name reported on both forwarded events.
     */
    public final AdMobNetwork request;

    public ShowListener(
            AdEventListener4 listener,
            String screen,
            AdMobNetwork request
    ) {
        this.listener = listener;
        this.screen = screen;
        this.request = request;
    }

    @Override
    public final void onAdLoading(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
    }

    @Override
    public final void onAdOpened(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
    }

    @Override
    public final void onAdLoaded(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");

        // The incoming adNetwork value is checked for null but not forwarded.
        this.listener.onLoadSucceeded(screen, request.adNetworkName);
    }

    @Override
    public final void onAdLoadFailed(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");

        // Any error detail is dropped; onAdError, the only event carrying an IKAdError, forwards
        // nothing.
        this.listener.onLoadFailed(screen, request.adNetworkName);
    }

    @Override
    public final void onAdError(String adNetwork, IKAdError error) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onAdClicked(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
    }
}
