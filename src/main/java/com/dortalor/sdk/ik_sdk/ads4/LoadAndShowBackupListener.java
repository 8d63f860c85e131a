/*
 * Reacts to the load of a backup ad. On failure it reports a show failure to the delegate, using
 * the stored scriptName and "unknown" as the network name. On success it calls loadAndShow on the
 * shared AdConfigRepository instance with backupLoader, placement and the same delegate. Both
 * paths log under the BannerController tag first.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;

public final class LoadAndShowBackupListener implements AdLoadCallback {

    public final AdEventListener4 delegate;
    public final String scriptName;
    /**
     * Passed to loadAndShow only after a successful load.
     */
    public final ScreenMetrics backupLoader;
    public final String placement;

    public LoadAndShowBackupListener(AdEventListener4 delegate, String scriptName, ScreenMetrics backupLoader,
                                     String placement) {
        this.delegate = delegate;
        this.scriptName = scriptName;
        this.backupLoader = backupLoader;
        this.placement = placement;
    }

    /**
     * The callback supplies no network name, so the literal "unknown" fills that argument of
     * onAdShowFail.
     */
    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("BannerController", () -> adLoadFailLogMessage(error));
        this.delegate.onAdShowFail(error, this.scriptName, "unknown");
    }

    public static String adLoadFailLogMessage(IKAdError error) {
        return "loadAndShowBackupAd_ onAdLoadFail_ " + error;
    }

    /**
     * The delegate receives no event here directly; it is only handed on to loadAndShow.
     */
    @Override
    public void onAdLoaded() {
        Logger.logDebug("BannerController", LoadAndShowBackupListener::adLoadedLogMessage);
        AdConfigRepository.instance.loadAndShow(this.backupLoader, this.placement, this.delegate);
    }

    public static String adLoadedLogMessage() {
        return "loadAndShowBackupAd_ onAdLoaded";
    }
}
