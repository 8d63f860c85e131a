/*
 * Holds a loaded ad object together with an arbitrary payload. Construction has a side effect:
 * when the ad object is an IKSdkBaseLoadedAd, it is flagged through setDisplayAdView(true).
 * adFormat must be non-null but is otherwise unused.
 */
package com.dortalor.sdk.ik_sdk.widget;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;

public abstract class AdWrapper {
    public final Object adObject;
    public final Object payload;

    public AdWrapper(Object adObject, Object payload, String adFormat) {
        Intrinsics.checkNotNullParameter(adFormat, "adFormat");
        this.adObject = adObject;
        // Any other ad type, or null, is stored without being flagged.
        IKSdkBaseLoadedAd loadedAd = adObject instanceof IKSdkBaseLoadedAd ? (IKSdkBaseLoadedAd) adObject : null;
        if (loadedAd != null) {
            loadedAd.setDisplayAdView(true);
        }
        this.payload = payload;
    }

    /**
     * This returns obj's payload whenever obj is any AdWrapper.
     * Any other argument gives null.
     */
    public final Object payloadOf(Object obj) {
        return obj instanceof AdWrapper ? ((AdWrapper) obj).payload : null;
    }

    public final Object getAdObject() {
        return this.adObject;
    }
}
