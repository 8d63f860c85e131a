/*
 * Turns a fixed integer into one of thirty static no-argument calls and hands back the call's
 * result through Kotlin's Function0. The calls go to the config repository, the banner load and
 * preload coroutines, an inline banner listener and the ad manager. The kind field is final, so
 * each instance keeps making the same call, and no result is kept, so the target method runs again
 * on every invoke.
 */
package com.app.lambdas;

import com.dortalor.sdk.ik_sdk.ads4.AdConfigRepository;
import com.dortalor.sdk.ik_sdk.ads4.AdManager;
import com.dortalor.sdk.ik_sdk.ads4.BannerLoadCoroutine;
import com.dortalor.sdk.ik_sdk.ads4.BannerPreloadCoroutine;
import com.dortalor.sdk.ik_sdk.ads4.InlineBannerShowListener;

import kotlin.jvm.functions.Function0;

public final class AdFactory1 implements Function0 {
    /**
     * Branch selector for invoke. 0 through 28 have their own cases, and any other value,
     * including negatives, goes to the default.
     */
    public final int kind;

    public AdFactory1(int z) {
        this.kind = z;
    }

    @Override
    public final Object invoke() {
        // Example: kind 13 reaches BannerLoadCoroutine.noScreenIdMessage, and kind 29 or 100 both
        // end at AdManager.loadTimeoutLog.
        switch (this.kind) {
            case 0: return AdConfigRepository.remoteConfigLog();
            case 1: return AdConfigRepository.defaultConfigLog();
            case 2: return AdConfigRepository.mergeConfigLog();
            case 3: return AdConfigRepository.updateConfigLog();
            case 4: return AdConfigRepository.invalidConfigLog();
            case 5: return AdConfigRepository.emptyConfigLog();
            case 6: return AdConfigRepository.configTimeoutLog();
            case 7: return AdConfigRepository.configRetryLog();
            case 8: return AdConfigRepository.syncStartLog();
            case 9: return AdConfigRepository.syncSuccessLog();
            case 10: return AdConfigRepository.syncFailLog();
            case 11: return AdConfigRepository.initStartLog();
            case 12: return AdConfigRepository.initDoneLog();
            case 13: return BannerLoadCoroutine.noScreenIdMessage();
            case 14: return BannerLoadCoroutine.disabledPreloadMessage();
            case 15: return BannerLoadCoroutine.noDataMessage();
            case 16: return BannerPreloadCoroutine.userPremiumMessage();
            case 17: return BannerPreloadCoroutine.contextNotValidMessage();
            case 18: return BannerPreloadCoroutine.noDataMessage();
            case 19: return InlineBannerShowListener.adReadyLogMessage();
            case 20: return AdManager.showStartLog();
            case 21: return AdManager.showSuccessLog();
            case 22: return AdManager.showFailLog();
            case 23: return AdManager.showTimeoutLog();
            case 24: return AdManager.showSkippedLog();
            case 25: return AdManager.showDismissLog();
            case 26: return AdManager.loadStartLog();
            case 27: return AdManager.loadSuccessLog();
            case 28: return AdManager.loadFailLog();
            default: return AdManager.loadTimeoutLog();
        }
    }
}
