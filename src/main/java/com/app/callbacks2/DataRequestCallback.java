/*
 * Request callback: failure with an error, or success with an untyped map of data.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKError;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public interface DataRequestCallback {
    void onFail(IKError error);

    void onSuccess(HashMap data);
}
