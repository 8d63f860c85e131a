/*
 * Clears every child of the core's ad layout, and does nothing when that layout is null.
 */
package com.dortalor.android.sdk.widgets

internal class RemoveAdLayoutCoroutine(
    private val core: IKWidgetAdViewCore
) {
    fun run() {
        core.adViewLayout?.removeAllViews()
    }
}
