package com.dortalor.pdf.reader.presentation.pdf_reader

import android.graphics.PointF
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dortalor.android.control.PdfReaderController
import com.dortalor.global.domain.model.Signature
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.reader.base.LoadingDialogManager
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.dortalor.pdf.binding.LoadingTitleBinding
import com.sybelix.pdfsearch.SearchResult
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.ralrono.screenad.ScreenAdManager
import com.app.dialog.SearchTextWatcher2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PdfReaderFragment :
    HiltPdfReaderFragment() {

    @JvmField
    var pdfReaderController: PdfReaderController? = null
    var defaultGoToPage = false
    var isFromToolFeature = false

    private var loadPreviewBitmapJob: Job? = null

    private val loadingDialogManager by lazy { LoadingDialogManager(this) }

    private val loadingLayout by lazy {
        val layout = LoadingTitleBinding.inflate(layoutInflater)
        // The inflated loading layout gets a freshly generated id, so its root has its own id.
        layout.root.id = View.generateViewId()
        layout
    }

    private fun initToolbarSearchAction() {
        val uiViewEdit = this.toolbarSearch
        uiViewEdit.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                uiViewEdit.btnNext.performClick()
            }
            false
        }
        val tw = SearchTextWatcher2(uiViewEdit, this, 1)
        uiViewEdit.edtSearch.addTextChangedListener(tw)

        setClickAction(uiViewEdit.btnClear, true) {
            uiViewEdit.edtSearch.text?.clear()
            pdfReaderController?.let { controller ->
                // Drop the current search result and redraw the pages without highlights
                SearchResult.current = null
                controller.readerView?.refreshPages()
            }
        }
        setClickAction(uiViewEdit.btnNext, true) {
            // Next searches with direction 1 and previous with -1. Both hide the keyboard and show
            // the progress loading.
            pdfReaderController?.startSearch(1, uiViewEdit.edtSearch.text.toString())
            uiViewEdit.edtSearch.clearFocus()
            hideKeyboard(uiViewEdit.edtSearch)
            showProgressLoading()
        }
        setClickAction(uiViewEdit.btnPrevious, true) {
            pdfReaderController?.startSearch(-1, uiViewEdit.edtSearch.text.toString())
            uiViewEdit.edtSearch.clearFocus()
            hideKeyboard(uiViewEdit.edtSearch)
            showProgressLoading()
        }
        setClickAction(uiViewEdit.btnBack, true) { onBackPressed() }
    }

    private fun isOpenAddTextImmediately(): Boolean {
        // This is false when there is no activity or the extra is absent. The two checks below
        // follow the same rule.
        return this.activity?.intent?.getBooleanExtra(
            "SHOULD_ADD_TEXT_IMMEDIATELY_ARG",
            false
        ) ?: false
    }

    private fun isOpenAnnotationImmediately(): Boolean {
        return this.activity?.intent?.getBooleanExtra(
            "ACTION_AFTER_OPEN_FILE_ARG",
            false
        ) ?: false
    }

    private fun isOpenSignatureImmediately(): Boolean {
        return this.activity?.intent?.getBooleanExtra(
            "SHOULD_SIGNATURE_IMMEDIATELY_ARG",
            false
        ) ?: false
    }

    private fun loadInterAd() {
        lifecycleScope.launch {
            val anotherFrom = getMainViewModel().getAppOpenFrom()
            // The screen ad is shown only when the app was opened from "external".
            if (anotherFrom == "external") {
                val adManager = ScreenAdManager()
                adManager.showScreenAd("inapp") {}
                adManager.bindLifecycle(lifecycle)
            }
        }
    }

    // Loads preview bitmaps for up to 20 pages on either side of the given page
    private fun loadPageBitmapList(position: Int, firstLoadAfterEnterPass: Boolean = false) {
        // Cancel any earlier preview load first, so that only one job posts bitmaps and a quick
        // page jump does not leave an old range still loading.
        loadPreviewBitmapJob?.cancel()
        loadPreviewBitmapJob = null

        // runCatching only covers setting up the range and starting the job. Errors inside the
        // launched coroutine are not caught here.
        runCatching {
            val maxPage =
                pdfReaderController?.pageCount ?: 0

            val fromPage =
                (position - 20).coerceAtLeast(0)
            // With position 5 and 100 pages the range is 0..25, and with position 95 it is 75..99.
            // If the page count is 0, toPage is -1, the range is empty and nothing loads.
            val toPage =
                (position + 20).coerceAtMost(maxPage - 1)

            loadPreviewBitmapJob = lifecycleScope.launch(appDispatcher.IO) {
                for (index in fromPage..toPage) {
                    // Each bitmap is rendered on the IO dispatcher at 96. Only the view model
                    // update switches to Main.
                    val newBitmap =
                        pdfReaderController?.getPageBitmap(index, 96)

                    withContext(appDispatcher.Main) {
                        getPdfReaderViewModel().updatePreviewBitmap(
                            index,
                            newBitmap
                        )

                        // The notification is shown once, on the first page of the range, and only
                        // for a load flagged as the first after entry.
                        if (index == fromPage && firstLoadAfterEnterPass) {
                            getNotificationPmsManager().showNotificationAppToDevice()
                        }
                    }
                }
            }
        }
    }

    private fun PdfReaderController.onFlipImageLeft() {
        onSelect = {
            lifecycleScope.launch(appDispatcher.IO) {
            }
        }
    }

    private fun PdfReaderController.onFlipImageRight() {
        onSlide = {
            lifecycleScope.launch(appDispatcher.IO) {
            }
        }
    }

    internal fun onClickSignature(signature: Signature) {
        val gson = Gson()
        val arrPoint = gson.fromJson(signature.jsonPointF, Array<Array<PointF>>::class.java)
        pdfReaderController?.addInkPath(
            arrPoint,
            signature.strokeWidth,
            signature.color
        )
        val fileTypeCode = fileExtension()
        AnalyticsTracker.trackEvent(
            "ft_sign",
            true,
            "action_type" to "action",
            "action_name" to "add_signature",
            "feature_target" to "no",
            "status" to "",
            "file_type" to "PDF",
            "file_type_code" to fileTypeCode,
            "is_template" to "no",
        )
    }

    internal fun onDeleteSignature(signature: Signature) {
        getPdfReaderViewModel().deleteSignature(signature)
        val fileTypeCode = fileExtension()
        // This delete event sends the same fields as the add event, except for "is_template".
        AnalyticsTracker.trackEvent(
            "ft_sign",
            true,
            "action_type" to "action",
            "action_name" to "delete_signature",
            "feature_target" to "no",
            "status" to "",
            "file_type" to "PDF",
            "file_type_code" to fileTypeCode,
        )
    }

    private fun onDocumentLoadedSuccess() {
        // The setting is forced to true only while it is still unset. A stored false is kept.
        if (getNotificationPmsManager().notificationsEnabled == null) {
            getNotificationPmsManager().notificationsEnabled =
                true
        }
        // The preview list is set up from the page count before the preview load below starts
        // posting bitmaps by index.
        getPdfReaderViewModel().initPreviewPageList(pdfReaderController?.pageCount ?: 0)

        val documentItem = getPdfReaderViewModel()
            .uiState
            .value
            .documentItem
        documentItem?.let {
            val startPage = it.lastPage

            // A saved last page of 0 still calls goToPage but leaves defaultGoToPage false.
            if (startPage > 0) {
                defaultGoToPage = true
            }

            getPdfReaderViewModel().goToPage(startPage, false)
            loadPageBitmapList(
                startPage,
                false
            )
        }
        lifecycleScope.launch {
            val anotherFrom = getMainViewModel().getAppOpenFrom()
            if (anotherFrom == "external") {
                val unitId = getMainViewModel().getAdsIdByDays(
                    "read_file_inter_back_in_app"
                )
                loadInterAd(unitId)
            }
        }

        // Any one of the three intent flags marks the screen as opened from a tool and presses the
        // back button of the signature layout.
        if (isOpenSignatureImmediately() || isOpenAddTextImmediately() || isOpenAnnotationImmediately()) {
            isFromToolFeature = true
            (binding as DrawSignatureBinding).btnBack.performClick()
        }

        pdfReaderController?.setOnScaleChange()
    }
}
