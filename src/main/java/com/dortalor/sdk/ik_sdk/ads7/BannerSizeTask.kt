/*
 * Computes an inline adaptive banner size 250 high from the screen metrics, falling back to the
 * medium rectangle size when density is zero or reading the metrics throws.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics

class BannerSizeTask(
    private val provider: AdConfig2,
    private val context: Context
) {

    suspend fun run(): AdSize {
        return try {
            val sizes = ScreenMetrics.screenWidthAndDensity(context)
            val screenWidthDp = sizes.first
            val density = sizes.second
            if (density == 0f) {
                AdSize.MEDIUM_RECTANGLE
            } else {
                // Example: width 1080 with density 2.75 gives 392; a result under 300, such as
                // 240, is raised to 300.
                val adWidthDp = (screenWidthDp / density).toInt()
                val adWidth = adWidthDp.coerceAtLeast(300)
                AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250)
            }
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
