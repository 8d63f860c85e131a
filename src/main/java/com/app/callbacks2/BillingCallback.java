/*
 * Billing callback: an error, or success carrying an untyped result object.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

public interface BillingCallback {
    void onError(IKBillingError error);
    void onSuccess(Object result);
}
