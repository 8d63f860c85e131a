/*
 * Shows an AI summary of the selected PDF pages and lets the user copy, share or close it. When
 * the view is created, the document and page indices are copied from the activity-shared split
 * view model into this fragment's summary view model, and the preview render and the summary
 * request are started. Two flows collected in the view lifecycle feed handleEvent with summary
 * states and loadPagePreview with bitmaps. On success the markdown text is shown and scrollJob
 * auto-scrolls it. The touch and scroll listeners share the scrollAllow flag with that coroutine,
 * and several paths cancel scrollJob.
 */
package com.dortalor.pdf.reader.presentation.summary

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.summary.SummaryTextEmpty
import com.app.summary.SummaryTextFail
import com.app.summary.SummaryTextLoading
import com.app.summary.SummaryTextNoInternet
import com.app.summary.SummaryTextState
import com.app.summary.SummaryTextSuccess
import com.app.util.AnalyticsEvents.logSummarize
import com.dortalor.global.ui.click
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.app.summary.HiltSummaryResultFragment
import com.dortalor.pdf.reader.databinding.FragmentSummaryResultBinding
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfViewModel
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SummaryResultFragment :
    HiltSummaryResultFragment<FragmentSummaryResultBinding>(FragmentSummaryResultBinding::inflate) {
    override val isLightStatusBar: Boolean? = null
    override val statusBarColor: Int? = null
    override val screenName: String = "summarize_result"
    /**
     * Lazy, so the cast runs on first use; the host activity must be a SummaryPdfActivity or the
     * cast throws.
     */
    private val openFrom: String by lazy { (activity as SummaryPdfActivity).openFrom }
    private val summaryViewModel: SummaryViewModel by viewModels()
    /**
     * Scoped to the activity, so it holds the page selection made before this fragment opened.
     */
    private val splitPdfViewModel: SplitPdfViewModel by activityViewModels()
    private var scrollJob: Job? = null
    /**
     * Read on every auto-scroll tick; false while a finger is down.
     */
    private var scrollAllow = true
    override fun bindViewModel() {
        collectInViewLifecycle(
            this@SummaryResultFragment, {
                // Each emitted event is cast to SummaryTextState; any other type would throw here.
                summaryViewModel.getEventFlow().collect { handleEvent(it as SummaryTextState) }
            }, {
                summaryViewModel.loadedBitmap.collect { loadPagePreview(it) }
            }
        )
    }

    fun loadPagePreview(bitmap: Bitmap?) {
        // Null bitmaps are ignored, so the last preview stays shown.
        if (bitmap != null) {
            binding.ivPagePreview.setImageBitmap(bitmap)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.layoutToolbar.title.text = getString(R.string.title_summarize_with_ai)
        binding.layoutToolbar.ivClose.setOnClickListener {
            // Closing asks for confirmation while the typing effect is still running or the
            // summary is not complete; otherwise the activity finishes at once.
            if (this.binding.tvTextSummarized.isFinishTyping.not()
                || summaryViewModel.isSummarizeCompleted.not()
            ) {
                showConfirmDialog(
                    R.string.title_confirm_cancel_summarize,
                    R.string.msg_confirm_cancel_summary_message
                ) {
                    requireActivity().finish()
                }
            } else requireActivity().finish()
        }
        binding.btnCopy.click(true) {
            // A null text is copied as an empty string, with the package name as the clip label.
            val text = this.binding.tvTextSummarized.text ?: ""
            val clipboard =
                requireContext().applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText(requireContext().packageName, text)
            clipboard.setPrimaryClip(clip)
        }
        binding.btShare.click(true) {
            val shareBody = binding.tvTextSummarized.text.toString()
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // The chooser gets an empty title and runs in a new task.
            startActivity(Intent.createChooser(sharingIntent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // When typing ends, the actions appear, and auto-scroll stops only if the view is already
        // at the bottom; otherwise it keeps scrolling to reveal the rest.
        binding.tvTextSummarized.onFinishTyping = {
            binding.groupAction.isVisible = true
            if (!binding.scrollView.canScrollVertically(1)) {
                scrollJob?.cancel()
            }
        }
        // The plural form and the number both come from the selection size, so 3 selected pages
        // gives the "3" quantity form.
        binding.numberOfPage.text = context?.resources?.getQuantityString(
            R.plurals.pages,
            splitPdfViewModel.pageIndexSelectedList.size,
            splitPdfViewModel.pageIndexSelectedList.size
        )

        // user touch -> stop auto scroll
        binding.scrollView.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollAllow = false
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    scrollAllow = true
                }
            }
            // Returning false leaves the event to the ScrollView, so manual scrolling still works.
            false
        }

        // user scrolls up -> stop auto scroll
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY < oldScrollY) {
                // A drop such as scrollY 360 from oldScrollY 400 counts as scrolling up and
                // cancels the job for good; touch release cannot restart it.
                scrollAllow = false
                scrollJob?.cancel()
            }
        }

        // user touch on the text -> pause auto scroll
        binding.tvTextSummarized.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollAllow = false
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    scrollAllow = true
                }
            }
            false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null shared document leaves the summary view model's current value in place.
        splitPdfViewModel.documentItemSelected?.let {
            summaryViewModel.documentItemSelected = it
        }
        // Assigned before the preview render and summarize calls below.
        summaryViewModel.pageIndexSelectedList = splitPdfViewModel.pageIndexSelectedList
        summaryViewModel.startRenderPreviewPage()
        summaryViewModel.summarize()

        val isLocked = splitPdfViewModel.documentItem?.isLocked ?: false
        // Indices are zero-based, so [0, 2] is reported as "1, 3".
        val numberPage = splitPdfViewModel.pageIndexSelectedList.joinToString { (it + 1).toString() }

        AnalyticsTracker.trackEvent(
            "ft_tool_summarize",
            true,
            "action_type" to "action",
            "action_name" to "start_summarize",
            "feature_target" to "no",
            "from" to openFrom,
            "is_lock" to if (isLocked) "true" else "false",
            "number_page" to numberPage
        )
    }

    fun handleEvent(event: SummaryTextState) {
        when (event) {
            SummaryTextNoInternet -> {
                // No network logs a zero duration as a failure; dismissing the dialog finishes the
                // activity.
                logSummarize(0, openFrom, false)
                showErrorDialog(
                    R.string.no_internet_connection,
                    R.string.error_network
                ) {
                    requireActivity().finish()
                }
            }

            is SummaryTextFail -> {
                logSummarize(event.summaryDuration, openFrom, false)
                showErrorDialog(
                    R.string.error_summary_title,
                    R.string.error_summary_desc
                ) {
                    requireActivity().finish()
                }
            }

            is SummaryTextSuccess -> {
                // Any open close-confirmation dialog is dismissed, because the summary it warned
                // about is now complete.
                confirmDialog?.dismissAllowingStateLoss()
                logSummarize(event.summaryDuration, openFrom, true)
                binding.lottieLoading.isVisible = false
                binding.tvTextSummarized.isVisible = true
                binding.tvTextSummarized.setMarkdownText(event.text)
                binding.layoutChat.isVisible = true
                startScrollSummarizedText()
            }

            is SummaryTextEmpty -> {
                logSummarize(event.summaryDuration, openFrom, false)
                showErrorDialog(
                    R.string.error_summary_title,
                    R.string.error_summary_text_empty
                ) {
                    // An empty summary clears the page selection and returns to the previous
                    // screen instead of closing the activity.
                    splitPdfViewModel.clearPageSelectedState()
                    popBackStack()
                }
            }

            SummaryTextLoading -> {
                // While loading, the text, actions and chat are hidden until a success state shows
                // them again.
                binding.groupAction.isVisible = false
                binding.tvTextSummarized.isVisible = false
                binding.layoutChat.isVisible = false
            }
        }
    }

    // scrolls the summary down step by step while the user is not touching it
    private fun startScrollSummarizedText() {
        scrollJob = lifecycleScope.launch {
            // Runs until it is cancelled or lifecycleScope ends. Each tick waits 200 ms and moves
            // 40 px, about 200 px per second.
            repeat(Int.MAX_VALUE) {
                delay(200)
                // Ticks while scrollAllow is false do nothing but keep looping, so scrolling
                // resumes after the finger lifts.
                if (scrollAllow && binding.scrollView.canScrollVertically(1)) {
                    binding.scrollView.smoothScrollBy(0, 40)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope outlives the view, so the job is cancelled here so that it stops reading
        // binding after the view is gone.
        scrollJob?.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back goes through the close button's logic, including its confirmation dialog.
        binding.layoutToolbar.ivClose.performClick()
    }

}
