/*
 * Reports billing failure to the callback, if one is given.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.app.callbacks2.BillingResultCallback

suspend fun adUnitsLoader(callback: BillingResultCallback?) {
    callback?.onBillingFail()
}
