package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.delay

// Polls once per second until the view is shown on screen.
internal suspend fun awaitViewShown(adView: IkmWidgetAdView): Boolean {
    // Never returns false. The wait ends only when isShown holds or the calling coroutine is
    // cancelled.
    while (!adView.isShown) {
        delay(1000)
    }
    return true
}
