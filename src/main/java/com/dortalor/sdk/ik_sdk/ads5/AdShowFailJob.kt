/*
 * Passes the stored show-failure error to the optional AdShowCallback, if one is set.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdShowCallback

class AdShowFailJob(private val listener: AdShowCallback?, private val error: IKAdError) {
    fun invoke() {
        listener?.onAdsShowFail(error)
    }
}
