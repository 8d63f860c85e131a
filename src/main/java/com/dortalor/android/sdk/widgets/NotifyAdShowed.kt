package com.dortalor.android.sdk.widgets

/**
 * Notify ad showed to [adCallback].
 * @receiver The widget view.
 */
internal fun IKWidgetAdViewCore.notifyAdShowed() {
    // Only adCallback is told; callback gets no showed notice here.
    adCallback?.onAdShowed()
}
