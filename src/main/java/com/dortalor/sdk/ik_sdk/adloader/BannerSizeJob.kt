/*
 * Picks the banner size for a load. It uses an inline adaptive size fitted to the screen width in
 * dp, and falls back to a medium rectangle when density is zero or any step throws.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics

internal class BannerSizeJob(
    private val config: AdManagerLoader,
    private val context: Context,
) {
    fun computeSize(): AdSize {
        return try {
            val windowMetrics = ScreenMetrics.getWidthAndDensity(context)
            val widthPixels = windowMetrics.first
            val density = windowMetrics.second
            // Without a usable density the adaptive width cannot be computed
            if (density == 0f) return AdSize.MEDIUM_RECTANGLE
            // Width in dp is pixels divided by density, truncated toward zero; for example, 1080
            // px at density 2.75 gives 392.
            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                context,
                (widthPixels / density).toInt(),
            )
        } catch (_: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
