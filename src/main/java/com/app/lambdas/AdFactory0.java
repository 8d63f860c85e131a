/*
 * Maps an integer fixed at construction to one of thirty static no-argument calls on banner,
 * load-host, listener and config-repository classes, and returns that call's result through
 * Kotlin's Function0 interface. The kind field is final and set once, so an instance always makes
 * the same call. Nothing is stored between calls, so the target method runs again on every invoke.
 */
package com.app.lambdas;

import com.dortalor.sdk.ik_sdk.ads4.AdConfigRepository;
import com.dortalor.sdk.ik_sdk.ads4.AdLoadHost;
import com.dortalor.sdk.ik_sdk.ads4.BackupAdLoadListener;
import com.dortalor.sdk.ik_sdk.ads4.BannerPreloadFlow;
import com.dortalor.sdk.ik_sdk.ads4.BannerPreloadLambda;
import com.dortalor.sdk.ik_sdk.ads4.BannerShowListener;
import com.dortalor.sdk.ik_sdk.ads4.CollapseBannerFlow;
import com.dortalor.sdk.ik_sdk.ads4.ForwardingAdListener;
import com.dortalor.sdk.ik_sdk.ads4.PreloadAdListener;

import kotlin.jvm.functions.Function0;

public final class AdFactory0 implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other
     * value, negative or larger, falls to the default.
     */
    public final int kind;

    public AdFactory0(int z) {
        this.kind = z;
    }

    @Override
    public final Object invoke() {
        // Example: kind 9 calls AdLoadHost.requestStartLog, while kind 29, 30 or -1 all reach the
        // default and call AdConfigRepository.cacheClearLog.
        switch (this.kind) {
            case 0: return BannerPreloadLambda.logLoadMessage();
            case 1: return BannerPreloadLambda.logLoadFailMessage();
            case 2: return CollapseBannerFlow.userPremiumLogMessage();
            case 3: return CollapseBannerFlow.noAdListLogMessage();
            case 4: return CollapseBannerFlow.noAdResultLogMessage();
            case 5: return CollapseBannerFlow.noAdLogMessage();
            case 6: return BannerPreloadFlow.userPremiumLogMessage();
            case 7: return BannerPreloadFlow.contextInvalidLogMessage();
            case 8: return BannerPreloadFlow.noScreenIdLogMessage();
            case 9: return AdLoadHost.requestStartLog();
            case 10: return AdLoadHost.requestSuccessLog();
            case 11: return AdLoadHost.requestFailLog();
            case 12: return AdLoadHost.showStartLog();
            case 13: return AdLoadHost.showSuccessLog();
            case 14: return AdLoadHost.showFailLog();
            case 15: return AdLoadHost.dismissLog();
            case 16: return BannerShowListener.adReadyLogMessage();
            case 17: return BackupAdLoadListener.adLoadedLogMessage();
            case 18: return ForwardingAdListener.adReadyLogMessage();
            case 19: return PreloadAdListener.adLoadedLogMessage();
            case 20: return AdConfigRepository.fetchStartLog();
            case 21: return AdConfigRepository.fetchSuccessLog();
            case 22: return AdConfigRepository.fetchFailLog();
            case 23: return AdConfigRepository.parseStartLog();
            case 24: return AdConfigRepository.parseSuccessLog();
            case 25: return AdConfigRepository.parseFailLog();
            case 26: return AdConfigRepository.cacheHitLog();
            case 27: return AdConfigRepository.cacheMissLog();
            case 28: return AdConfigRepository.cacheSaveLog();
            // The default has no range check, so an out-of-range kind behaves exactly like 29
            // instead of failing.
            default: return AdConfigRepository.cacheClearLog();
        }
    }
}
