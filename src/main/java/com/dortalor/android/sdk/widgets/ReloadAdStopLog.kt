/*
 * Supplies the constant reload-stop log message as a function object.
 */
package com.dortalor.android.sdk.widgets

internal object ReloadAdStopLog : () -> String {
    override fun invoke(): String = "reloadAd stop"
}
