/*
 * Picks a banner ad size sized to the current screen width in density-independent pixels.
 */
package com.dortalor.sdk.ik_sdk.adloader

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics

internal class AdaptiveBannerSizeResolver(
    private val sizeProvider: AdManagerLoader,
    private val context: Context,
) {
    suspend fun resolve(): AdSize {
        return try {
            sizeProvider.let {
                val (widthPixels, density) = ScreenMetrics.metrics(context)
                // A zero density would make the division meaningless, so the fixed medium
                // rectangle is used instead; any exception during measuring also falls back to it.
                if (density == 0f) return AdSize.MEDIUM_RECTANGLE
                val widthDp = (widthPixels / density).toInt()
                // Width is at least 300 dp. For example, 1080 px at density 2.75 gives 392 dp,
                // while 720 px at density 3.0 gives 240 dp, which is raised to 300.
                AdSize.getInlineAdaptiveBannerAdSize(maxOf(widthDp, 300), 250)
            }
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
