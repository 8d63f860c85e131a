/*
 * Suspend callback that tells core's listener, if one is set, that the ad was shown.
 */
package com.dortalor.android.sdk.widgets

private class LoadAdCoreAdShown(private val core: IKWidgetAdViewCore) : suspend () -> Unit {
    override suspend fun invoke() {
        core.adListener?.onAdShowed()
    }
}
