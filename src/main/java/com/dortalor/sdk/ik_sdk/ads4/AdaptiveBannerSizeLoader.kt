package com.dortalor.sdk.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdSize

/**
 * Reads the current width in pixels and the density, converts the width to
 * density-independent pixels and asks AdMob for the anchored adaptive size.
 * Falls back to BANNER on any exception.
 */
private class AdaptiveBannerSizeLoader(
    private val provider: ScreenMetrics,
    private val context: Context
) {
    internal operator fun invoke() : AdSize {
        return try {
                    val (widthPixels, density) = provider.getWidthAndDensity(context)
                    if (widthPixels == 0 || density == 0f)
                        return AdSize.FULL_WIDTH

                    // The width is converted from px to dp and truncated. For example, 1080 px at
                    // density 2.625 gives 411 dp.
                    val bannerWidth = (widthPixels / density).toInt()
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, bannerWidth)
                } catch (e: Exception) {
                    // Any exception from reading metrics or computing the size falls back to the
                    // fixed BANNER size.
                    AdSize.BANNER
                }
    }
}
