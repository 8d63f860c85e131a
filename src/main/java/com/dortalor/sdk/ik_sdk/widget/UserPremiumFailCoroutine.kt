/*
 * Reports a USER_PREMIUM show failure to interactionCallback; when no callback is set, the call
 * does nothing.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal fun AdController.userPremiumFail() {
    interactionCallback?.onAdShowFail(
        IKAdError(
            code = IKSdkErrorCode.USER_PREMIUM
        )
    )
}
