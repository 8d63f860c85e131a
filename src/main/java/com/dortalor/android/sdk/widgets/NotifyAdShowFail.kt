package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Notify ad show failure to [adCallback].
 * @receiver The widget view.
 * @param error The error info (code, message).
 */
internal fun IKWidgetAdViewCore.notifyAdShowFail(error: IKAdError) {
    // Only adCallback is told; callback gets no failure notice here.
    adCallback?.onAdShowFail(error)
}
