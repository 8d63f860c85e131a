/*
 * Shows a non-cancelable bottom sheet with a font-download percentage that the caller drives
 * through updateDownloadPercent. A call without completion animates the text from 0 to 89 over 3
 * seconds and then holds it there. A completion call animates from the current value to 100 in
 * half a second and dismisses the sheet 300 ms later. One ValueAnimator runs at a time, and
 * currentPercent is shared between the runs so the shown number stays monotonic.
 */
package com.dortalor.pdf.reader.presentation.translate

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.binding.DownloadingSheetBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.ralrono.translation.HiltBottomSheetDialogBase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadingDialog :
    HiltBottomSheetDialogBase<DownloadingSheetBinding>(DownloadingSheetBinding::inflate) {

    companion object {
        private const val ANIMATION_DURATION = 3000L
        private const val COMPLETED_ANIMATION_DURATION = 500L
        private const val DISMISS_DELAY = 300L
        private const val INITIAL_PERCENT = 89F
        private const val COMPLETION_PERCENT = 100F

        fun newInstance(): DownloadingDialog = DownloadingDialog()
    }

    override fun isExpanded(): Boolean = false

    override fun isDraggable(): Boolean = false

    private var animatorListener: AnimatorUpdateListener? = null
    private var animator: ValueAnimator? = null
    private var currentPercent = 0F

    override fun onDestroyView() {
        animatorListener = null
        // Cancelling stops further update callbacks once the view and binding are being torn down.
        animator?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps can't close the sheet, so the completion path of
        // updateDownloadPercent is the only dismissal here.
        isCancelable = false
    }

    private fun runPercentAnimation(
        isCompletion: Boolean,
        from: Float,
        to: Float,
        onEnd: (() -> Unit)? = null
    ) {
        val duration = if (isCompletion) COMPLETED_ANIMATION_DURATION else ANIMATION_DURATION
        // Any earlier run is cancelled, so only one animator writes currentPercent. For example, a
        // completion call that arrives during the 0 to 89 run cuts that run short.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to)
        animator?.apply {
            this.duration = duration
            animatorListener = AnimatorUpdateListener {
                val percent = it.animatedValue as Float
                // The shown percentage never goes backwards
                if (percent < currentPercent) return@AnimatorUpdateListener
                currentPercent = percent
                // Exceptions from touching the binding or formatting the string are swallowed, so
                // a late frame doesn't throw.
                runCatching {
                    binding.progressText.text =
                        getString(R.string.msg_downloading_font_assets, percent.toInt().toString())
                }
            }
            addUpdateListener(animatorListener)
            doOnEnd { onEnd?.invoke() }
            start()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDownloadPercent(isCompleted: Boolean) {
        // Calls made before the sheet is shown, or after it is hidden or detached, are ignored.
        if (!isAdded || !isVisible) return
        if (isCompleted) {
            // Starts from wherever the display currently is. For example, a value of 60 animates
            // from 60 to 100 over 500 ms.
            runPercentAnimation(true, currentPercent, COMPLETION_PERCENT) {
                binding.progressText.text = getString(R.string._100)
                currentPercent = COMPLETION_PERCENT
                // The delay keeps the 100% text on screen briefly. lifecycleScope drops the
                // pending dismiss if the dialog is destroyed first.
                lifecycleScope.launch {
                    delay(DISMISS_DELAY)
                    dismissAllowingStateLoss()
                }
            }
        } else if (currentPercent < INITIAL_PERCENT && animator?.isRunning != true) {
            runPercentAnimation(false, 0F, INITIAL_PERCENT)
        }
    }
}
