/*
 * Suspends until AdsListener yields a flag, called with false, and stores it in a shared boolean
 * reference.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.listener.AdsListener
import kotlin.jvm.internal.Ref

internal class BoolFlagLoader(private val flag: Ref.BooleanRef) {
    suspend fun load() {
        flag.element = AdsListener.awaitFlag(false)
    }
}
