/*
 * Wraps an InterLoadListener. Each outcome goes to the wrapped listener first, is then logged
 * under "loadFirstAds", and finally sets AdRepository's loading flag to false. Because the flag is
 * cleared last, code inside the wrapped callback still sees loading as true. The static helpers
 * build plain texts for the two outcomes.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.dortalor.sdk.ik_sdk.loader.AdLoadState;
import com.dortalor.sdk.ik_sdk.splash.InterLoadListener;
import com.vendor.event.ErrorEvent;
import kotlin.jvm.internal.Intrinsics;
import com.app.deferred2.DeferredProvider;
import com.vendor.strings.ConcatUtil;

public final class LoggingAdLoadListener implements AdLoadCallback {

    public final InterLoadListener wrapped;

    public LoggingAdLoadListener(InterLoadListener wrapped) {
        this.wrapped = wrapped;
    }

    public static final String loadedMessage() {
        return "onAdLoaded";
    }

    public static final String loadFailMessage(IKAdError e) {
        // The error is appended after the "onAdLoadFail " prefix.
        return ConcatUtil.join("onAdLoadFail ", e);
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.wrapped.onAdLoadFail(error);
        AdLoadState repository = AdRepository.INSTANCE;
        AdRepository.logEvent("loadFirstAds", new ErrorEvent(error, 2));
        repository.setLoading(false);
    }

    @Override
    public void onAdLoaded() {
        this.wrapped.onAdLoaded();
        AdLoadState repository = AdRepository.INSTANCE;
        AdRepository.logEvent("loadFirstAds", new DeferredProvider(10));
        repository.setLoading(false);
    }
}
