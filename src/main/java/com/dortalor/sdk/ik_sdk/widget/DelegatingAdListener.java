/*
 * Passes the three ad callbacks on to a delegate that may be null; each callback does nothing when
 * it is null.
 */
package com.dortalor.sdk.ik_sdk.widget;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public final class DelegatingAdListener implements com.ralrono.pf.p {
    public final com.ralrono.pf.p delegate;

    @Override
    public final void onAdClick() {
        com.ralrono.pf.p adInteractionCallback = this.delegate;
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClick();
        }
    }

    @Override
    public final void onAdShowed() {
        com.ralrono.pf.p adInteractionCallback = this.delegate;
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdShowed();
        }
    }

    @Override
    public final void onAdShowFail(IKAdError error) {
        // The error is null-checked even when there is no delegate, so a null error throws either
        // way.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        com.ralrono.pf.p adInteractionCallback = this.delegate;
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdShowFail(error);
        }
    }

    public DelegatingAdListener(com.ralrono.pf.p delegate) {
        this.delegate = delegate;
    }
}
