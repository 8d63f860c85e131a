/*
 * Builds, only when invoked, the log text for a screen that was rejected because the user is
 * premium.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private class LoadAdCoreUserPremiumLog(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screen, error: ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
