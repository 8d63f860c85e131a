/*
 * Shows a bottom sheet that cannot be cancelled or dragged and displays a download percentage in
 * two phases. A call with completed false animates the text from 0 to 89 over 3000 ms, and only
 * once. A call with completed true animates from the current value to 100 over 500 ms, shows the
 * final text and dismisses the sheet 300 ms later. currentPercent is shared by the update listener
 * and updateDownloadPercent, so it both gates restarts and keeps the number from going back.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.binding.DownloadingSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadingDialog : BaseBottomSheetDialog<DownloadingSheetBinding>(
    DownloadingSheetBinding::inflate
) {
    companion object {
        private const val ANIMATION_DURATION = 3000L
        private const val INITIAL_PERCENT = 89f
        private const val COMPLETED_ANIMATION_DURATION = 500L
        private const val COMPLETION_PERCENT = 100f
        private const val DISMISS_DELAY = 300L
    }

    override fun isExpanded(): Boolean = false
    override fun isDraggable(): Boolean = false

    private var animator: ValueAnimator? = null
    private var animatorListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * The highest percent shown so far.
     */
    private var currentPercent: Float = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isCancelable = false
    }

    override fun onDestroyView() {
        animatorListener = null
        // Cancelling stops further frames from reaching the binding once the view is gone.
        animator?.cancel()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    fun updateDownloadPercent(completed: Boolean) {
        // Calls made while the sheet is not added or not visible are dropped.
        if (!isAdded || !isVisible) return

        if (completed) {
            // Example: if completion arrives while the first phase is at 52, that animation is
            // cancelled and a new one runs from 52 to 100 in 500 ms.
            runPercentAnimation(
                true,
                currentPercent,
                COMPLETION_PERCENT
            ) {
                binding.progressText.text =
                    getString(R.string._100)

                // Update current percent
                currentPercent = COMPLETION_PERCENT

                // Dismiss dialog after delay
                lifecycleScope.launch {
                    delay(DISMISS_DELAY)
                    // Dismissal is allowed even if the state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
        } else {
            // The first phase runs 0 → 89% over 3000 ms. Repeated progress calls don't restart it
            // while an animation is running or once 89% is reached.
            if (currentPercent >= INITIAL_PERCENT || animator?.isRunning == true) return
            // The first phase always starts at 0 rather than at currentPercent.
            runPercentAnimation(false, 0f, INITIAL_PERCENT) {}
        }
    }

    private fun runPercentAnimation(
        completed: Boolean,
        startFloat: Float,
        endFloat: Float,
        doDone: (() -> Unit)? = null,
    ) {
        // Stop the animation still running before starting a new one
        animator?.cancel()
        val time = if (completed) COMPLETED_ANIMATION_DURATION else ANIMATION_DURATION
        animator = ValueAnimator.ofFloat(startFloat, endFloat).apply {
            duration = time
            animatorListener =
                ValueAnimator.AnimatorUpdateListener { animation ->
                    val currentValue = animation.animatedValue as Float

                    // Prevent percent from going backwards
                    if (currentValue < currentPercent) {
                        return@AnimatorUpdateListener
                    }

                    // Update current percent
                    currentPercent = currentValue

                    // Any exception while setting the text is discarded, and that frame is
                    // skipped.
                    runCatching {
                        binding.progressText.text =
                            getString(
                                R.string.msg_downloading_font_assets,
                                currentValue.toInt().toString()
                            )
                    }

                }.also {
                    addUpdateListener(it)
                }

            // doOnEnd also fires when the animator is cancelled, so doDone runs in that case as
            // well.
            doOnEnd {
                doDone?.invoke()
            }
        }
        animator?.start()
    }
}
