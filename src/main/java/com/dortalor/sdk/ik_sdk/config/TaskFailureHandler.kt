/*
 * Reports a failed Play services task by wrapping its exception, which may be null, in an IKError
 * for onFail.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.app.callbacks2.DataRequestCallback

internal class TaskFailureHandler(
    private val failureCallback: DataRequestCallback,
    private val task: Task<*>
) {
    fun handle() {
        failureCallback.onFail(IKError(task.exception))
    }
}
