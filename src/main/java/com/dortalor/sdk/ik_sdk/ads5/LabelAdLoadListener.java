/*
 * Tracks one adapter's load for a label. Each outcome is logged lazily under "loadAdLabel",
 * successes raise the shared AtomicInteger, and the suspended caller is resumed with Unit. There
 * is no failure counter, so an ordinary failure leaves only a log line.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.app.callbacks2.AdLoadCallback;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;

public final class LabelAdLoadListener implements AdLoadCallback {

    public final AtomicInteger loadedCounter;

    public final CancellableContinuation continuation;

    public final String label;

    public final IKAdapterDto adapter;

    public LabelAdLoadListener(AtomicInteger loadedCounter, CancellableContinuation continuation, String label, IKAdapterDto adapter) {
        this.loadedCounter = loadedCounter;
        this.continuation = continuation;
        this.label = label;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AdRepository.INSTANCE.logLazy("loadAdLabel", new LabelLoadFailLogMessage(this.label, this.adapter, error));
        // A failure with the READY_CURRENT_AD code counts as loaded. Take two adapters where one
        // loads and the other reports that code: the counter ends at 2. Any other failure code
        // leaves it at 1.
        if (error.getCode() == IKSdkErrorCode.READY_CURRENT_AD.getCode()) {
            this.loadedCounter.incrementAndGet();
        }
        // The isActive guard keeps a late or repeated callback from resuming a continuation that
        // has already been resumed or cancelled, which would throw.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onAdLoaded() {
        AdRepository.INSTANCE.logLazy("loadAdLabel", new AdLoadedLogMessage(this.label, this.adapter));
        this.loadedCounter.incrementAndGet();
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
