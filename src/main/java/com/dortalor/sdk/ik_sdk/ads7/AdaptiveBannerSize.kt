package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.ads4.ScreenMetrics

internal fun adaptiveBannerSize(config: AdConfig2, context: Context): AdSize {
    // Any exception falls back to MEDIUM_RECTANGLE.
    return try {
        val (width, density) = ScreenMetrics.getMetrics(context)

        // Fallback an toàn
        if (density == 0f) {
            // A zero density would make the dp width infinite.
            return AdSize.MEDIUM_RECTANGLE
        }

        // 2. Tính toán kích thước theo tỷ lệ
        val adWidth = (width / density).toInt()
        // Pixels to dp, at least 300: 1080 px at density 2.625 gives 411; 720 px at density 3
        // gives 240, raised to 300.
        val safeWidth = if (adWidth < 300) 300 else adWidth

        // 3. Trả về kích thước banner thích ứng với chiều rộng an toàn
        AdSize.getInlineAdaptiveBannerAdSize(safeWidth, 320)

    } catch (e: Exception) {
        // 4. Fallback nếu Adaptive bị lỗi
        AdSize.MEDIUM_RECTANGLE
    }
}
