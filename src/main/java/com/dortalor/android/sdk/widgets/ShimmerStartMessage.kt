/*
 * Supplies, as a function, the log text that marks the start of showing an ad of this format.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

internal class ShimmerStartMessage(
    private val format: IKAdFormat
) : () -> String {
    override fun invoke(): String {
       return "${format} - start show"
    }

}
