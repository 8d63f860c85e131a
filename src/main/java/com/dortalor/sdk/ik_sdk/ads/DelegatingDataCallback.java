/*
 * Forwards both DataRequestCallback outcomes, with their arguments unchanged, to another
 * DataRequestCallback.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.DataRequestCallback;
import com.dortalor.android.sdk.data.dto.pub.IKError;

import java.util.HashMap;

public final class DelegatingDataCallback implements DataRequestCallback {
    /**
     * Must be non-null: calls are not guarded, so a null listener throws NullPointerException.
     */
    public final DataRequestCallback listener;

    public DelegatingDataCallback(DataRequestCallback dataRequestCallback) {
        this.listener = dataRequestCallback;
    }

    @Override // com.app.callbacks2.DataRequestCallback
    public void onFail(IKError error) {
        this.listener.onFail(error);
    }

    @Override // com.app.callbacks2.DataRequestCallback
    public void onSuccess(HashMap data) {
        this.listener.onSuccess(data);
    }
}
