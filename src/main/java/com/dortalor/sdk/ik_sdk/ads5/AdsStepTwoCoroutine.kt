/*
 * Runs the handler's stepTwo as a single suspending call, nothing more.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler

internal class AdsStepTwoCoroutine(private val target: AdActionHandler) {
    suspend fun run() {
        target.stepTwo()
    }
}
