/*
 * Passes the stored show error to a nullable show callback, and does nothing when the callback is
 * null.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdShowFailNotifier(
    private val listener: AdShowCallback?,
    private val error: IKAdError,
) {
    fun run() {
        listener?.onAdsShowFail(error)
    }
}
