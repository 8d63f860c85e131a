/*
 * Supplies, as a function, the log text used when a custom loading layout is inflated.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class CustomLoadingMessage(
    private val format: IKAdFormat
) : () -> String {
    override fun invoke(): String {
        return "${format} - show custim"
    }
}
