package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.loader2.ServiceLocator
import kotlin.jvm.internal.Ref

internal class BooleanFlagLoader(private val ref: Ref.BooleanRef) {

    /** Awaits the ServiceLocator state and stores it into the provided [ref]. */
    suspend fun load() {
        val value = ServiceLocator.awaitState(false)
        // Left unchanged if the await throws or the coroutine is cancelled.
        ref.element = value
    }
}
