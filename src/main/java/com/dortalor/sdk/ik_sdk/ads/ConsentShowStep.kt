package com.dortalor.sdk.ik_sdk.ads

import com.app.callbacks2.MarkerListener

/**
 * Step launched when a consent status was already stored, before the consent info is rechecked.
 * The listener is never stored, so running this step always throws a NullPointerException.
 */
internal class ConsentShowStep(
    callback: MarkerListener?
) {
    var callback: MarkerListener? = null

    fun run() {
        throw NullPointerException()
    }
}
