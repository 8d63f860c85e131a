package com.dortalor.pdf.reader.presentation.pdf_reader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.PdfPageView
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.libpdf.Context
import com.dortalor.android.libpdf.PDFDocument
import com.dortalor.pdf.reader.base.SampleBaseActivity
import com.dortalor.pdf.reader.presentation.convert.ConvertChannel
import com.dortalor.pdf.reader.presentation.main.MainActivity
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.dortalor.pdf.reader.widget.dialog.NotSavedFileDialog
import com.app.concurrency.CoroutineDispatchers
import com.sybelix.navigation.startMainActivity
import com.app.config.UiFlags
import com.ralrono.pdfview.PageBitmapRecycler
import com.sybelix.pdfview.ThumbNailSearchTask
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment() {

    companion object

    @Inject
    lateinit var setAppDefaultManager: SetAppDefaultManager

    var pdfReaderController: PdfReaderController? = null

    private var isFromToolFeature = false

    @Inject
    lateinit var notificationPmsManager: UiFlags

    @Inject
    lateinit var appDispatcher: CoroutineDispatchers

    private var frameAddTextView: FrameAddTextView? = null

    private var loadPreviewBitmapJob: Job? = null

    private val fadeOutToastMessageRunnable = Runnable {
        binding.tvSubtitle.animate().alpha(0f)
    }

    val autoScrollHandler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself with no delay, so it scrolls 1 px on every main-loop pass until the callback
     * is removed, which onDestroyView does.
     */
    private val autoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            pdfReaderController?.readerView?.scrollBy(0, 1)
            autoScrollHandler.post(this)
        }
    }

    private var openDrawingScreen: ActivityResultLauncher<Intent>? = null

    private var activityLauncherAddImageAnnot: ActivityResultLauncher<Intent>? = null

    override fun onBackPressed() {
        super.onBackPressed()
        val uiMode = getPdfReaderViewModel().uiState.value.uiMode;
        getMainViewModel().increaseBackCount();
        if (uiMode == PdfReaderUiMode.READ) {
            // A "protected" source is handled the same as a launch from a notification: back opens
            // MainActivity instead of leaving normally.
            val isFromNotification = (getPdfReaderViewModel().sourceFrom == "protected") ||
                    activity?.intent?.getBooleanExtra("is_start_app_from_notification", false) == true
            if (isFromNotification) {
                MainActivity.startMainActivity(
                    context = requireContext(),
                    fromClassName = "BACK_READ_FILE"
                )
                return
            }
            if (isFromToolFeature) {
                activity?.finish()
                return
            }
            showAdsAndBack()
            return
        }
        if (uiMode == PdfReaderUiMode.SEARCH) {
            getPdfReaderViewModel().closeSearch()
            pdfReaderController?.let {
                if (it.topBarMode == PdfReaderController.TopBarMode.Search) {
                    it.topBarMode = PdfReaderController.TopBarMode.Main
                    ThumbNailSearchTask.lastResult = null
                    it.readerView?.refresh()
                }
            }
            // Clears the cached search result and redraws even when the top bar was not in Search
            // mode.
            pdfReaderController?.let {
                ThumbNailSearchTask.lastResult = null
                it.readerView?.refresh()
            }
            return
        }
        if (uiMode == PdfReaderUiMode.AUTO_SCROLL) {
            getPdfReaderViewModel().closeAutoScroll()
            getPdfReaderViewModel().exitFullscreen()
            return
        }
        if (uiMode == PdfReaderUiMode.PREVIEW_TO_CONVERT) {
            // send may suspend, so this runs in lifecycleScope; the activity finishes only after
            // send returns.
            lifecycleScope.launch {
                ConvertChannel.channel.send(false)
                with(binding) {
                    drawContainer.removeAllViews()
                    (drawContainer.parent as? FrameLayout)?.removeView(drawContainer)
                }
                requireActivity().finish()
            }
            return
        }

        // delete click add text
        frameAddTextView?.let {
            removeFrameAddText()
            return
        }

        // validate edit
        val document = pdfReaderController?.core?.document as? PDFDocument
        // With no document or no unsaved changes, edit mode closes without asking.
        if (document == null || !document.hasUnsavedChanges()) {
            closeEditMode()
            return
        }
        NotSavedFileDialog()
            .apply {
                onCancel = { closeEditMode() }
                // Saving reuses whatever the convert button's click handler does.
                onSave = {
                    binding.btnConvertToWord.performClick()
                }
            }
            .show(childFragmentManager, NotSavedFileDialog::class.java.name)
    }

    override fun getScreenName(): String {
        return "read_file_screen"
    }

    override fun isFullDisplay(): Boolean {
        return true
    }

    open fun getStatusBarColor(): Int? = null

    open fun isLightStatusBar(): Boolean? = null

    override fun onDestroy() {
        // The native store is emptied and ICC disabled before super.onDestroy().
        Context.emptyStore()
        Context.disableICC()
        super.onDestroy()
        activityLauncherAddImageAnnot?.unregister()
        activityLauncherAddImageAnnot = null
        openDrawingScreen?.unregister()
        openDrawingScreen = null
    }

    override fun onDestroyView() {
        getPdfReaderViewModel().stopReadTimer()
        loadPreviewBitmapJob?.cancel()
        loadPreviewBitmapJob = null
        binding.tvSubtitle.removeCallbacks(fadeOutToastMessageRunnable)
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        // Teardown holds the controller's monitor, so it cannot interleave with any other block
        // synchronized on the same controller.
        pdfReaderController?.let { controller ->
            synchronized(controller) {
                controller.readerView?.let { readerView ->
                    readerView.mapChildren(PageBitmapRecycler())
                    controller.readerView?.setDrawCallback(null)
                    controller.readerView?.setScrollCallback(null)
                    controller.readerView?.setEventCallback(null)
                    controller.readerView?.setSelectAnnotationMapper(null)
                    controller.readerView = null
                }
                // Stops the queue by clearing its flag, interrupting the worker and dropping
                // pending tasks, before core is released.
                controller.taskQueue?.let {
                    it.isRunning = false
                    it.workerThread.interrupt()
                    it.taskDeque.clear()
                }
                // Core is released only after the reader view and task queue are detached.
                controller.core?.release()
                controller.core = null
                controller.acceptMode = null
                controller.onPageChange = null
                controller.onAnnotate = null
                controller.onClose = null
                controller.onAcceptModeChange = null;

                System.gc()
            }
        }
        // Cleared outside the lock and before super.onDestroyView().
        pdfReaderController = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Search is cancelled on pause and is not restarted in onResume.
        pdfReaderController?.searchTask?.let {
            it.job.cancel()
        }
        pdfReaderController?.let {
            // The current page is stored so the file can reopen at it.
            val pageNum = it.getCurrentPage()
            getPdfReaderViewModel().updateLastPageOpened(pageNum)
        }
        val state = getPdfReaderViewModel().uiState.value
        // Only a playing auto-scroll is paused; a paused one is left unchanged.
        if (state.uiMode == PdfReaderUiMode.AUTO_SCROLL && state.autoScrollUiState.state == AutoScrollState.PLAY) {
            getPdfReaderViewModel().pauseAutoScroll()
        }
        // An unfinished file triggers a read notification; a finished one is marked as finished
        // instead.
        if (getPdfReaderViewModel().isReadFinish().not()) {
            triggerNotificationReadFile()
        } else {
            getPdfReaderViewModel().updateFileReadFinish()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setEnableUndoRedo()
        recallWidgetAd()
        val state = getPdfReaderViewModel().uiState.value
        if (state.uiMode == PdfReaderUiMode.EDIT && (state.pdfAnnotation == PdfCoreMode.ADD_SIGNATURE || state.pdfAnnotation ==  PdfCoreMode.EDIT_IMAGE_AND_TEXT ) && state.sadState != null) {
            // The `is` check also rejects a null displayedView.
            pdfReaderController?.readerView?.displayedView.let {
                if (it is PdfPageView) {
                    it.updateOutline(0f, false)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request 123, only RESULT_CANCELED is handled; other results are ignored.
            123 -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        showAdsAndBack()
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pdfReaderController?.let { controller ->
            controller.filePath?.let { file ->
                if (controller.readerView != null) {
                    // FileName is saved only while a reader view exists. ButtonsHidden is saved
                    // whenever a controller exists.
                    outState.putString("FileName", file)
                }
            }
            outState.putBoolean("ButtonsHidden", true)
            if (controller.topBarMode == PdfReaderController.TopBarMode.Search) {
                outState.putBoolean("SearchMode", true)
            }
        }
    }

    override fun setupViews() {
        (binding.optionsLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The screen is full display, so the options bar is pushed below the status bar.
            topMargin = getStatusBarHeight()
        }
        setupAdsByFlow()
        setupBottomEditTab()
        setupRcvPreviewPage()
        setupRcvSignature()
        loadInterAd()
        initAction()
        getMainViewModel().setLastTimeShowInterAd()
        // Defaults to true only when unset; an explicit false is kept.
        if (notificationPmsManager.notificationsEnabled == null) {
            notificationPmsManager.notificationsEnabled = true
        }

        lifecycleScope.launch {
            // The read timer starts only in the new-user flow; the SAD status is always updated.
            if (getMainViewModel().isNewUserBrFlow()) {
                getPdfReaderViewModel().startReadTimer()
            }
            getPdfReaderViewModel().updateSADStatus()
        }
        (activity as? SampleBaseActivity)
            ?.preloadRewardAd("pdf_to_word_reward")
    }


}
