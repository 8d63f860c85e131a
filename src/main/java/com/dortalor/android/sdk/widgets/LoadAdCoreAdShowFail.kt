/*
 * Suspend callback that passes a show failure and its error to core's listener, and does nothing
 * when the listener is null.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

private class LoadAdCoreAdShowFail(
    private val core: IKWidgetAdViewCore,
    private val error: IKAdError
) : suspend () -> Unit {
    override suspend fun invoke() {
        core.adListener?.onAdShowFail(this@LoadAdCoreAdShowFail.error)
    }
}
