package com.dortalor.sdk.ik_sdk.widget

/**
 * Notifies the interaction callback that the ad has been successfully shown.
 *
 * @param controller The [AdController] holding the interaction callback.
 */
internal class ShowedNotifier(
    private val controller: AdController
) {

    /**
     * Invokes onAdShowed on the interaction callback.
     */
    fun notifyShowed() {
        // Skipped silently when the controller has no interaction callback set.
        controller.interactionCallback?.onAdShowed()
    }
}
