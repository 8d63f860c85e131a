/*
 * Picks an inline adaptive banner size that fits the screen width in the current orientation. It
 * falls back to a medium rectangle when the density is zero or any step throws.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics
import com.dortalor.sdk.ik_sdk.startup.Logger

internal class AdaptiveBannerSizeTask(
    private val container: AdConfig2,
    private val context: Context
) {
    suspend fun resolveSize(): AdSize {
        try {
            val (width, density) = ScreenMetrics.getScreenSize(context)
            // Without this check, width / density would be infinite, and toInt would turn it into
            // Int.MAX_VALUE.
            if (density == 0.0f) return AdSize.MEDIUM_RECTANGLE
            // For example, a width of 1080 with a density of 2.75 gives 392.7, which is truncated
            // to 392.
            val adWidth = (width / density).toInt()
            Logger.logDebug("BannerInline") { adaptiveSizeTag(adWidth) }
            return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
        } catch (e: Exception) {
            return AdSize.MEDIUM_RECTANGLE
        }
    }

    private companion object {
        @JvmStatic
        fun adaptiveSizeTag(width: Int): String = "adaptiveSize,adWidth=$width"
    }
}
