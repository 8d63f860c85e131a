/*
 * Supplies, as a function, the log text used when a built-in shimmer layout is inflated.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class DefaultLoadingMessage(
    private val format: IKAdFormat
) : () -> String {
    override fun invoke(): String {
        return "${format} - show default"
    }
}
