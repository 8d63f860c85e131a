/*
 * Function object returning a show-fail message that names the USER_PREMIUM error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private object LoadAdFsPremiumLog : () -> Any {
    override fun invoke(): Any = "showFail: ${IKSdkErrorCode.USER_PREMIUM}"
}
