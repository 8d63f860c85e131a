/*
 * Forwards load results to an inner AdLoadCallback. After each result, it asks the AdRepository
 * for a deferred "loadBackupAd" log entry. A failure whose code equals READY_CURRENT_AD reaches
 * the inner callback as a success. Any other error is forwarded as a failure.
 */
package com.dortalor.sdk.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.app.callbacks2.AdLoadCallback;
import com.ralrono.effects.HashCombiner;
import com.app.lambdas.AdFactory2;
import com.tallator.callbacks2.AdErrorInvoker;
import kotlin.jvm.internal.Intrinsics;

public final class BackupLoadAdListener implements AdLoadCallback {

    public final AdLoadCallback listener;
    public final AdRepository backupLoader;

    public BackupLoadAdListener(AdLoadCallback adLoadListener, AdRepository adRepository) {
        this.listener = adLoadListener;
        this.backupLoader = adRepository;
    }

    // Message builders for the deferred "loadBackupAd" log entries.
    public static final String loadFailReadyMessage() {
        return "onAdLoadFail READY_CURRENT_AD loaded";
    }

    /**
     * The error is joined to the prefix through HashCombiner.concat, so the message includes
     * whatever text form that helper gives the error.
     */
    public static final String loadFailMessage(IKAdError error) {
        return HashCombiner.concat("onAdLoadFail ", error);
    }

    public static final String loadedMessage() {
        return "onAdLoaded";
    }

    @Override
    public void onAdLoaded() {
        this.listener.onAdLoaded();
        // The inner callback is notified first. The log entry is requested only after that call
        // returns.
        backupLoader.logDeferred("loadBackupAd", new AdFactory2(13));
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Codes are compared, not error objects, so any error carrying the READY_CURRENT_AD code
        // takes this success path.
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            this.listener.onAdLoaded();
            backupLoader.logDeferred("loadBackupAd", new AdFactory2(14));
            return;
        }
        this.listener.onAdLoadFail(error);
        // The error is handed to the deferred log builder so that the failure entry can carry it.
        backupLoader.logDeferred("loadBackupAd", new AdErrorInvoker(error, 19));
    }
}
