/*
 * Callback reporting whether billing setup finished or failed with an error.
 */
package com.app.callbacks2;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

public interface BillingInitCallback {
    void onInitError(IKBillingError error);

    void onInitialized();
}
