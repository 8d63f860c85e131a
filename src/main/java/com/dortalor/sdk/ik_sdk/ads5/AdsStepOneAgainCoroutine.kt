/*
 * Runs the handler's stepOne as a single suspending call, nothing more.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler

internal class AdsStepOneAgainCoroutine(private val target: AdActionHandler) {
    suspend fun run() {
        target.stepOne()
    }
}
