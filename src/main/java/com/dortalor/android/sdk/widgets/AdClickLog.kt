/*
 * Function object that builds, when invoked, the ad-click log line naming the ad format and
 * screen.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class AdClickLog(
    private val format: IKAdFormat,
    private val screen: String
) : () -> Any {
    override fun invoke(): Any = "format: $format, screenNew: $screen onAdClick"
}
