/*
 * Maps a fixed integer index to one zero-argument static call and returns its result, so one class
 * takes the role of 30 Function0 callbacks. Indexes 12 to 28 and the default fetch dependencies
 * from ServiceLocator, and indexes 0 to 11 return values from preload and callback classes.
 * Nothing runs until invoke is called, so construction never touches ServiceLocator.
 */
package com.app.lambdas2;

import com.dortalor.sdk.ik_sdk.loader2.NativeAdRelayCallback;
import com.dortalor.sdk.ik_sdk.loader2.DisplayViewAdCallback;
import com.dortalor.sdk.ik_sdk.loader2.LoadAndShowBackupCallback;
import com.dortalor.sdk.ik_sdk.loader2.NativeFullScreenPreloader;
import com.dortalor.sdk.ik_sdk.loader2.NullableAdCallbackWrapper;
import com.dortalor.sdk.ik_sdk.loader2.PreloadAdTask;
import com.dortalor.sdk.ik_sdk.loader2.PreloadAdTask2;
import com.dortalor.sdk.ik_sdk.loader2.PreloadBackupCallback;
import com.dortalor.sdk.ik_sdk.loader2.ServiceLocator;
import com.dortalor.sdk.ik_sdk.loader2.SingleBackupLoadCallback;

import kotlin.jvm.functions.Function0;

public final class SdkGetterLambda implements Function0 {
    /**
     * Fixed at construction; every invoke on an instance reaches the same target.
     */
    public final int index;

    public SdkGetterLambda(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Each case from 1 to 28 returns at once, so the descending order of labels has no effect
        // on the result.
        switch (this.index) {
            // Any index outside 0 to 28, such as 29, returns the event logger from ServiceLocator.
            default: {
                return ServiceLocator.provideEventLogger();
            }
            case 28: {
                return ServiceLocator.provideNetworkMonitor();
            }
            case 27: {
                return ServiceLocator.provideRemoteConfig();
            }
            case 26: {
                return ServiceLocator.provideAdRepository();
            }
            case 25: {
                return ServiceLocator.provideAdScheduler();
            }
            case 24: {
                return ServiceLocator.provideAdCache();
            }
            case 23: {
                return ServiceLocator.provideAdTracker();
            }
            case 22: {
                return ServiceLocator.provideOpenAdShower();
            }
            case 21: {
                return ServiceLocator.provideNativeShower();
            }
            case 20: {
                return ServiceLocator.provideRewardedShower();
            }
            case 19: {
                return ServiceLocator.provideInterstitialShower();
            }
            case 18: {
                return ServiceLocator.provideBannerShower();
            }
            case 17: {
                return ServiceLocator.provideOpenAdLoader();
            }
            case 16: {
                return ServiceLocator.provideNativeLoader();
            }
            case 15: {
                return ServiceLocator.provideRewardedLoader();
            }
            case 14: {
                return ServiceLocator.provideInterstitialLoader();
            }
            // Indexes 13 to 22 pair up by ad format: 13 to 17 fetch the banner, interstitial,
            // rewarded, native and open ad loaders, and 18 to 22 fetch the matching showers in the
            // same order.
            case 13: {
                return ServiceLocator.provideBannerLoader();
            }
            // Index 12 is the lowest ServiceLocator lookup; every case below it reads from a
            // preload or callback class instead.
            case 12: {
                return ServiceLocator.provideAdConfig();
            }
            case 11: {
                return LoadAndShowBackupCallback.loadedMessage();
            }
            case 10: {
                return NativeFullScreenPreloader.noDataMessage();
            }
            case 9: {
                return NativeFullScreenPreloader.contextInvalidMessage();
            }
            case 8: {
                return NativeFullScreenPreloader.userPremiumMessage();
            }
            case 7: {
                return DisplayViewAdCallback.readyMessage();
            }
            case 6: {
                return PreloadAdTask2.getPreloadFailLogTag();
            }
            case 5: {
                return PreloadBackupCallback.loadedMessage();
            }
            case 4: {
                return NullableAdCallbackWrapper.readyMessage();
            }
            case 3: {
                return SingleBackupLoadCallback.loadedMessage();
            }
            case 2: {
                return NativeAdRelayCallback.adReadyMessage();
            }
            case 1: {
                return PreloadAdTask.noDataMessage();
            }
            // Index 0 has an empty body, so it leaves the switch and reaches the final return,
            // yielding PreloadAdTask's invalid-context message; PreloadAdTask also serves index 1.
            case 0: 
        }
        return PreloadAdTask.contextInvalidMessage();
    }
}
