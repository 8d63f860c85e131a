/*
 * Supplies a log message that embeds the captured error's string form.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class OnAdShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "onAdShowFail error: $error"
}
