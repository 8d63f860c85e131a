/*
 * Turns generic ad events into load results for an AdEventListener4, passing the stored screen
 * name through. Only the loaded and load-failed events are forwarded, and both report the network
 * name held by the stored AdMobAdapter2 rather than the adNetwork argument received; every other
 * event only checks its arguments.
 */
package com.dortalor.sdk.ik_sdk.ads7;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import kotlin.jvm.internal.Intrinsics;

public final class LoadListener implements AdEventListener {

    public final AdEventListener4 listener;

    public final String screen;

    /**
     * Its adNetworkName is the name reported to the listener, whatever network the event arrives
     * with.
     */
    public final AdMobAdapter2 request;

    public LoadListener(
            AdEventListener4 listener,
            String screen,
            AdMobAdapter2 request
    ) {
        this.listener = listener;
        this.screen = screen;
        this.request = request;
    }

    @Override
    public final void onAdLoading(String adNetwork) {
        // Apart from the null check, which throws on a null argument, loading is not reported.
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
    }

    @Override
    public final void onAdOpened(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
    }

    @Override
    public final void onAdLoaded(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");

        // The adNetwork argument is checked but unused; the request's name is what the listener
        // receives.
        this.listener.onLoadSucceeded(screen, request.adNetworkName);
    }

    @Override
    public final void onAdLoadFailed(String adNetwork) {
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");

        // A failure carries no error detail here, only the screen and the request's network name.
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
