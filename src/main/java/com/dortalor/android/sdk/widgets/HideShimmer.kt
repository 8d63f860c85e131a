/*
 * Hides the shimmer by removing every child view from its container.
 */
package com.dortalor.android.sdk.widgets

internal suspend fun hideShimmer(core: IKWidgetAdViewCore) {
    core.shimmerContainer?.removeAllViews()
}
