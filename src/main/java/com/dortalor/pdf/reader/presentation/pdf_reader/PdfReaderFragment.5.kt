package com.dortalor.pdf.reader.presentation.pdf_reader

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.app.pdf.formatFileSizeKb
import com.app.pdf.isHwpDocument
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.ralrono.pdfview.PageQuads
import com.app.util.AnalyticsEvents
import com.app.view.ViewUtils
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.model.IKPdfScrollMode
import com.dortalor.android.viewer.IKPdfCore
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.focusWhenAttached
import com.dortalor.global.ui.hiddenView
import com.dortalor.global.ui.hideKeyboard
import com.dortalor.global.ui.setClickAction
import com.dortalor.global.ui.showView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.summary.SummaryPdfActivity
import com.dortalor.pdf.reader.presentation.translate.TranslatePdfActivity
import com.dortalor.pdf.reader.presentation.welcome_back.DialogWelcomeBackFragment
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView
import com.ralrono.u1.h
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableDeferred

@AndroidEntryPoint
class PdfReaderFragment :
    HiltPdfReaderFragment<DrawSignatureBinding>(DrawSignatureBinding::inflate) {

    @JvmField
    var pdfReaderController: PdfReaderController? = null
    private var frameAddTextView: FrameAddTextView? = null

    fun handleUiMode(uiMode: PdfReaderUiMode) {
        val isEditMode = uiMode == PdfReaderUiMode.EDIT
        val isSearchMode = uiMode == PdfReaderUiMode.SEARCH
        val isAutoScrollMode = uiMode == PdfReaderUiMode.AUTO_SCROLL
        val isTranslateMode = uiMode == PdfReaderUiMode.TRANSLATE
        val isSummaryMode = uiMode == PdfReaderUiMode.SUMMARY
        val isPreviewToConvert = uiMode == PdfReaderUiMode.PREVIEW_TO_CONVERT
        // TRANSLATE and SUMMARY start another activity, but the view updates below still run for
        // them, so the read toolbar stays visible.
        if (isEditMode || isSearchMode) {
            pdfReaderViewModel.exitFullscreen()
        } else if (isAutoScrollMode) {
            pdfReaderViewModel.enterFullscreen()
        } else if (isTranslateMode) {
            pdfReaderViewModel.closeSearch()
            // navigate
            context?.also {
                val intent = Intent(it, TranslatePdfActivity::class.java)
                intent.putExtra(
                    "ACTION_DOCUMENT_ARG",
                    pdfReaderViewModel.uiState.value.documentItem
                )
                intent.putExtra(
                    "open_from_key",
                    "read_file"
                )
                it.startActivity(intent)
            }
        } else if (isSummaryMode) {
            pdfReaderViewModel.closeSearch()
            // navigate
            context?.also {
                val intent = Intent(it, SummaryPdfActivity::class.java)
                intent.putExtra(
                    "ACTION_DOCUMENT_ARG",
                    pdfReaderViewModel.uiState.value.documentItem
                )
                intent.putExtra(
                    "open_from_key",
                    "read_file"
                )
                it.startActivity(intent)
            }
        }
        val bannerView = binding.layoutEditTabs.tabLayout
        if (isEditMode) {
            bannerView.showView()
        } else {
            bannerView.hiddenView()
        }
        val cursorView = binding.divider2
        if (isAutoScrollMode) {
            cursorView.showView()
        } else {
            cursorView.hiddenView()
        }
        val autoScrollView = autoScrollLayout.root
        if (isAutoScrollMode) {
            autoScrollView.showView()
        } else {
            autoScrollView.hiddenView()
        }
        val readToolbarLayout = toolbarRead.root
        if (isEditMode || isSearchMode || isPreviewToConvert) {
            readToolbarLayout.hiddenView()
        } else {
            readToolbarLayout.showView()
        }
        // The tutorial check depends on the read toolbar visibility set just above, so it only
        // runs in modes that show that toolbar.
        if (toolbarRead.root.visibility == View.VISIBLE) {
            pdfReaderViewModel.checkTutorial(canEditPdf())
        }
        // The auto-scroll panel fades and slides down by dp_88 over 100 ms when leaving that mode,
        // and slides back to 0 when entering it.
        autoScrollLayout.root.animate()
            .alpha(if (isAutoScrollMode) 1f else 0f)
            .translationY(
                if (isAutoScrollMode) 0f
                else resources.getDimensionPixelSize(R.dimen.dp_88).toFloat()
            )
            .setDuration(100L)

        val editToolbarLayout = toolbarEdit.root
        if (isEditMode) {
            editToolbarLayout.showView()
        } else {
            editToolbarLayout.hiddenView()
        }
        toolbarEdit.apply {
            // Point and group erase start disabled on every mode change; erase-all is disabled
            // outside edit mode and left as it is in edit mode.
            btnErasePoint.isEnabled = false
            btnEraseGroup.isEnabled = false
            if (uiMode != PdfReaderUiMode.EDIT) {
                btnEraseAll.isEnabled = false
            }
        }
        val searchToolbarLayout = toolbarSearch.root
        if (isSearchMode) {
            searchToolbarLayout.showView()
        } else {
            searchToolbarLayout.hiddenView()
        }
        val searchClear = toolbarSearch.btnClear
        searchClear.hiddenView()
        // Search text is cleared on every mode change, including entering search mode, so each
        // search starts empty.
        toolbarSearch.editSearch.text?.clear()
        if (isSearchMode) {
            toolbarSearch.editSearch.focusWhenAttached()
        } else {
            val editSearch = toolbarSearch.editSearch
            editSearch.clearFocus()
            editSearch.hideKeyboard()
        }
        val btnBack = binding.btnBack
        // The back button needs an editable document and is hidden in edit, search and
        // convert-preview modes.
        if (canEditPdf() && !isEditMode && !isSearchMode && !isPreviewToConvert) {
            btnBack.showView()
        } else {
            btnBack.hiddenView()
        }
        val pencilDrawView = binding.pencilDrawView
        pencilDrawView.hiddenView()

        val rcvPages = binding.rcvPages
        if (isEditMode || isSearchMode) {
            rcvPages.hiddenView()
        } else {
            rcvPages.showView()
        }
        binding.rlPdfContent.apply {
            if (isEditMode || isSearchMode) {
                this.hiddenView()
            } else {
                this.showView()
            }
        }
        val flAds = binding.flAds
        flAds.showView()
        val btnUndo = binding.btnUndo
        btnUndo.hiddenView()
        val fabToConvertFile = binding.optionsPanel.fabConvertFile
        if (canEditPdf()) {
            fabToConvertFile.showView()
        } else {
            fabToConvertFile.hiddenView()
        }
        val toolbarSave = binding.optionsPanel.btnSave
        if (canEditPdf()) {
            toolbarSave.showView()
        } else {
            toolbarSave.hiddenView()
        }
    }

    fun handleUiPageViewMode(pageViewMode: PageViewMode) {
        when (pageViewMode) {
            PageViewMode.VERTICAL_CONTINUOUS -> {
                pdfReaderController?.readerView?.scrollMode = IKPdfScrollMode.VERTICAL
                // CONTINUOUS modes turn slide mode off and DEFAULT modes turn it on; the scroll
                // axis is set separately.
                pdfReaderController?.setSlideMode(false)
                binding.optionsPanel.viewModeIcon.setImageResource(R.drawable.ic_view_mode_vc)
            }

            PageViewMode.VERTICAL_DEFAULT -> {
                pdfReaderController?.readerView?.scrollMode = IKPdfScrollMode.VERTICAL
                pdfReaderController?.setSlideMode(true)
                binding.optionsPanel.viewModeIcon.setImageResource(R.drawable.ic_view_mode_v_d)
            }

            PageViewMode.HORIZONTAL_CONTINUOUS -> {
                pdfReaderController?.readerView?.scrollMode = IKPdfScrollMode.HORIZONTAL
                pdfReaderController?.setSlideMode(false)
                binding.optionsPanel.viewModeIcon.setImageResource(R.drawable.ic_view_mode_h_c)
            }

            PageViewMode.HORIZONTAL_DEFAULT -> {
                pdfReaderController?.readerView?.scrollMode = IKPdfScrollMode.HORIZONTAL
                pdfReaderController?.setSlideMode(true)
                binding.optionsPanel.viewModeIcon.setImageResource(R.drawable.ic_view_mode_hd)
            }
        }
        val formatIsPdf: String = fileExtension()
        val context = requireContext()
        // A permission check result of 0 means granted
        val hasStoragePermission = if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            h.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                h.a(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
        }
        // The logged value is the lowercased enum name, e.g. "horizontal_default"; size falls back
        // to "0kb" and page count to 0 when nothing is loaded.
        AnalyticsEvents.logReadFileWithDefaults(
            formatIsPdf = formatIsPdf,
            action = "view_mode",
            value = pageViewMode.name.lowercase(),
            allFile = hasStoragePermission,
            size = pdfReaderViewModel.uiState.value.documentItem?.formatFileSizeKb() ?: "0kb",
            pageCount = pdfReaderController?.pageCount ?: 0
        )
        recallWidgetAd()
    }

    private fun handleUpdateScrollerConstraint() {
        // Constraints are left untouched while a text frame is being added.
        if (frameAddTextView != null) return
        val uiState = pdfReaderViewModel.uiState.value
        val isFullscreenUiMode = uiState.isFullscreen
        val isEditMode = uiState.uiMode == PdfReaderUiMode.EDIT
        val binding = binding
        val root = binding.root
        // The current layout is cloned first so only the cursor connections below change; applyTo
        // then replaces the root's constraints with the edited set.
        val set = ConstraintSet().apply {
            clone(root)
        }
        val cursor1 = binding.cursorView2
        val cursor2 = binding.cursorView
        // In fullscreen both cursors are pinned to the ad container's bottom edge; otherwise they
        // sit above the banner in edit mode, or above the back button and content.
        if (isFullscreenUiMode) {
            set.connect(
                cursor1.id, ConstraintSet.BOTTOM, binding.flAds.id, ConstraintSet.BOTTOM
            )
            set.connect(
                cursor2.id, ConstraintSet.END, binding.flAds.id, ConstraintSet.END
            )
            set.connect(
                cursor2.id, ConstraintSet.BOTTOM, binding.flAds.id, ConstraintSet.BOTTOM
            )
        } else {
            val connectCursor1View = if (isEditMode) {
                binding.bannerBinding.root
            } else {
                binding.btnBack
            }
            val connectCursor2View = if (isEditMode) {
                binding.bannerBinding.root
            } else {
                binding.rlPdfContent
            }
            set.connect(
                cursor1.id, ConstraintSet.BOTTOM, connectCursor1View.id, ConstraintSet.TOP
            )
            set.connect(
                cursor2.id, ConstraintSet.END, binding.btnBack.id, ConstraintSet.START
            )
            set.connect(
                cursor2.id, ConstraintSet.BOTTOM, connectCursor2View.id, ConstraintSet.TOP
            )
        }
        set.applyTo(root)
    }

    /**
     * Shows the welcome-back dialog when it can be shown and suspends until the result
     * is completed; when the dialog is not shown the result is true.
     */
    private suspend fun handleWelcomeBack(): Boolean {
        // When the dialog is shown, this suspends until the dialog listener fires; the listener is
        // the only thing that completes the result in that case.
        val result = CompletableDeferred<Boolean>()
        if (mainViewModel.canShowWelcomeBackDialog()) {
            DialogWelcomeBackFragment().apply {
                listener = {
                    result.complete(true)
                }
            }.show(parentFragmentManager, DialogWelcomeBackFragment::class.simpleName)
            // The dialog is marked as shown right after show(), before the user answers, so it is
            // not offered again.
            mainViewModel.setWelcomeBackDialogShowed()
        } else {
            result.complete(true)
        }
        return result.await()
    }

    private fun PdfReaderController.init(
        documentItem: DocumentItem,
        onInitPdfReaderController: (PdfReaderController) -> Unit
    ) {
        // The callback receives the controller before any file is opened, so it cannot rely on
        // core or pageCount yet.
        onInitPdfReaderController(this)
        val path =
            if (documentItem.copyPath.isEmpty() && !isHwpDocument(documentItem)) {
                documentItem.path
            } else {
                documentItem.copyPath
            }
        val context = requireContext()
        val flAds = binding.flAds
        this.container = flAds
        // The core is opened only once per controller; a later call with an existing core skips
        // straight to reporting success.
        if (this.core == null) {
            this.filePath = path.substringAfterLast('/')
            println("Trying to open $path")
            this.core = try {
                val searchAdapter = this.searchAdapter
                IKPdfCore(path, searchAdapter)
            } catch (e: Exception) {
                Log.d("MuPDFFragment", "openBuffer: exception $e")
                println(e)
                null
            }
            // The cached page quads are cleared after every open attempt, so nothing cached from a
            // previous document is reused for this one.
            PageQuads.cacheInstance = null
            // A document that opens with zero pages is treated as a failed open, the same as an
            // exception from IKPdfCore.
            if (this.core != null && this.core!!.pageCount == 0) {
                this.core = null
            }
        }
        if (this.core == null) {
            onInitResult(documentItem, this, false)
        } else {
            // Success is reported and the load callbacks run before initReader, so they run before
            // the reader is set up.
            onInitResult(documentItem, this, true)
            this.initReader(context)
            if (this.core != null) {
                // Reading the document is synchronized on the core, which serves as the lock for
                // access to it.
                val needsPassword: Boolean = synchronized(this.core!!) {
                    val document = this.core!!.document
                    document?.needsPassword() ?: false
                }
                // Password-protected documents switch mode instead of showing pages.
                if (needsPassword) {
                    this.onModeChange()
                }
            }
        }
    }

    private fun onInitResult(
        documentItem: DocumentItem,
        pdfReaderController: PdfReaderController,
        result: Boolean
    ) {
        if (result) {
            val formatIsPdf: String = fileExtension()
            val context = requireContext()
            // A permission check result of 0 means granted
            val hasStoragePermission = if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                h.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                    h.a(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
            }
            AnalyticsEvents.logOpenFile(
                pageCount = pdfReaderController.pageCount,
                formatIsPdf = formatIsPdf,
                status = "success",
                error = "",
                size = documentItem.formatFileSizeKb(),
                isReadFile = hasStoragePermission
            )
            binding.tvPageCount.text = pdfReaderViewModel.uiState.value.documentItem?.name
            val titleTextView = binding.toolsContainer
            // The title area hides itself 2000 ms after a successful load.
            titleTextView.postDelayed({ ViewUtils.hide(titleTextView) }, 2000L)
            onDocumentLoadedSuccess()
        } else {
            initDocumentFailed()
        }
    }

    private fun initAction() {
        binding.apply {
            btnBack.setClickAction(true) {
                onBackPressed()
            }
        }
        initToolbarReadAction()
        initToolbarEditAction()
        initToolbarSearchAction()
        setupBottomEditAnnotationAction()
        setupBottomEditAction()
        setupBottomSignatureAction()
        initAutoScrollAction()
    }

    companion object
}
