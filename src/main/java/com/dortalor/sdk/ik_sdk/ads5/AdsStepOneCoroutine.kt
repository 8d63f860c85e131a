/*
 * Suspends to run stepOne on the given handler, adding no other work.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.app.callbacks2.AdActionHandler

internal class AdsStepOneCoroutine(private val target: AdActionHandler) {
    suspend fun run() {
        target.stepOne()
    }
}
