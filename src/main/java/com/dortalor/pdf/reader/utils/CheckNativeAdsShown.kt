/*
 * Polls an ad view once a second for up to 30 seconds until it is attached and its parent is not
 * hidden, then calls onShown, or onNotShown if time runs out.
 */
package com.dortalor.pdf.reader.utils

import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun checkNativeAdsShownTimeout(
    view: IkmWidgetAdView,
    onShown: () -> Unit,
    onNotShown: () -> Unit
) {
    val result = withTimeoutOrNull(30_000L) {
        // A parent that is null or not a View counts as shown, because the safe call gives null,
        // which is != false.
        while (!(view.isAttachedToWindow && (view.parent as? android.view.View)?.isShown != false)) {
            delay(1000L) // tránh tight loop
        }
        true
    }
    if (result == true) {
        onShown()
    } else {
        onNotShown()
    }
}
