/*
 * Builds an f4 from a loaded ad and its priority, with the fixed label native.
 */
package com.dortalor.pdf.reader.deferred;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto;
import com.dortalor.sdk.ik_sdk.widget.f4;

public final class NativeLoadedAd extends f4 {
    public NativeLoadedAd(IKSdkBaseLoadedAd ad, SDKAdPriorityDto priority) {
        super(ad, priority, "native");
    }
}
