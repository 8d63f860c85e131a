/*
 * Builds a log string from a prefix and the block's result, calling the block on each invoke.
 */
package com.dortalor.android.sdk.widgets

internal class LogDMessage(
    private val prefix: String,
    private val block: () -> Any?
) : () -> String {
    override fun invoke(): String {
        // A null block result shows up as the text null.
        return "$prefix:${block()}"
    }

}
