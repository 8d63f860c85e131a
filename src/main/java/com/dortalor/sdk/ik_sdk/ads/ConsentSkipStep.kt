package com.dortalor.sdk.ik_sdk.ads

import com.app.callbacks2.MarkerListener

/**
 * Step launched when no consent request is needed.
 * The listener is never stored, so running this step always throws a NullPointerException.
 */
internal class ConsentSkipStep(
    callback: MarkerListener?
) {
    var callback: MarkerListener? = null

    fun run() {
        throw NullPointerException()
    }
}
