/*
 * Reports VIEW_GROUP_NULL with error text "1" to interactionCallback, and does nothing when no
 * callback is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal fun AdController.viewGroupNullFail() {
    interactionCallback?.onAdShowFail(
        IKAdError(
            code = IKSdkErrorCode.VIEW_GROUP_NULL, error = "1"
        )
    )
}
