package com.dortalor.sdk.ik_sdk.widget

internal class AdClickNotifier(private val state: AdController) {
    /**
     * Forwards the click to the listener, or does nothing when it is null.
     */
    fun notifyClick() {
        state.listener?.onAdClick()
    }
}
