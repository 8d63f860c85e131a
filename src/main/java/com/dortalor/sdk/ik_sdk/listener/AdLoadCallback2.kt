package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Result of one network load: the network's ad object, or why it failed.
 */
interface AdLoadCallback2 {
    fun onLoadSucceeded(result: Any)
    fun onLoadFailed(error: IKAdError)
}
