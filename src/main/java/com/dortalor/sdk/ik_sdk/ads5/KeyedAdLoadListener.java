/*
 * Forwards one load result to the callback that ScreenAdManager.callbacks holds under this key,
 * then deletes that entry. A later outcome for the same key reaches nothing unless a new callback
 * has been stored in the meantime.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import com.ralrono.screenad.ScreenAdManager;

public final class KeyedAdLoadListener implements AdLoadCallback {

    public final ScreenAdManager registry;

    public final String key;

    public KeyedAdLoadListener(ScreenAdManager registry, String key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void onAdLoadFail(IKAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // If the key has no entry, the forward is skipped, but the removal below still runs.
        AdLoadCallback adLoadCallback = (AdLoadCallback) this.registry.callbacks.get(this.key);
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoadFail(error);
        }
        this.registry.callbacks.remove(this.key);
    }

    @Override
    public void onAdLoaded() {
        AdLoadCallback adLoadCallback = (AdLoadCallback) this.registry.callbacks.get(this.key);
        if (adLoadCallback != null) {
            adLoadCallback.onAdLoaded();
        }
        this.registry.callbacks.remove(this.key);
    }
}
