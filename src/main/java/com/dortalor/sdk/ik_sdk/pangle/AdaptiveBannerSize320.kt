/*
 * Resolves a banner size whose width comes from the screen, with a floor of 300, and whose height
 * is 320. Both fallbacks still return the 300 by 250 size, not a 320-high one.
 */
package com.dortalor.sdk.ik_sdk.pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics

internal class AdaptiveBannerSize320(
    private val loader: AdaptiveBannerSizeProvider,
    private val context: Context
) {
    fun resolveSize(): PAGBannerSize {
        return try {
            val (iWidth, iDensity) = ScreenMetrics.widthAndDensity(context)
            // This check comes before the division, because a zero float density gives Infinity or
            // NaN, which toInt turns into Int.MAX_VALUE or 0.
            if (iDensity == 0f) return PAGBannerSize.BANNER_W_300_H_250
            val adWidth = (iWidth / iDensity).toInt().let { if (it < 300) 300 else it }
            PAGBannerSize(adWidth, 320)
        } catch (_: Exception) {
            PAGBannerSize.BANNER_W_300_H_250
        }
    }
}
