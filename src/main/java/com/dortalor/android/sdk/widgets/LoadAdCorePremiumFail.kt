/*
 * Suspend callback that reports a show failure with error code USER_PREMIUM to core's listener,
 * and is skipped when no listener is set.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private class LoadAdCorePremiumFail(private val core: IKWidgetAdViewCore) : suspend () -> Unit {
    override suspend fun invoke() {
        core.adListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
    }
}
