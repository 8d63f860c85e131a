/*
 * Waits for AdLoadManager readiness and writes the result into a boolean reference that its caller
 * also holds.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.ads6.AdLoadManager
import kotlin.jvm.internal.Ref

internal class ConsentFlagLoader(private val flag: Ref.BooleanRef) {
    suspend fun load() {
        flag.element = AdLoadManager.awaitReady()
    }
}
