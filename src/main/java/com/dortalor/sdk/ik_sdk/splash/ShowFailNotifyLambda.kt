/*
 * Forwards a show failure error to the listener and skips it when the listener is null.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdShowCallback

internal suspend fun showFailNotifyLambda(listener: AdShowCallback?, error: IKAdError) {
    listener?.onAdsShowFail(error)
}
