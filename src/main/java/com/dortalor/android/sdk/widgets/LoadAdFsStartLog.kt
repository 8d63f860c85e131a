/*
 * Function object that returns the fixed start-load log message.
 */
package com.dortalor.android.sdk.widgets

private object LoadAdFsStartLog : () -> Any {
    override fun invoke(): Any = "start load"
}
