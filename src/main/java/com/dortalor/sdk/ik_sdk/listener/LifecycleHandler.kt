package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKError

/**
 * Told whether a step of the SDK's start (remote config, data) succeeded.
 */
interface LifecycleHandler {
    fun onSuccess()
    fun onFail(error: IKError)
}
