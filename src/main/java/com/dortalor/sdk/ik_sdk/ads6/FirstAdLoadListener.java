/*
 * Tracks one adapter's load during the first-ads pass. Each callback logs a step tagged
 * loadFirstAds with a message object holding the adapter, increments one of two counters owned by
 * the caller, and then resumes the supplied continuation if its w() check passes. The counters and
 * continuation are only read or updated here, never created, so the caller reads the loaded and
 * failed totals after it resumes.
 */
package com.dortalor.sdk.ik_sdk.ads6;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.app.callbacks2.AdLoadCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the outcome of one adapter load and resumes the waiting coroutine.
 */
public final class FirstAdLoadListener implements AdLoadCallback {

    public final AtomicInteger loadedCount;

    public final com.ralrono.cu.l continuation;

    public final IKAdapterDto adapter;

    public final AtomicInteger failedCount;

    public FirstAdLoadListener(AtomicInteger loadedCount, com.ralrono.cu.l continuation, IKAdapterDto adapter, AtomicInteger failedCount) {
        this.loadedCount = loadedCount;
        this.continuation = continuation;
        this.adapter = adapter;
        this.failedCount = failedCount;
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        AdLoadManager.logLoadStep("loadFirstAds", new FirstAdFailedLog(this.adapter, error));
        this.failedCount.incrementAndGet();
        // The counter is incremented before resuming, so code that runs after resumeWith already
        // sees this adapter counted; when w() returns false the count still changes but nothing
        // resumes.
        if (this.continuation.w()) {
            this.continuation.resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final void onAdLoaded() {
        AdLoadManager.logLoadStep("loadFirstAds", new FirstAdLoadedLog(this.adapter));
        this.loadedCount.incrementAndGet();
        if (this.continuation.w()) {
            this.continuation.resumeWith(kotlin.Unit.INSTANCE);
        }
    }
}
