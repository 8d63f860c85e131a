/*
 * A MapRequestCallback whose two methods do nothing, so passing it where a callback is required
 * means both outcomes are ignored.
 */
package com.dortalor.sdk.ik_sdk.ads;

import com.app.callbacks2.MapRequestCallback;

import java.util.HashMap;

public final class EmptyDataCallback implements MapRequestCallback {
    @Override // com.app.callbacks2.MapRequestCallback
    public void onFail() {
    }

    @Override // com.app.callbacks2.MapRequestCallback
    public void onSuccess(HashMap data) {
    }
}
