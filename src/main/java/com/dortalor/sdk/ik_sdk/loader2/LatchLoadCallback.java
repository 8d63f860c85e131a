/*
 * Turns a load callback into a result a blocking caller can wait for. The outcome is written to
 * the shared flag, then the latch is counted down.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LatchLoadCallback implements AdLoadCallback {

    public final AtomicBoolean loadedFlag;
    public final CountDownLatch latch;

    public LatchLoadCallback(AtomicBoolean loadedFlag, CountDownLatch latch) {
        this.loadedFlag = loadedFlag;
        this.latch = latch;
    }

    @Override
    public final void onAdLoaded() {
        // The flag is set before countDown, so a thread returning from await sees the value
        // written here.
        this.loadedFlag.set(true);
        this.latch.countDown();
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.loadedFlag.set(false);
        this.latch.countDown();
    }
}
