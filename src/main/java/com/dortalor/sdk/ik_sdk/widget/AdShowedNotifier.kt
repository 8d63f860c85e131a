/*
 * Tells the controller's listener, when one is set, that an ad showed.
 */
package com.dortalor.sdk.ik_sdk.widget

internal class AdShowedNotifier(
    private val adManager: AdController
) {
    fun notifyShowed() {
        adManager.adListener?.onAdShowed()
    }
}
