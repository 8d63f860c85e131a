/*
 * Function object that builds the ad-shown log line from the ad format and the screen.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class AdShowedLog(
    private val format: IKAdFormat,
    private val screen: String
) : () -> Any {
    override fun invoke(): Any = "format: $format, screenNew: $screen onAdShowed"
}
