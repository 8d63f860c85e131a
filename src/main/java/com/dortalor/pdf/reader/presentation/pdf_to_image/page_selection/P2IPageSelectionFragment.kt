/*
 * Lets the user pick pages of a PDF, choose JPEG or PNG, and convert the picked pages to images,
 * showing a progress overlay while the conversion runs. The document comes from the
 * activity-scoped document view model's last selected item, or else from the activity intent's
 * "DOCUMENT_ITEM" extra. Page rendering then starts in P2IPageViewModel, whose state, paging data
 * and events are collected in bindViewModel. The overlay is built by showLoadingAnimation,
 * advanced by startProgress and then completeProgress, and closed by showSuccessAnimation or
 * showFailedDialog; these share layoutLoadingBinding, valueAnimator and currentProgress. Back
 * handling depends on isCompleted, isProcessing and the current page selection.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection

import com.dortalor.pdf.pagepreview.InjectableFragment
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.app.ads2.AdLogger
import com.dortalor.pdf.pagepreview.MergeProgressHandler
import com.dortalor.pdf.pagepreview.PageStateCollector
import com.dortalor.pdf.pagepreview.PreviewPageAdapter
import com.app.util.AppUtils
import com.app.util.AppUtils.navigateToMain
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import androidx.core.os.bundleOf
import com.dortalor.pdf.reader.presentation.pdf_to_image.P2ISuccessFragment
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.databinding.FragmentPdfToImageSelectionBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.reader.presentation.pdf_to_image.Pdf2ImageActivity
import com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection.P2IDocumentViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class P2IPageSelectionFragment : InjectableFragment<FragmentPdfToImageSelectionBinding>(
    FragmentPdfToImageSelectionBinding::inflate
) {

    /**
     * documentViewModel and p2iDocumentViewModel request the same class from the same activity
     * scope, so both resolve to one shared instance.
     */
    private val documentViewModel: P2IDocumentViewModel by activityViewModels()
    private var valueAnimator: ValueAnimator? = null
    private val viewModel: P2IPageViewModel by activityViewModels()
    private val p2iDocumentViewModel: P2IDocumentViewModel by activityViewModels()

    /**
     * Not synchronized, so it must be first touched on the main thread. The first two callbacks
     * both toggle selection and the third opens the page preview.
     */
    val pdfPagingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PreviewPageAdapter(
            { position -> clickItem(position) },
            { position -> clickItem(position) },
            { previewItem(it) },
        )
    }

    private var layoutLoadingBinding: LoadingAnimBinding? = null

    /**
     * Hides the initial loading indicator each time the adapter publishes pages. It is registered
     * in bindViewModel and removed in onDestroyView.
     */
    private val pagesUpdatedListener: () -> Unit = {
        binding.progressLoading.isGone = true
    }

    /**
     * Set when conversion starts and read by sendTrackingResult; while it is null, the reported
     * duration is 0.
     */
    private var startTime: Long? = null

    private fun clickItem(position: Int) {
        // A position outside the current paging snapshot yields null, so the click is ignored
        // rather than throwing.
        val item = pdfPagingAdapter.snapshot().getOrNull(position) ?: return
        viewModel.toggleSelectionPreview(item)
    }

    /**
     * The last value written by startProgress; completeProgress animates onward from here so the
     * bar does not jump back.
     */
    private var currentProgress: Int = 0

    fun completeProgress(onEnd: () -> Unit) {
        // Stops the running startProgress animator so two animators never write to the same bar.
        valueAnimator?.cancel()

        val start = currentProgress.toFloat()
        val end = 100f

        // For example, if startProgress had reached 62, this runs 62 to 100 over 300 ms.
        ValueAnimator.ofFloat(start, end).apply {
            duration = 300L  // 0.3s
            addUpdateListener { animator ->
                layoutLoadingBinding?.progressBar?.setProgress((animator.animatedValue as Float).toInt())
                layoutLoadingBinding?.progressBar?.setProgressText("${(animator.animatedValue as Float).toInt()}%")
            }
            this.start()

            // The listener is attached after start(), but the end callback still fires because the
            // animation finishes on a later frame.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * The whole snapshot, with unselected items and null placeholders, goes to convertToImage;
     * only the tracking count filters for selected pages, and a null counts as unselected.
     */
    private fun convertPdfToImage(document: DocumentItem) {
        val listItem = pdfPagingAdapter.snapshot()
        val openFrom = (activity as? Pdf2ImageActivity)?.openFrom
        AnalyticsTracker.trackEvent(
            "ft_tool_pdf_to_image",
            true,
            "action_type" to "action",
            "action_name" to "start_convert_pdf_to_image",
            "feature_target" to "no",
            "from" to openFrom,
            "number_page" to listItem.items.filter { page -> page?.isSelected == true }.size.toString(),
            "is_lock" to document.isLocked.toString()
        )
        startTime = System.currentTimeMillis()
        binding.apply {
            // Any other checked id, including -1 when nothing is checked, falls back to PNG.
            val format =
                if (formatGroup.checkedRadioButtonId == R.id.formatJpg) Bitmap.CompressFormat.JPEG
                else Bitmap.CompressFormat.PNG
            viewModel.convertToImage(listItem.items, document.documentId.toString(), format)
        }
    }

    /**
     * Clearing the reference makes the null-safe progress updates in the animators do nothing
     * afterwards.
     */
    private fun dismissLoadingAnimation() {
        binding.root.removeView(layoutLoadingBinding?.root)
        layoutLoadingBinding = null
    }

    /**
     * If the shared document view model holds a documentItem, this goes to the main screen;
     * otherwise it only pops this fragment.
     */
    private fun handleExitWithNoSelection() {
        if (p2iDocumentViewModel.documentItem != null) {
            requireActivity().navigateToMain()
        } else {
            quitConverting()
        }
    }

    private fun initAction() {
        // The page selection made in the shared document list takes priority over the intent
        // extra.
        var document =
            documentViewModel.uiState.value.listItem.lastOrNull { it.isSelected }
        if(document == null) {
            document =  activity?.intent?.let { selectable ->
                if (Build.VERSION.SDK_INT > 33) {
                    selectable.getParcelableExtra("DOCUMENT_ITEM", DocumentItem::class.java)
                } else {
                    @Suppress("DEPRECATION") selectable.getParcelableExtra<DocumentItem>("DOCUMENT_ITEM")
                }
            }
        }
        // With no document, no click actions are bound and the fragment closes right after the
        // toast.
        if (document == null) {
            Toast.makeText(context, getContext()?.getString(R.string.cannot_open_document), Toast.LENGTH_LONG).show()
            popBackStack()
        } else {
            viewModel.startRenderPage(document)

            binding.btnBack.setClickAction(true) {
                onBackPressed()
            }

            binding.btnSelectAll.setClickAction(true) {
                // The inverse of the checkbox state toggles between select-all and clear, and the
                // count comes from the snapshot, including any unloaded placeholders.
                viewModel.selectAllPages(!binding.cbSelectAll.isSelected, pdfPagingAdapter.snapshot().size)
            }

            // Conversion runs only through the activity's ad and premium gate for PDF_TO_IMAGE,
            // with the page-done and reward ad placements passed in.
            binding.btnConvert.setClickAction(true) {
                (activity as? SampleBaseActivity<*>)?.handleStartFeatureWithAdsCondition(
                    AppFeature.PDF_TO_IMAGE,
                    { convertPdfToImage(document) },
                    "pdf_to_image_page_done",
                    "pdf_to_image_reward"
                )
            }
            AdLogger.preloadNativeAd("pdf_to_image_result_native_backup", null)
        }
    }

    /**
     * The item is stored in the shared view model before navigation, and its index travels under
     * "key_preview_item".
     */
    private fun previewItem(it: Int) {
        val item = pdfPagingAdapter.snapshot().getOrNull(it)
        if (item != null) {
            viewModel.updatePreviewItem(item)
            val bundle = Bundle().apply {
                putInt("key_preview_item", it)
            }
            navigateTo(R.id.previewPageFragment, bundle)
        }
    }

    private fun quitConverting() {
        popBackStack()
    }

    /**
     * Duration is whole seconds by integer division: a start at 10,000 ms and an end at 14,500 ms
     * gives 4. The size is in KB, truncated: three files of 2,048 bytes give 6,144 / 1024 = 6. Any
     * file whose length throws counts as 0.
     */
    fun sendTrackingResult(isSuccess: Boolean, listResult: List<String>) {
        val openFrom = (activity as? Pdf2ImageActivity)?.openFrom
        AnalyticsTracker.trackEvent(
            "ft_tool_pdf_to_image",
            true,
            "action_type" to "action",
            "action_name" to if (isSuccess) "pdf_to_image_success" else "pdf_to_image_fail",
            "status" to if (isSuccess) "success" else "fail",
            "feature_target" to "yes",
            "duration" to ((if (startTime == null) 0L else ((System.currentTimeMillis() - startTime!!) / 1000)).toString()),
            "from" to openFrom,
            "number_page" to listResult.size.toString(),
            "total_size" to (listResult.sumOf { runCatching { File(it).length() }.getOrDefault(0L) } / 1024f).toInt().toString()
        )
    }

    /**
     * Closing the failure dialog removes the loading overlay.
     */
    fun showFailedDialog() {
        ActionFailedDialog(getString(R.string.converting_to_image)) {
            dismissLoadingAnimation()
        }.show(childFragmentManager, ActionFailedDialog::class.java.name)
    }

    /**
     * The overlay fills the fragment root. Its close button goes through onBackPressed, so while
     * isProcessing is true it shows the quit confirmation instead of leaving at once.
     */
    fun showLoadingAnimation() {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutLoadingBinding =
            LoadingAnimBinding.inflate(layoutInflater).apply {
                animationView.setAnimation(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.raw.anim_pdf_to_image)
                animationView.repeatCount = LottieDrawable.INFINITE

                progressBar.isVisible = true
                closeView.isVisible = true

                closeView.setClickAction(true) {
                    onBackPressed()
                }

                val message = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.converting_to_image)

                titleView.text = message
                titleView.isVisible = true

                processingTitleView.isGone = true
            }

        binding.root.addView(layoutLoadingBinding?.root, params)
    }

    /**
     * Does nothing if no overlay is showing. It switches to a one-shot success animation, and when
     * that ends it shows an interstitial, then opens the success screen with the image paths.
     */
    fun showSuccessAnimation(listImage: ArrayList<String>) {
        val loadingAnimBinding = layoutLoadingBinding ?: return
        loadingAnimBinding.apply {
            closeView.isGone = true
            progressBar.isGone = true

            val message = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.convert_successfully)

            processingTitleView.text = message
            processingTitleView.isVisible = true

            titleView.isGone = true

            animationView.apply {
                repeatCount = 0
                setAnimation(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.raw.anim_successfully)
                AppUtils.animateWithCallback(this) {
                    showInterAds(
                        "pdf_to_image_page_done",
                        { navigateTo(R.id.p2iSuccessFragment, bundleOf(P2ISuccessFragment.LIST_IMAGE to listImage)) },
                        feature = AppFeature.PDF_TO_IMAGE
                    )
                }
            }
        }
    }

    /**
     * When true, onBackPressed ignores back presses completely.
     */
    var isCompleted = false

    /**
     * Runs from 25 to 90 over 8 seconds and stops at 90, leaving the last stretch to
     * completeProgress once the real result arrives.
     */
    fun startProgress() {
        valueAnimator = ValueAnimator.ofFloat(25f, 90f).apply {
            layoutLoadingBinding?.progressBar?.max = 100f
            duration = 8000L
            addUpdateListener { animation ->
                val progressBar = layoutLoadingBinding?.progressBar ?: return@addUpdateListener
                currentProgress = (animation.animatedValue as Float).toInt()
                progressBar.setProgress(currentProgress)
                if (currentProgress > 0)
                    progressBar.setProgressText("$currentProgress%")
            }
            start()
        }
    }

    // Dialog Quit
    var quitProcessDialog: QuitMergingDialog? = null
    /**
     * Chooses which quit dialog onBackPressed shows: cancel conversion, or discard the selection.
     */
    var isProcessing = false

    override fun bindViewModel() {
        collectInViewLifecycle(
            {
                // The second argument tells the collector which of the three streams it is
                // receiving: 0 for state, 1 for paging data, 2 for events.
                viewModel.uiState.collect(PageStateCollector(this, 0))
            },
            {
                viewModel.pdfBitmapPagingData.collect(PageStateCollector(this, 1))
            },
            {
                viewModel.getEventFlow().collect(PageStateCollector(this, 2))
            }
        )
        // Hide the loading indicator once pages have been delivered to the adapter
        pdfPagingAdapter.addOnPagesUpdatedListener(pagesUpdatedListener)
    }

    override fun setupViews() {
        binding.rcvPdfContent.apply {
            setHasFixedSize(true)
            // Pages are shown in a three-column grid.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = pdfPagingAdapter
        }

        // Runs after the adapter is attached, because the select-all and convert actions read its
        // snapshot.
        initAction()

        // The trailing block hides the ad container it receives.
        addWidgetAdView(binding.flContainerAds, onAdded = {
            showWidgetAd(it, "pdf_to_image_page_banner") {
                it.isVisible = false
            }
        })

        (activity as? SampleBaseActivity<*>)?.preloadRewardAd(
            screen = "pdf_to_image_reward"
        )
    }

    val keyListImage = "list_image_path"
    val animMergeHandler = MergeProgressHandler(this, Looper.getMainLooper())

    override fun onBackPressed() {
        // Once conversion has finished, back presses are ignored until this fragment navigates
        // away.
        if (isCompleted) return
        if (isProcessing) {
            // Confirming cancels the conversion in the view model and then leaves this screen.
            quitProcessDialog = QuitMergingDialog.showQuitMergingDialog(
                requireActivity().supportFragmentManager,
                title = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.quit_converting),
                desc = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.conversion_quiting),
                onQuitMerge = {
                    viewModel.cancelConvert()
                    popBackStack()
                }
            )
        } else {
            val selectedCount = viewModel.uiState.value.selectedPositions
            // With no page selected, the screen exits without asking; otherwise the user must
            // confirm discarding the selection.
            if (selectedCount.isEmpty()) {
                handleExitWithNoSelection()
            } else QuitMergingDialog.showQuitMergingDialog(
                requireActivity().supportFragmentManager,
                title = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.quit_converting),
                onQuitMerge = { handleExitWithNoSelection() },
                trackingName = "dialog_quit_converting"
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped, so its page data is cleared here; without this it
        // would outlive the fragment.
        viewModel.clearData()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which lives as long as the fragment, so the old RecyclerView is
        // not kept alive after the view is destroyed.
        binding.rcvPdfContent.adapter = null
        pdfPagingAdapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the banner ad whenever the screen returns to the foreground.
        recallWidgetAd()
    }

    override val screenName: String
        get() = "pdf_to_image_select_page_screen"

    override val statusBarColor: Int? get() = com.dortalor.pdf.pdfreader.pdfviewer.editor.R.color.neutral5

    override val isLightStatusBar: Boolean? get() = true
}
