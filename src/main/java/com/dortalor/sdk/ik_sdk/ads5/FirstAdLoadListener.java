/*
 * Records one adapter's outcome while the first ads load. Each result is logged lazily under
 * "loadFirstAds" and counted in one of the two AtomicIntegers passed to the constructor. It then
 * resumes the suspended caller. The continuation resumes with Unit, so the counters are the only
 * record of which outcome arrived.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.app.callbacks2.AdLoadCallback;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;

public final class FirstAdLoadListener implements AdLoadCallback {

    public final AtomicInteger loadedCounter;

    public final CancellableContinuation continuation;

    public final IKAdapterDto adapter;

    public final AtomicInteger firstFailedCounter;

    public FirstAdLoadListener(AtomicInteger loadedCounter, CancellableContinuation continuation, IKAdapterDto adapter, AtomicInteger firstFailedCounter) {
        this.loadedCounter = loadedCounter;
        this.continuation = continuation;
        this.adapter = adapter;
        this.firstFailedCounter = firstFailedCounter;
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AdRepository.INSTANCE.logLazy("loadFirstAds", new LoadFirstAdFailLog(this.adapter, error));
        // Counting before resuming means the resumed coroutine already sees this failure in the
        // count.
        this.firstFailedCounter.incrementAndGet();
        // Resuming a continuation twice throws. This check lets a second callback, or one that
        // arrives after cancellation, still update the counter without touching the continuation.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onAdLoaded() {
        AdRepository.INSTANCE.logLazy("loadFirstAds", new LoadFirstAdInnerLog(this.adapter));
        this.loadedCounter.incrementAndGet();
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
