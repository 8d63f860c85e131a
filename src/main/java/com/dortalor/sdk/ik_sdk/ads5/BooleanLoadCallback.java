/*
 * Turns a load outcome into a Boolean handed to the held q object: FALSE after a failure and TRUE
 * after a load. The IKAdError itself is dropped.
 */
package com.dortalor.sdk.ik_sdk.ads5;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.app.callbacks2.AdLoadCallback;
import com.ralrono.cu.q;
import com.ralrono.cu.r;

public final class BooleanLoadCallback implements AdLoadCallback {
    public final q flag;

    public BooleanLoadCallback(q flag) {
        this.flag = flag;
    }

    @Override
    public final void onAdLoadFail(IKAdError error) {
        // The field is cast to r before Q is called, so a flag that is not an r throws
        // ClassCastException here.
        q adRequest2 = this.flag;
        Boolean valueOf = Boolean.FALSE;
        ((r) adRequest2).Q(valueOf);
    }

    @Override
    public final void onAdLoaded() {
        q adRequest2 = this.flag;
        Boolean valueOf = Boolean.TRUE;
        ((r) adRequest2).Q(valueOf);
    }
}
