/*
 * Finishes a load-then-show sequence for a backup ad. A successful load shows backupAd through
 * ServiceLocator.showLoadedAd with the ad unit id and delegate. A failed load is reported to
 * delegate as a show failure.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.ralrono.effects.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class LoadAndShowBackupCallback implements AdLoadCallback {

    /**
     * May be null. Only the failure path checks it; the success path passes it on unchanged.
     */
    public final AdEventListener4 delegate;
    public final String scriptName;
    public final LoadedAd backupAd;
    public final String adUnitId;

    public LoadAndShowBackupCallback(AdEventListener4 adEventListener4, String str, LoadedAd loadedAd, String str2) {
        this.delegate = adEventListener4;
        this.scriptName = str;
        this.backupAd = loadedAd;
        this.adUnitId = str2;
    }

    @Override
    public final void onAdLoaded() {
        Logger.logDebug("IKNativeController_", LoadAndShowBackupCallback::loadedMessage);
        // The ad shown is the one given at construction, since this callback receives no ad data.
        ServiceLocator.INSTANCE.showLoadedAd(this.backupAd, this.adUnitId, this.delegate);
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("IKNativeController_", () -> loadFailMessage(error));
        AdEventListener4 listener = this.delegate;
        if (listener != null) {
            // The load error becomes a show failure tagged with scriptName and the literal network
            // name "unknown".
            listener.onAdShowFail(error, this.scriptName, "unknown");
        }
    }

    public static final String loadedMessage() {
        return "loadAndShowBackupAd_ onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError error) {
        return HashCombiner.concat("loadAndShowBackupAd_ onAdLoadFail_ ", error);
    }
}
