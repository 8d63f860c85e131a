/*
 * Suspend callback that forwards an ad click to core's listener, if one is set.
 */
package com.dortalor.android.sdk.widgets

private class LoadAdCoreAdClick(private val core: IKWidgetAdViewCore) : suspend () -> Unit {
    override suspend fun invoke() {
        core.adListener?.onAdClick()
    }
}
