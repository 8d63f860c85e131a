/*
 * Passes a click to the controller's listener when one is set.
 */
package com.dortalor.sdk.ik_sdk.widget

internal class AdClickNotifier(
    private val adManager: AdController
) {
    fun notifyClick() {
        adManager.adListener?.onAdClick()
    }
}
