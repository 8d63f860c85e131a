/*
 * Builds a Pangle banner size from the screen metrics, with the width taken from the screen and
 * the height fixed at 250. It returns the stock 300 by 250 size when the density is zero or any
 * exception is thrown.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics

internal class AdaptiveBannerSize(
    private val loader: AdaptiveBannerSizeProvider,
    private val context: Context
) {
    fun resolveSize(): PAGBannerSize {
        return try {
            val (iWidth, iDensity) = ScreenMetrics.widthAndDensity(context)
            if (iDensity == 0f) return PAGBannerSize.BANNER_W_300_H_250
            // The width is divided by the density and truncated, so a width of 1080 at density
            // 2.75 gives 392.
            val adWidth = (iWidth / iDensity).toInt()
            Logger.logDebug("BannerInline") { formatSizeLabel(adWidth) }
            PAGBannerSize(adWidth, 250)
        } catch (_: Exception) {
            PAGBannerSize.BANNER_W_300_H_250
        }
    }

    companion object {
        fun formatSizeLabel(adWidth: Int) = "adaptiveSize,adWidth=$adWidth"
    }
}
