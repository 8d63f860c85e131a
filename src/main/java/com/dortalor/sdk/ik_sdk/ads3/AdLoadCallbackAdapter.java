package com.dortalor.sdk.ik_sdk.ads3;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.shaded.deferred.AdRequest2;
import com.shaded.deferred.LoadCompletable;
import com.ralrono.jr.f;

/**
 * Adapts load events into completing the request with true or false.
 */
public final class AdLoadCallbackAdapter implements AdLoadCallback {
    public final AdRequest2 callback;

    public AdLoadCallbackAdapter(AdRequest2 callback) {
        // Must be a LoadCompletable; otherwise either callback throws ClassCastException.
        this.callback = callback;
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoadFail(IKAdError error) {
        // A load failure completes the request with false.
        f.e(error, "error");
        ((LoadCompletable) this.callback).complete(Boolean.FALSE);
    }

    @Override // com.dortalor.sdk.ik_sdk.listener.AdLoadListener2
    public final void onAdLoaded() {
        ((LoadCompletable) this.callback).complete(Boolean.TRUE);
    }
}
