/*
 * Supplies the constant reload-delay log message as a function object.
 */
package com.dortalor.android.sdk.widgets

internal object ReloadAdDelayLog : () -> String {
    override fun invoke(): String = "reloadAd delay"
}
