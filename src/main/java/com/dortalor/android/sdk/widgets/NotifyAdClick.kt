package com.dortalor.android.sdk.widgets

/**
 * Notify ad click to [adCallback] and [callback].
 * @receiver The widget view.
 */
internal fun IKWidgetAdViewCore.notifyAdClick() {
    // adCallback is notified before callback; either is skipped when null.
    adCallback?.onAdClick()
    callback?.onAdClick()
}
