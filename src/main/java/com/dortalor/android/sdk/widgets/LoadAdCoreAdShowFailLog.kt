/*
 * Builds the show-failure log text from the screen and the error only when invoked, so the string
 * is never formed if nothing calls it.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

private class LoadAdCoreAdShowFailLog(
    private val screen: String,
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String {
        return "screen = $screen, show fail: ${this@LoadAdCoreAdShowFailLog.error}"
    }
}
