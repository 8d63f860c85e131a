/*
 * Maps a fixed integer index to one zero-argument static call and returns its result, so one class
 * provides 30 Function0 callbacks. Indexes 0 to 4 fetch dependencies from ServiceLocator, 5 to 11
 * read from backup loader and show callback classes, 12 to 28 return values from
 * NativeFullScreenController, and anything else falls to showBackupAdTag. The index never changes
 * after construction, so an instance always calls the same target.
 */
package com.app.lambdas2;

import com.dortalor.sdk.ik_sdk.loader2.BackupAdLoader;
import com.dortalor.sdk.ik_sdk.loader2.FullScreenBackupShowCallback;
import com.dortalor.sdk.ik_sdk.loader2.FullScreenShowCallback;
import com.dortalor.sdk.ik_sdk.loader2.NativeAdLoadListener;
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenController;
import com.dortalor.sdk.ik_sdk.loader2.ServiceLocator;

import kotlin.jvm.functions.Function0;

public final class RemoteGetterLambda implements Function0 {
    /**
     * Fixed at construction; read on every invoke to choose the target.
     */
    public final int index;

    public RemoteGetterLambda(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Labels are listed from 28 down, but each case from 1 to 28 returns immediately, so none
        // falls through into another.
        switch (this.index) {
            // Reached by any index outside 0 to 28, for example 29 or -1.
            default: {
                return NativeFullScreenController.showBackupAdTag();
            }
            case 28: {
                return NativeFullScreenController.showAdNormalTag();
            }
            case 27: {
                return NativeFullScreenController.loadAndShowBackupAdNoBackupTag();
            }
            case 26: {
                return NativeFullScreenController.showAdNormalFallbackTag();
            }
            case 25: {
                return NativeFullScreenController.showAdNetworkTag();
            }
            case 24: {
                return NativeFullScreenController.loadAndShowAdScreenFailTag();
            }
            case 23: {
                return NativeFullScreenController.showAdsCollapseFailTag();
            }
            case 22: {
                return NativeFullScreenController.loadAndShowBackupAdDisableTag();
            }
            case 21: {
                return NativeFullScreenController.loadAndShowAdTag();
            }
            case 20: {
                return NativeFullScreenController.loadAdForNetworkFailTag();
            }
            case 19: {
                return NativeFullScreenController.loadAndShowAdNetworkTag();
            }
            case 18: {
                return NativeFullScreenController.showAvailableBackupAdTag();
            }
            case 17: {
                // Indexes 14 to 17 are the only ones that call factory methods, with one
                // controller kind per index.
                return NativeFullScreenController.createPagController();
            }
            case 16: {
                return NativeFullScreenController.createAdManagerController();
            }
            case 15: {
                return NativeFullScreenController.createAdMobController();
            }
            case 14: {
                return NativeFullScreenController.createMaxController();
            }
            case 13: {
                return NativeFullScreenController.showAdNormalLoadAndShowTag();
            }
            case 12: {
                return NativeFullScreenController.loadAndShowBackupAdTag();
            }
            case 11: {
                return NativeAdLoadListener.loadedLogMessage();
            }
            case 10: {
                return FullScreenBackupShowCallback.readyMessage();
            }
            case 9: {
                return FullScreenShowCallback.adReadyMessage();
            }
            case 8: {
                return BackupAdLoader.showFailMessage();
            }
            case 7: {
                return BackupAdLoader.loadTimeoutMessage();
            }
            case 6: {
                return BackupAdLoader.networkInvalidMessage();
            }
            case 5: {
                return BackupAdLoader.otherAdInvalidMessage();
            }
            case 4: {
                // Indexes 0 to 4 all go through ServiceLocator, and nothing is looked up until
                // invoke runs; building the lambda fetches nothing.
                return ServiceLocator.provideDispatcher();
            }
            case 3: {
                return ServiceLocator.provideConsentManager();
            }
            case 2: {
                return ServiceLocator.provideBackupManager();
            }
            case 1: {
                return ServiceLocator.providePreloadManager();
            }
            // Index 0 has an empty body and leaves the switch, so it reaches the final return and
            // yields the user state from ServiceLocator.
            case 0: 
        }
        return ServiceLocator.provideUserState();
    }
}
