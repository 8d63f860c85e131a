/*
 * Waits 500 ms, then fades the fallback text to transparent over 600 ms, running binding actions
 * at the animation's start and end.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import com.dortalor.pdf.reader.action.UiActionRunnable
import com.dortalor.pdf.binding.DrawSignatureBinding
import kotlinx.coroutines.delay

private suspend fun fadeOutFallbackText(binding: DrawSignatureBinding) {
    delay(500)

    binding.tvFallback.animate()
        .alpha(0f)
        .setDuration(600)
        .withStartAction(UiActionRunnable(binding, 3))
        .withEndAction(UiActionRunnable(binding, 4))
        .start()
}
