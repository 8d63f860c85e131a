/*
 * Function object that builds, each time it is invoked, a show-failure log line with the ad
 * format, the screen and the error.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

private class AdShowFailLog(
    private val format: IKAdFormat,
    private val screen: String,
    private val error: IKAdError
) : () -> Any {
    override fun invoke(): Any = "format: $format, screenNew: $screen onAdShowFail error: $error"
}
