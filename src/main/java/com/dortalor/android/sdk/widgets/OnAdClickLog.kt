/*
 * Supplies the constant "onAdClick" log message as a function object.
 */
package com.dortalor.android.sdk.widgets

internal object OnAdClickLog : () -> String {
    override fun invoke(): String = "onAdClick"
}
