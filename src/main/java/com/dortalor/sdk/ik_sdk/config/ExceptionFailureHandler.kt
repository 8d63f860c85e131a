/*
 * Wraps a caught exception in an IKError and passes it to the callback's onFail when handle()
 * runs.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.data.dto.pub.IKError
import com.app.callbacks2.DataRequestCallback

internal class ExceptionFailureHandler(
    private val failureCallback: DataRequestCallback,
    private val exception: Exception
) {
    fun handle() {
        failureCallback.onFail(IKError(exception))
    }
}
