/*
 * Turns a one-shot ad load result into a boolean in loadedFlag and counts loadLatch down, so that
 * a thread waiting on the latch can read the outcome afterwards. The flag is set before countDown.
 * CountDownLatch makes writes made before countDown visible to a thread returning from await, so
 * the waiter sees the stored value.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LatchAdListener implements AdLoadCallback {

    public final AtomicBoolean loadedFlag;
    public final CountDownLatch loadLatch;

    public LatchAdListener(AtomicBoolean loadedFlag, CountDownLatch loadLatch) {
        this.loadedFlag = loadedFlag;
        this.loadLatch = loadLatch;
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.loadedFlag.set(false);
        this.loadLatch.countDown();
    }

    @Override
    public void onAdLoaded() {
        this.loadedFlag.set(true);
        this.loadLatch.countDown();
    }
}
