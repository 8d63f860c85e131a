/*
 * Builds the same USER_PREMIUM IKAdError as userPremiumFail and passes it to interactionCallback,
 * if one is present.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal fun AdController.userPremiumFailNotify() {
    interactionCallback?.onAdShowFail(
        IKAdError(
            code = IKSdkErrorCode.USER_PREMIUM
        )
    )
}
