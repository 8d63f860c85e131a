/*
 * Maps a fixed integer index to one zero-argument static call and returns that call's result, so a
 * single class can serve as 30 different Function0 callbacks. The index is set once in the
 * constructor and read on every invoke, so each instance always returns from the same call.
 * Whether the value is fresh or shared is up to the called method.
 */
package com.app.lambdas2;

import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment;
import com.dortalor.sdk.ik_sdk.loader2.LoadAdCoroutine;
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenController;
import com.dortalor.sdk.ik_sdk.loader2.PreloadAdListener;
import com.dortalor.sdk.ik_sdk.ads6.AdLoadManager;
import com.dortalor.sdk.ik_sdk.ads6.FirstLoadListener;
import com.dortalor.sdk.ik_sdk.ads6.LoadFirstAdsBatch;
import com.dortalor.sdk.ik_sdk.ads6.LoadAdFlow;

import kotlin.jvm.functions.Function0;

public final class LanguageGetterLambda implements Function0 {
    /**
     * Selector chosen at construction; it never changes, so an instance stays bound to exactly one
     * target.
     */
    public final int index;

    public LanguageGetterLambda(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Labels run from 28 down to 0 with the default first, but only the matching label runs,
        // and each case from 1 to 28 returns at once, so none falls into the next.
        switch (this.index) {
            // Any index outside 0 to 28, such as 29 or -1, lands here and yields the log message
            // from FirstLoadListener.
            default: {
                return FirstLoadListener.loadedLogMessage();
            }
            case 28: {
                return LoadAdFlow.logLoadAdNoData();
            }
            case 27: {
                return LoadAdFlow.logLoadAdRunningSecond();
            }
            case 26: {
                return LoadAdFlow.logLoadAdRunning();
            }
            case 25: {
                return LoadAdFlow.logLoadAdStart();
            }
            case 24: {
                return LoadAdFlow.logUserConditionsLoadAd();
            }
            case 23: {
                return LoadAdFlow.logUserConditionsStart();
            }
            case 22: {
                return LoadAdFlow.logMetaFlowLoadAd();
            }
            case 21: {
                return LoadAdFlow.logMetaFlowStart();
            }
            case 20: {
                return LoadAdFlow.logHandleFxLoadAd();
            }
            case 19: {
                return LoadAdFlow.logHandleFxStart();
            }
            case 18: {
                return LoadFirstAdsBatch.loadFailLog();
            }
            case 17: {
                return LoadFirstAdsBatch.loadedLog();
            }
            case 16: {
                return AdLoadManager.logPreloadDone();
            }
            case 15: {
                return AdLoadManager.logPreloadStart();
            }
            case 14: {
                return AdLoadManager.logShowFail();
            }
            case 13: {
                return AdLoadManager.logShowSuccess();
            }
            case 12: {
                return AdLoadManager.logShowStart();
            }
            case 11: {
                return AdLoadManager.logLoadFail();
            }
            case 10: {
                return AdLoadManager.logLoadSuccess();
            }
            case 9: {
                return AdLoadManager.logLoadStart();
            }
            // Index 8 is the only case that calls into a fragment class rather than a loader or
            // controller class.
            case 8: {
                return BRLanguageFragment.emptyAdsDismissAction();
            }
            case 7: {
                return PreloadAdListener.preloadLoadedLog();
            }
            case 6: {
                return LoadAdCoroutine.noDataLoadError();
            }
            case 5: {
                return LoadAdCoroutine.userPremiumLoadError();
            }
            case 4: {
                return NativeFullScreenController.loadSingleBackupAdShowFailNoBackupTag();
            }
            case 3: {
                return NativeFullScreenController.loadSingleBackupAdTimeoutTag();
            }
            case 2: {
                return NativeFullScreenController.loadSingleBackupAdNetworkInvalidTag();
            }
            case 1: {
                return NativeFullScreenController.loadSingleBackupAdShowFailDisableTag();
            }
            // Index 0 has an empty body, so control leaves the switch and reaches the return
            // below; for example, new LanguageGetterLambda(0).invoke() returns the single backup
            // show-fail tag.
            case 0: 
        }
        return NativeFullScreenController.loadSingleBackupAdShowFailTag();
    }
}
