/*
 * Uses an integer fixed at construction to pick one of thirty static no-argument calls and returns
 * the result via Kotlin's Function0. The calls are spread over the ad manager, backup loaders and
 * listeners, load messages, the ad repository, the event tracker and the load flow. Since kind
 * never changes, an instance always repeats the same call, and no value is kept between invokes.
 */
package com.app.lambdas;

import com.dortalor.sdk.ik_sdk.ads4.AdManager;
import com.dortalor.sdk.ik_sdk.ads4.BackupAdLoader;
import com.dortalor.sdk.ik_sdk.ads4.LoadAndShowBackupListener;
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker;
import com.dortalor.sdk.ik_sdk.loader.AdLoadFlow;
import com.dortalor.sdk.ik_sdk.loader.AdLoadMessages;
import com.dortalor.sdk.ik_sdk.loader.AdRepository;
import com.dortalor.sdk.ik_sdk.loader.BackupLoadAdListener;

import kotlin.jvm.functions.Function0;

public final class AdFactory2 implements Function0 {
    /**
     * Read only by invoke. 0 to 28 map to their own cases, and every other value maps to the
     * default.
     */
    public final int kind;

    public AdFactory2(int z) {
        this.kind = z;
    }

    @Override
    public final Object invoke() {
        // Example: kind 15 returns AdLoadMessages.startMessage(), while 29 and any value outside 0
        // to 28 return AdLoadFlow.initMediationTag().
        switch (this.kind) {
            case 0: return AdManager.premiumUserLog();
            case 1: return AdManager.adDisabledLog();
            case 2: return AdManager.noNetworkLog();
            case 3: return AdManager.noActivityLog();
            case 4: return AdManager.alreadyShowingLog();
            case 5: return AdManager.notReadyLog();
            case 6: return AdManager.capReachedLog();
            case 7: return AdManager.intervalLog();
            case 8: return AdManager.fallbackLog();
            case 9: return LoadAndShowBackupListener.adLoadedLogMessage();
            case 10: return BackupAdLoader.networkInvalidLog();
            case 11: return BackupAdLoader.timeoutLog();
            case 12: return BackupAdLoader.showFailLog();
            case 13: return BackupLoadAdListener.loadedLogMessage();
            case 14: return BackupLoadAdListener.readyAdFailLogMessage();
            case 15: return AdLoadMessages.startMessage();
            case 16: return AdLoadMessages.successMessage();
            case 17: return AdLoadMessages.failMessage();
            case 18: return AdRepository.saveAdLog();
            case 19: return AdRepository.removeAdLog();
            case 20: return AdRepository.clearAdsLog();
            case 21: return AdRepository.findAdLog();
            case 22: return AdRepository.expiredAdLog();
            case 23: return AdRepository.noCachedAdLog();
            case 24: return AdRepository.cacheSizeLog();
            case 25: return AdEventTracker.trackLoadLog();
            case 26: return AdEventTracker.trackShowLog();
            case 27: return AdEventTracker.trackClickLog();
            case 28: return AdLoadFlow.noScreenIdMessage();
            default: return AdLoadFlow.initMediationTag();
        }
    }
}
