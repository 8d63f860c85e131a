package com.dortalor.sdk.ik_sdk.ads

import com.app.callbacks2.MarkerListener

/**
 * Step launched after the consent form flow has run.
 * The listener is never stored, so running this step always throws a NullPointerException.
 */
internal class ConsentDefaultStep(
    callback: MarkerListener?
) {
    var callback: MarkerListener? = null

    fun run() {
        throw NullPointerException()
    }
}
