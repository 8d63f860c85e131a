/*
 * Lets a thread block until an ad preload finishes. Each outcome writes the shared AtomicBoolean,
 * true on load and false on failure, and then counts down the shared CountDownLatch. A thread
 * waiting on the latch can then read the flag to learn the result.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.startup.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreloadLatchCallback implements AdLoadCallback {

    /**
     * The caller owns this flag and reads it after await returns.
     */
    public final AtomicBoolean loaded;
    public final CountDownLatch latch;

    public PreloadLatchCallback(AtomicBoolean atomicBoolean, CountDownLatch countDownLatch) {
        this.loaded = atomicBoolean;
        this.latch = countDownLatch;
    }

    public static final String onAdLoadedMessage() {
        return "preloadAd_ onAdLoaded";
    }

    public static final String onAdLoadFailMessage(IKAdError e) {
        return "preloadAd_ onAdLoadFail_ " + e;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Logger.logDebug("BannerController", () -> onAdLoadFailMessage(error));
        // The flag is set before countDown because CountDownLatch makes actions before countDown
        // visible to a thread returning from await; in the reverse order a waiter could read a
        // stale value.
        this.loaded.set(false);
        this.latch.countDown();
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoaded() {
        Logger.logDebug("BannerController", () -> onAdLoadedMessage());
        this.loaded.set(true);
        // If both callbacks fire, the later one overwrites the flag. With a latch count of 1, the
        // second countDown does nothing, so an already released waiter may have read the first
        // value.
        this.latch.countDown();
    }
}
