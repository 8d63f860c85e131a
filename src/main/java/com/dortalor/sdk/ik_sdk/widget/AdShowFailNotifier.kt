/*
 * Reports a show failure with the given error to the controller's listener, if one is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdShowFailNotifier(
    private val adManager: AdController,
    private val error: IKAdError
) {
    fun notifyFail() {
        adManager.adListener?.onAdShowFail(error)
    }
}
