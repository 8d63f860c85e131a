/*
 * Supplies the constant reload-start log message as a function object.
 */
package com.dortalor.android.sdk.widgets

internal object ReloadAdStartLog : () -> String {
    override fun invoke(): String = "reloadAd start reCallLoadAdCore"
}
