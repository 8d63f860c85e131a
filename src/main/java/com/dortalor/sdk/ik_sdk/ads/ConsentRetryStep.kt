package com.dortalor.sdk.ik_sdk.ads

import com.app.callbacks2.MarkerListener

/**
 * Step launched when there is no network connection for the consent request.
 * The listener is never stored, so running this step always throws a NullPointerException.
 */
internal class ConsentRetryStep(
    callback: MarkerListener?
) {
    var callback: MarkerListener? = null

    fun run() {
        throw NullPointerException()
    }
}
