/*
 * Forwards an ad click to interactionCallback; nothing happens when it is null.
 */
package com.dortalor.sdk.ik_sdk.widget

internal fun AdController.adClick() {
    interactionCallback?.onAdClick()
}
