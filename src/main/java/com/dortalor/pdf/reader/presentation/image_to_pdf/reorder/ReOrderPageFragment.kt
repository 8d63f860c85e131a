/*
 * Shows the images chosen for a PDF so the user can reorder or remove them, then runs the
 * conversion behind a full-screen overlay with a progress bar. All state comes from the
 * activity-scoped ImageToPDFViewModel: its UI state drives the list and the button label, and its
 * event flow delivers ConvertResult events to handleConvertEvent. A conversion goes from the name
 * dialog to startConversion, then Loading (overlay plus an 8-second progress animation to 90%),
 * then Success or Failure. Either result finishes the bar to 100% before the success animation or
 * the failure dialog. The isLoading and isComplete flags decide what the back button does at each
 * stage.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.reorder

import com.app.reorder.InjectableFragment
import androidx.core.os.bundleOf
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.airbnb.lottie.LottieDrawable
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.databinding.FragmentReorderImageBinding
import com.dortalor.pdf.binding.LoadingAnimBinding
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.base.BaseFragment
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFActivity
import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel
import com.dortalor.pdf.reader.presentation.premium.premium_manager.AppFeature
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog
import com.dortalor.pdf.reader.widget.dialog.ImageToPDFNameDialog
import com.dortalor.pdf.reader.widget.dialog.QuitMergingDialog
import com.app.result.ResourceError
import com.app.result.ResourceSuccess
import com.app.ads2.AdLogger
import com.app.result.valueOrDefault
import com.app.imagetopdf.ImageToPdfUiState
import com.app.gallery.ConvertFailure
import com.app.gallery.ConvertLoading
import com.app.gallery.ConvertResult
import com.app.gallery.ConvertSuccess
import com.app.gallery.ImageItem
import com.app.reorder.ImageReorderAdapter
import com.app.reorder.ReorderTouchCallback
import com.app.util.AppUtils
import com.app.util.AppUtils.navigateToMain
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ReOrderPageFragment : InjectableFragment<FragmentReorderImageBinding>(FragmentReorderImageBinding::inflate) {

    /**
     * Scoped to the host activity, so the image list and conversion state are the same instance
     * the gallery and success screens in that activity use.
     */
    val imageToPDFViewModel by activityViewModels<ImageToPDFViewModel>()
    /**
     * Removing an item only tells the view model; the adapter's list changes when the new UI state
     * is collected in updateUiState.
     */
    val reOrderAdapter = ImageReorderAdapter { onImageRemoved(it) }
    override val screenName: String = "image_to_pdf_reorder_screen"
    override val statusBarColor: Int = com.dortalor.pdf.pdfreader.pdfviewer.editor.R.color.white
    override val isLightStatusBar: Boolean = true
    /**
     * Set when conversion starts and read by sendTrackingResult to report elapsed whole seconds;
     * stays null (duration 0) if no conversion was started.
     */
    private var startTime: Long? = null
    /**
     * Holds the loading overlay while it is attached to the root; null before showLoadingAnimation
     * and after hideLoadingAnimation, so every overlay update is null-safe.
     */
    private var layoutLoadingBinding: LoadingAnimBinding? = null
    /**
     * Last value written by the 25→90 animation, used as the start point when completeProgress
     * runs the bar to 100.
     */
    private var currentProgress = 0
    /**
     * Both flags are read by onBackPressed: isComplete blocks back entirely, and isLoading
     * switches the quit prompt to one that cancels the conversion.
     */
    private var isLoading = false
    private var isComplete = false
    /**
     * Holds only the 25→90 progress animator, which onDestroyView cancels.
     */
    private var valueAnimator: ValueAnimator? = null
    var quitProcessDialog: QuitMergingDialog? = null


    /**
     * Cancels the running progress animation first so two animators don't write the bar at once,
     * then animates from currentProgress to 100 over 300 ms. For example, from 57 the bar steps
     * 57…100 and then onEnd runs.
     */
    private fun completeProgress(onEnd: () -> Unit) {
        valueAnimator?.cancel()
        ValueAnimator.ofFloat(currentProgress.toFloat(), 100f).apply {
            duration = 300
            addUpdateListener {
                onCompleteProgressUpdate(this)
            }
            start()
        }.doOnEnd {
            onEnd()
        }
    }

    /**
     * The float animated value is truncated for both bar and label, e.g. 99.7 shows as 99%.
     */
    private fun onCompleteProgressUpdate(valueAnimator: ValueAnimator) {
        layoutLoadingBinding?.progressBar?.apply {
            setProgress((valueAnimator.animatedValue as Float).toInt())
            setProgressText("${(valueAnimator.animatedValue as Float).toInt()}%")
        }
    }


    /**
     * On Success or Failure, the quit dialog is closed first, because a cancel confirmed after the
     * result would pop a finished screen. The outcome handlers then run only once the bar reaches
     * 100%. A success with no document item is tracked with size 0.
     */
    fun handleConvertEvent(event: ConvertResult) {
        when (event) {
            is ConvertSuccess -> {
                sendTrackingResult(
                    true,
                    event.documentItem?.size ?: 0
                )
                quitProcessDialog?.dismiss()
                completeProgress {
                    onConvertSuccess(event)
                }
            }
            is ConvertFailure -> {
                sendTrackingResult(false, 0)
                quitProcessDialog?.dismiss()
                completeProgress {
                    onConvertFailed()
                }
            }
            is ConvertLoading -> {
                isLoading = true
                showLoadingAnimation()
                startProgress()
            }
        }
    }

    /**
     * The cast holds because this is only called from the ConvertSuccess branch of
     * handleConvertEvent.
     */
    private fun onConvertSuccess(event: ConvertResult){
        isLoading = false
        isComplete = true
        showSuccessAnimation((event as ConvertSuccess).documentItem)
    }

    private fun onConvertFailed() {
        isLoading = false
        // Leaving isComplete false keeps back navigation working after a failure.
        isComplete = false
        showFailedDialog()
    }

    private fun hideLoadingAnimation() {
        binding.root.removeView(layoutLoadingBinding?.root)
        layoutLoadingBinding = null
    }

    /**
     * Cancels the work in the view model before leaving, so no result event arrives for a screen
     * that is gone.
     */
    private fun cancelConversionAndExit() {
        imageToPDFViewModel.cancelConversion()
        popBackStack()
    }

    private fun showExitPrompt() {
        requireActivity().navigateToMain()
    }

    /**
     * Null when the fragment is hosted by any activity other than ImageToPDFActivity.
     */
    private fun openFrom() = (activity as? ImageToPDFActivity)?.openFrom()

    private fun onImageRemoved(item: ImageItem) {
        imageToPDFViewModel.removeImageFromProcess(item)
    }

    /**
     * Duration is whole seconds, e.g. a start 12,500 ms ago gives 12. Input size is the sum of
     * file lengths, where any throwing read counts as 0 through valueOrDefault. For example,
     * 2,560,000 bytes becomes 2500. The output size uses the same KB division and is sent with a "
     * KB" suffix.
     */
    private fun sendTrackingResult(result: Boolean, finalSize: Long) {
        val from = openFrom()
        val duration =
            startTime?.let { (System.currentTimeMillis() - it) / 1000 } ?: 0L
        val stateProcessImages = imageToPDFViewModel.convertToPDFUiState.value.processImageList
        val size = stateProcessImages.size
        val totalSize =
            stateProcessImages.sumOf {
                val fileSize = try {
                    ResourceSuccess(File(it.path).length())
                } catch (e: Throwable) {
                    ResourceError(e)
                }
                fileSize.valueOrDefault(0L)
            }
        val totalSizeKb = totalSize / 1024f
        val finalSizeKb = finalSize / 1024f
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool_image_to_pdf",
            true,
            *arrayOf(
                "action_type" to "action",
                "action_name" to if (result) "image_to_pdf_success" else "image_to_pdf_fail",
                "status" to if (result) "success" else "fail",
                "feature_target" to "yes",
                "duration" to "$duration",
                "from" to from,
                "number_page" to "$size",
                "total_size" to "${totalSizeKb.toInt()}",
                "file_size" to "${finalSizeKb.toInt()} KB"
            )
        )
    }


    private fun setupTouchHelper(): ItemTouchHelper {
        return ItemTouchHelper(ReorderTouchCallback(this))
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAddImageClick(view: View) {
        navigateTo(R.id.addGalleryFragment)
    }

    /**
     * The name dialog opens only through the activity's ads-conditioned start for IMAGE_TO_PDF.
     * The native and reward ads are preloaded on every tap, whether or not the feature starts.
     */
    private fun onConvertButtonClick(view: View) {
        (activity as? SampleBaseActivity<*>)?.handleStartFeatureWithAdsCondition(
            AppFeature.IMAGE_TO_PDF,
            { showImageNameDialog() }, // action start feature
            "reorder_page_done",
            "image_to_pdf_reward"
        )
        AdLogger.preloadNativeAd("image_to_pdf_result_native_backup", null)
        (activity as? SampleBaseActivity<*>)?.preloadRewardAd("image_to_pdf_reward")
    }

    private fun showImageNameDialog() {
        val dialog = childFragmentManager
        val newDialog = ImageToPDFNameDialog()
        // The entered name is passed straight to startConversion, so the conversion begins when
        // the dialog reports done.
        newDialog.onClickDone = {
            startConversion(it)
        }
        newDialog.show(dialog, ImageToPDFNameDialog::class.java.name)
    }

    /**
     * Records the start time used later for the duration, logs the start event with the page count
     * and input size, then asks the view model to convert. Progress and results come back through
     * the event flow collected in bindViewModel.
     */
    private fun startConversion(name: String) {
        startTime = System.currentTimeMillis()
        val stateProcessImages = imageToPDFViewModel.convertToPDFUiState.value.processImageList
        val totalSize = stateProcessImages.sumOf {
            val fileSize = try {
                ResourceSuccess(File(it.path).length())
            } catch (e: Throwable) {
                ResourceError(e)
            }
            fileSize.valueOrDefault(0L)
        }
        val from = openFrom()
        val size = stateProcessImages.size
        val totalSizeKb = totalSize / 1024f
        com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
            "ft_tool_image_to_pdf",
            true,
            *arrayOf(
                "action_type" to "action",
                "action_name" to "start_convert_image_to_pdf",
                "feature_target" to "no",
                "from" to from,
                "number_page" to "$size",
                "total_size" to "${totalSizeKb.toInt()} KB",
            )
        )

        // start convert image to pdf
        imageToPDFViewModel.convertToPDF(name)
    }


    private fun showBannerAd(view: IkmWidgetAdView) {
        showWidgetAd(
            adView = view,
            screen = "reorder_page_banner",
        ) {
            // The failure callback can arrive after the fragment is detached, so the ad view is
            // only hidden while it is still added.
            if (isAdded) view.visibility = View.GONE
        }
    }


    private fun showSuccessInterAd(documentItem: DocumentItem?) {
        showInterAds("reorder_page_done",
            {
            // The success screen receives the converted document under the "DOCUMENT_ITEM" key;
            // the item may be null.
            navigateTo(R.id.imageToFileSuccessFragment, bundleOf("DOCUMENT_ITEM" to documentItem))
            }, feature = AppFeature.IMAGE_TO_PDF)
    }

    /**
     * Dismissing the failure dialog removes the loading overlay, returning the user to the reorder
     * list.
     */
    private fun showFailedDialog() {
        val parentFM = childFragmentManager
        val dialog = ActionFailedDialog(
            getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.converting_to_image),
            {
                onFailedDialogDismissed()
            }
        )
        dialog.show(parentFM, ActionFailedDialog::class.java.name)
    }

    private fun onFailedDialogDismissed() {
        hideLoadingAnimation()
    }

    /**
     * Inflates a fresh overlay covering the whole root, with a looping Lottie animation and a
     * visible close button. Because isLoading is already true when this runs, the close button
     * leads to the cancel-conversion prompt.
     */
    private fun showLoadingAnimation() {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        LoadingAnimBinding.inflate(layoutInflater).apply {
            layoutLoadingBinding = this
            progressBar.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
            closeView.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                setClickAction(this, true) {
                    onLoadingCancelClick(it)
                }
            }
            animationView.apply {
                setAnimation(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.raw.anim_image_to_pdf)
                repeatCount = LottieDrawable.INFINITE
            }
            processingTitleView.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            titleView.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                text = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.converting_pdf)
            }
            binding.root.addView(this.root, params)
        }
    }

    private fun onLoadingCancelClick(view: View) {
        onBackPressed()
    }

    /**
     * Switches the overlay to its success state: the close button and bar are hidden so the user
     * can't cancel, and the success animation plays once before the interstitial and navigation.
     * If no overlay is attached, nothing here runs, navigation included.
     */
    private fun showSuccessAnimation(documentItem: DocumentItem?) {
        layoutLoadingBinding?.apply {
            closeView.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            progressBar.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            titleView.apply {
                text = getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.convert_successfully)
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
            processingTitleView.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            animationView.apply {
                repeatCount = 0
                setAnimation(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.raw.anim_successfully)
                AppUtils.animateWithCallback(this) {
                    showSuccessInterAd(documentItem)
                }
            }
        }


    }

    /**
     * Moves the bar from 25 to 90 over 8 s and then holds at 90 until a result arrives; for
     * example, at 4 s the value is 57.5, shown as 57%.
     */
    private fun startProgress() {
        valueAnimator = ValueAnimator.ofFloat(25f, 90f)
        layoutLoadingBinding?.progressBar?.setMax(100f)
        valueAnimator!!.apply {
            duration = 8000
            addUpdateListener {
                onStartProgressUpdate(it)
            }

            start()
        }
    }

    private fun onStartProgressUpdate(valueAnimator: ValueAnimator) {
        layoutLoadingBinding?.progressBar?.apply {
            // Stores the value in currentProgress so completeProgress can continue from where this
            // animation stopped.
            currentProgress = (this@ReOrderPageFragment.valueAnimator!!.animatedValue as Float).toInt()
            setProgress(currentProgress)
            if (currentProgress > 0) {
                setProgressText("$currentProgress%")
            }
        }
    }

    /**
     * An empty list, for instance after the last image is removed, leaves the screen before
     * anything is submitted. Otherwise the button shows the count, e.g. "Convert (3)".
     */
    fun updateUiState(uiState: ImageToPdfUiState) {
        uiState.apply {
            if (processImageList.isEmpty()) {
                popBackStack()
                return
            }
            reOrderAdapter.submitList(processImageList)
            binding.btnConvert.text = if (processImageList.isNotEmpty()) {
                "${getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.convert)} (${processImageList.size})"
            } else {
                getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.convert)
            }
        }
    }

    /**
     * Both collectors run only while the view exists, so the UI updates and result handling never
     * touch a destroyed binding.
     */
    override fun bindViewModel() {
        collectInViewLifecycle(
            this,
            {
                imageToPDFViewModel.convertToPDFUiState.collect {
                    updateUiState(it)
                }
            },
            {
                imageToPDFViewModel.getEventFlow().collect {
                    if (it is ConvertResult) handleConvertEvent(it)
                }
            },
        )
    }

    /**
     * After success, back is ignored so the success animation and navigation finish. During
     * loading, the prompt's confirm cancels the conversion, and the dialog is kept so result
     * events can dismiss it. Otherwise, the confirm goes to the main screen.
     */
    override fun onBackPressed() {
        if (isComplete) return
        if (isLoading) {
            quitProcessDialog = QuitMergingDialog.showQuitMergingDialog(
                childFragmentManager,
                title = context?.getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.quit_converting),
                desc = context?.getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.conversion_quiting),
                trackingName = "dialog_quit_image_to_pdf"
            ) {
                cancelConversionAndExit()
            }
        }else{
            QuitMergingDialog.showQuitMergingDialog(
                childFragmentManager,
                title = context?.getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.quit_converting),
            ){
                showExitPrompt()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        recallWidgetAd()
    }

    override fun onDestroyView() {
        // Cancelled before the view is destroyed because its update listener writes to the
        // overlay's progress bar.
        valueAnimator?.cancel()
        valueAnimator = null
        super.onDestroyView()
    }

    /**
     * The touch helper provides drag reordering on the same RecyclerView that the adapter fills.
     * All three buttons use lock-screen click handling, and the banner is loaded into the ads
     * container.
     */
    override fun setupViews() {
        binding.rvImage.adapter = reOrderAdapter
        setupTouchHelper().attachToRecyclerView(binding.rvImage)
        setClickAction(binding.btnBack, isLockScreen = true, action = ::onBackClick)
        setClickAction(binding.btnAdd, isLockScreen = true, action = ::onAddImageClick)
        setClickAction(binding.btnConvert, isLockScreen = true, action = ::onConvertButtonClick)
        addWidgetAdView(
            binding.flContainerAds,
            ::showBannerAd
        )
    }


}
