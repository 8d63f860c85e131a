/*
 * Builds the log message marking the start of a load for a screen, only when invoked.
 */
package com.dortalor.android.sdk.widgets

private class LoadAdCoreStartLog(private val screen: String) : () -> Any {
    override fun invoke(): Any {
        return "screen = $screen, startLoad"
    }
}
