/*
 * Adapts a MapRequestCallback to the DataRequestCallback interface: success data passes through
 * unchanged, while on failure the IKError is dropped because the target's onFail takes no
 * argument.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.DataRequestCallback;
import com.app.callbacks2.MapRequestCallback;
import com.dortalor.android.sdk.data.dto.pub.IKError;

import java.util.HashMap;

public final class DataCallbackAdapter implements DataRequestCallback {
    /**
     * Must be non-null: neither method checks it, so a null listener throws NullPointerException
     * on the first callback.
     */
    public final MapRequestCallback listener;

    public DataCallbackAdapter(MapRequestCallback mapRequestCallback) {
        this.listener = mapRequestCallback;
    }

    @Override // com.app.callbacks2.DataRequestCallback
    public void onFail(IKError error) {
        this.listener.onFail();
    }

    @Override // com.app.callbacks2.DataRequestCallback
    public void onSuccess(HashMap data) {
        this.listener.onSuccess(data);
    }
}
