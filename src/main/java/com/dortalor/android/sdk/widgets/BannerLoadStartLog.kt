/*
 * Function object that builds the start-load log line for the given format and screen.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class BannerLoadStartLog(
    private val format: IKAdFormat, private val screen: String
) : () -> Any {
    override fun invoke(): Any = "format: $format, screen: $screen startLoad"
}
