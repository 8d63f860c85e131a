/*
 * Listens to the show of the backup ad, passing each of the five events to an optional delegate
 * and clearing the job stored in CollapseJobHolder once the backup either shows or fails to load.
 * NativeCollapseShowCallback stores a job on those same two events, and this class is where a
 * stored job is reset to null. Show failure, show ready and load ready leave the job untouched.
 */
package com.dortalor.sdk.ik_sdk.collapse;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4;
import com.dortalor.sdk.ik_sdk.loader.CollapseJobHolder;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import com.ralrono.effects.HashCombiner;

/**
 * Show callback for the backup ad. Forwards every callback to the delegate,
 * if there is one, and clears the current job on show success and on load
 * failure.
 */
public final class BackupShowCallback implements AdEventListener4 {

    /**
     * May be null; every method checks it before calling, so a missing delegate turns this into a
     * listener that only logs and clears the job.
     */
    public final AdEventListener4 delegate;

    public BackupShowCallback(AdEventListener4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onShowFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        // The argument checks above run even with no delegate, so a null argument throws whether
        // or not anything is forwarded.
        if (delegate != null) {
            delegate.onShowFail(error, scriptName, adNetworkName);
        }
    }

    @Override
    public void onShowSuccess(IKSdkBaseLoadedAd adData, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adData, "adData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        Logger.logDebug("IKNativeCollapseNativeController", () -> "showAdNetworkBackup_ onAdReady");
        if (delegate != null) {
            delegate.onShowSuccess(adData, scriptName, adNetworkName);
        }
        // Cleared after the delegate returns, so the delegate still sees the job that was current;
        // if the delegate throws, the job is not cleared.
        CollapseJobHolder.setCurrentJob((kotlinx.coroutines.Job) null);
    }

    @Override
    public void onShowReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        if (delegate != null) {
            delegate.onShowReady(scriptName, adNetworkName);
        }
    }

    @Override
    public void onLoadFail(IKAdError error, String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        Logger.logDebug("IKNativeCollapseNativeController", () -> HashCombiner.combine("showAdNetworkBackup_ onAdShowFail_ ", error));
        if (delegate != null) {
            delegate.onLoadFail(error, scriptName, adNetworkName);
        }
        // Same order as on show success: the delegate hears the failure first, then the job is
        // reset to null, and no further ad is tried from here.
        CollapseJobHolder.setCurrentJob((kotlinx.coroutines.Job) null);
    }

    @Override
    public void onLoadReady(String scriptName, String adNetworkName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scriptName, "scriptName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkName, "adNetworkName");

        if (delegate != null) {
            delegate.onLoadReady(scriptName, adNetworkName);
        }
    }
}
