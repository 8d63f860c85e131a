/*
 * Builds the log message for an ad click on a screen, only when invoked.
 */
package com.dortalor.android.sdk.widgets

private class LoadAdCoreAdClickLog(private val screen: String) : () -> Any {
    override fun invoke(): Any {
        return "screen = $screen, onAdClick"
    }
}
