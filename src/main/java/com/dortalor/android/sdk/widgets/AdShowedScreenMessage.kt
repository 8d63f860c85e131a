/*
 * Function object returning a message that the given screen was shown.
 */
package com.dortalor.android.sdk.widgets

private class AdShowedScreenMessage(private val screen: String): () -> Any {
    override fun invoke(): Any = "screen = $screen, showed"
}
