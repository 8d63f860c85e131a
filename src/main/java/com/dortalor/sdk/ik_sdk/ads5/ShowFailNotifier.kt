/*
 * Forwards a show failure and its error to the callback, if present.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.app.callbacks2.AdShowCallback

fun onNotifyShowFail(callback: AdShowCallback?, error: IKAdError) {
    callback?.onAdsShowFail(error)
}
