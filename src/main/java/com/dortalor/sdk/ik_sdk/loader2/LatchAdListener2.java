/*
 * Lets a thread block until a load finishes: the waiter owns the latch and boolean passed in, and
 * each callback stores the outcome and then counts down.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores the load outcome and releases the waiting latch.
 */
public final class LatchAdListener2 implements AdLoadCallback {

    public final AtomicBoolean result;

    public final CountDownLatch latch;

    public LatchAdListener2(AtomicBoolean result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // The set comes before countDown, so a thread returning from await sees the stored
        // outcome; with a latch of count 1, a later callback only overwrites result.
        this.result.set(false);
        this.latch.countDown();
    }

    @Override
    public final void onAdLoaded() {
        this.result.set(true);
        this.latch.countDown();
    }
}
