package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Notifies the interaction callback that ad show failed due to a null or missing view group.
 *
 * @param controller The [AdController] holding the interaction callback.
 */
internal class ShowFailNotifier(
    private val controller: AdController
) {

    /**
     * Emits onAdShowFail on the interaction callback
     * with [IKSdkErrorCode.VIEW_GROUP_NULL] error code.
     */
    fun notifyShowFail() {
        // Does nothing when no interaction callback is set. The error always carries
        // VIEW_GROUP_NULL with the fixed detail "1".
        controller.interactionCallback?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL, "1"))
    }
}
