/*
 * Turns one load result into shared state for a waiting thread. Each callback writes the outcome
 * to loaded and only then counts down latch, so a thread released from await reads the value that
 * was just written.
 */
package com.dortalor.sdk.ik_sdk.loader2;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Đơn giản adapt callback thành latch / boolean.
 */
public final class LatchAdListener implements AdLoadCallback {
    public final AtomicBoolean loaded;
    public final CountDownLatch latch;

    public LatchAdListener(AtomicBoolean loaded, CountDownLatch latch) {
        this.loaded = loaded;
        this.latch = latch;
    }

    @Override // AdLoadCallback
    public void onAdLoadFail(IKAdError error) {
        this.loaded.set(false);
        this.latch.countDown();
    }

    @Override // AdLoadCallback
    public void onAdLoaded() {
        this.loaded.set(true);
        this.latch.countDown();
    }
}
