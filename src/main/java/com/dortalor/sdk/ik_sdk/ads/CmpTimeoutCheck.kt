package com.dortalor.sdk.ik_sdk.ads

import com.app.ads2.AdLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class CmpTimeoutCheck(
    private val isFormShowed: Ref.BooleanRef,
    private val dataRequestCallback: Ref.ObjectRef<((Boolean) -> Unit)?>
) {
    suspend fun run() {
        // Gives the form 4000 ms (4 seconds) to show before reporting failure.
        delay(4000)
        AdLogger.logger.showLogSdk("requestCMPForm") { "cmp check timeout isFormShowed:${isFormShowed.element}" }
        // The form was not shown in time: report failure once and drop the callback.
        if (!isFormShowed.element) {
            // Skipped if the callback was already cleared elsewhere.
            dataRequestCallback.element?.invoke(false)
            dataRequestCallback.element = null
        }
    }
}
