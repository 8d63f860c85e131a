/*
 * Shows a simulated progress bar that moves through fixed stages rather than measuring real work.
 * start() launches a main-thread coroutine that polls every 300 ms. When the bar is below 23% and
 * no animator is running, the poll begins a chain of ValueAnimators from the current value to 23,
 * then 45, 61 and 89, with each stage's end callback starting the next. Every animator writes into
 * the shared currentPercent and pushes it to the base view's text and progress. complete()
 * replaces any running stage with a short 89-to-100 animation, then pins the bar at 100% and stops
 * polling.
 */
package com.dortalor.pdf.reader.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import com.app.concurrency.CoroutineDispatchers
import com.app.concurrency.CoroutineScopeProvider
import com.app.widget.FakeProgressbarBase
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FakeProgressbar : FakeProgressbarBase {
    /**
     * Picks the per-stage duration in runPercentAnimation; start() sets it.
     */
    private var numberOfStep: Int = ANIMATION_DEFAULT_STEP
    private var showText: Boolean

    init {
        numberOfStep = ANIMATION_DEFAULT_STEP
        showText = true
    }

    @Inject
    lateinit var appCoroutineScope: CoroutineScopeProvider

    @Inject
    lateinit var appCoroutineDispatchers: CoroutineDispatchers

    private var animator: ValueAnimator? = null
    private var animatorListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * Last value shown on the bar; during animation it only grows, and detaching resets it to 0 so
     * a later start() begins again from zero.
     */
    private var currentPercent: Float = 0f
    /**
     * The polling coroutine from start(); it is cancelled on completion, on detach and before a
     * new start().
     */
    private var progressJob: Job? = null

    companion object {
        /**
         * Stage boundaries in percent; the non-final stages run through these values in order.
         */
        private const val INITIAL_PERCENT = 23f
        private const val INITIAL_PERCENT2 = 45f
        private const val INITIAL_PERCENT3 = 61f
        private const val INITIAL_PERCENT4 = 89f

        /**
         * Per-stage durations, chosen by which range numberOfStep falls in.
         */
        private const val ANIMATION_DURATION_PAGE_SIZE_2 = 2_000L
        private const val ANIMATION_DURATION_PAGE_SIZE_5 = 5_000L
        private const val ANIMATION_DURATION_PAGE_SIZE_20 = 7_000L
        private const val ANIMATION_DURATION_PAGE_SIZE_40 = 8_000L

        private const val COMPLETED_ANIMATION_DURATION = 500L
        private const val COMPLETION_PERCENT = 100f

        private const val ANIMATION_MAX_STEP = 20
        private const val ANIMATION_DEFAULT_STEP = 3
    }

    constructor(context: Context) : super(context) {
        inject()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inject()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inject()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.apply {
            setMax(100)
            setRadius(40)
            setTextProgressColor(Color.WHITE)
            // Converts 12sp to pixels with rounding, e.g. a scaledDensity of 2 gives 12 * 2 + 0.5
            // = 24.5, stored as 24.
            setTextProgressSize((12 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt())
            setProgressBackgroundColor(Color.parseColor("#33E14545"))
            setProgressColor(ContextCompat.getColor(context, R.color.primary))
            enableAnimation()
        }
    }

    /**
     * With completed true it always animates from 89, whatever is shown. Otherwise it starts the
     * chain only below 23% with no animator running, so repeated polls never restart a stage, and
     * once the bar passes 23 the polls do nothing.
     */
    private fun updateTranslatePercent(completed: Boolean) {
        if (completed) {
            runPercentAnimation(
                completed = true,
                INITIAL_PERCENT4,
                COMPLETION_PERCENT,
                onEnd = {
                    finishAtFull()
                }
            )
        } else if (currentPercent < INITIAL_PERCENT && animator?.isRunning != true) {
            // Chains the staged animations 23% -> 45% -> 61% -> 89%
            runPercentAnimation(completed = false, currentPercent, INITIAL_PERCENT) {
                animateFrom23To45()
            }
        }
    }

    private fun runPercentAnimation(
        completed: Boolean,
        from: Float,
        end: Float,
        onEnd: (() -> Unit)? = null
    ) {
        // Example: numberOfStep 3 falls in 3..5, so each stage takes 5,000 ms; 10 gives 7,000 ms
        // and 25 gives 8,000 ms.
        var duration = when (numberOfStep) {
            in 0..2 -> ANIMATION_DURATION_PAGE_SIZE_2
            in 3..5 -> ANIMATION_DURATION_PAGE_SIZE_5
            in 6..20 -> ANIMATION_DURATION_PAGE_SIZE_20
            else -> ANIMATION_DURATION_PAGE_SIZE_40
        }

        // The final push to 100 always takes 500 ms, regardless of the step count.
        if (completed) {
            duration = COMPLETED_ANIMATION_DURATION
        }

        animator?.removeAllListeners()
        animator?.cancel()
        // Only one animator is referenced at a time; the previous one has already lost its
        // listeners and been cancelled.
        animator = ValueAnimator.ofFloat(from, end)
        animator?.run {
            this.duration = duration
            this@FakeProgressbar.animatorListener = ValueAnimator.AnimatorUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                // Keeps the bar from moving backwards when a new animation starts below the value
                // already shown.
                if (animatedValue < currentPercent) return@AnimatorUpdateListener
                currentPercent = animatedValue
                updateCurrentPercentUI()
            }
            addUpdateListener(animatorListener)
            // Android also calls onEnd after cancel(), so listeners are removed before a stage is
            // cancelled.
            addListener(onEnd = {
                onEnd?.invoke()
            })
            start()
        }
    }

    /**
     * Starts from the fixed 23% boundary rather than from currentPercent.
     */
    private fun animateFrom23To45() {
        runPercentAnimation(false, INITIAL_PERCENT, INITIAL_PERCENT2) {
            animateFrom45To61()
        }
    }

    private fun animateFrom45To61() {
        runPercentAnimation(false, INITIAL_PERCENT2, INITIAL_PERCENT3) {
            animateFrom61To89()
        }
    }

    /**
     * The last stage has no follow-up, so the bar holds at 89% until complete() is called.
     */
    private fun animateFrom61To89() {
        runPercentAnimation(false, INITIAL_PERCENT3, INITIAL_PERCENT4) {

        }
    }

    /**
     * Runs only from the end of the completion animation; it sets exactly 100 and stops the
     * polling job.
     */
    private fun finishAtFull() {
        currentPercent = COMPLETION_PERCENT
        updateCurrentPercentUI()
        progressJob?.cancel()
    }

    /**
     * Cancels any earlier poller first, so only one coroutine drives the bar.
     */
    fun start(numberOfStep: Int = 3) {
        when {
            numberOfStep < ANIMATION_DEFAULT_STEP -> this.numberOfStep =
                ANIMATION_DEFAULT_STEP

            numberOfStep > ANIMATION_MAX_STEP -> this.numberOfStep = ANIMATION_MAX_STEP
            else -> this.numberOfStep = numberOfStep
        }
        // The requested step count overrides the clamped value
        this.numberOfStep = numberOfStep

        progressJob?.cancel()
        progressJob =
            appCoroutineScope.launch(appCoroutineDispatchers.main.immediate) {
                val timeDelay = 300L

                // Repeats until the job is cancelled, since each iteration suspends for 300 ms.
                repeat(Int.MAX_VALUE) {
                    delay(timeDelay)
                    updateTranslatePercent(false)
                }
            }
    }

    /**
     * Text is the truncated percent, e.g. 44.8 shows "44%", or is empty when text is hidden.
     */
    private fun updateCurrentPercentUI() {
        this.progressText = if (showText) "${currentPercent.toInt()}%" else ""
        this.progress = currentPercent
    }

    /**
     * Works even without start(): the bar jumps to at least 89 and then animates to 100.
     */
    fun complete() {
        updateTranslatePercent(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.cancel()
        animatorListener = null
        currentPercent = 0f
        progressJob?.cancel()
    }

    /**
     * Takes effect on the next percent update; it does not redraw the current text.
     */
    fun showText(showText: Boolean) {
        this.showText = showText
    }
}
