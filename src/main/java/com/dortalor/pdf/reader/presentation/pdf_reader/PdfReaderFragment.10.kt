package com.dortalor.pdf.reader.presentation.pdf_reader

import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.ralrono.pdfview.PageQuads
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.libpdf.PDFAnnotation
import com.dortalor.android.libpdf.toPDFAnnotationData
import com.dortalor.android.model.IKPdfScrollMode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint
import com.dortalor.pdf.reader.presentation.widget.CursorView
import com.dortalor.pdf.reader.widget.dialog.PasswordDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment() {

    @JvmField
    var pdfReaderController: PdfReaderController? = null

    private var defaultGoToPage = false

    private fun setOnDocumentScroll(pdfReaderController: PdfReaderController) {
        binding.cursorView2.apply {
            // Callback khi user scroll theo chiều dọc
            onScrollCallback = { x, y ->
                onVerticalScrollCallback(this, x, y)
            }
            // Both cursor views feed the same moving flag that onUserTapChange checks.
            onScrollerMovingCallback = pdfReaderViewModel::updateScrollerMoving
        }

        binding.cursorView.apply {
            // Callback khi user scroll theo chiều ngang
            onScrollCallback = { x, y ->
                onHorizontalScrollCallback(this, x, y)
            }
            onScrollerMovingCallback = pdfReaderViewModel::updateScrollerMoving
        }

        pdfReaderController.apply {
            // Callback khi thanh scrollbar visibility/position thay đổi
            onScrollBarVisibilityChange =
                { visibilityPercentage, shouldMoveCursor ->
                    onScrollVisibilityChange(pdfReaderController, visibilityPercentage, shouldMoveCursor)
                }

            onUserTapChange = { isScrolling -> this@PdfReaderFragment.onUserTapChange(isScrolling) }

            // Callback để exit fullscreen
            onScrollLimitReached = { this@PdfReaderFragment.onScrollLimitReached() }
        }
    }

    private fun onVerticalScrollCallback(view: CursorView, x: Float, y: Float) {

        // While the tutorial flag is set, dragging the scrollbar does not enter fullscreen.
        if (!pdfReaderViewModel.uiState.value.isFullscreen && !hasShowTutorial) {
            pdfReaderViewModel.enterFullscreen()
        }
        // Free travel is the container height minus the thumb height, for example 1000 - 100 =
        // 900. A drag to y = 450 then gives a ratio of 0.5. The check below skips the call when
        // the thumb fills the container, so the division never sees zero.
        val scrollableDistanceVertical =
            view.measuredHeight - view.findViewById<AppCompatImageView>(R.id.cursorView).measuredHeight

        if (scrollableDistanceVertical > 0) {
            pdfReaderController?.readerView?.scrollToVerticalRatio(
                x / scrollableDistanceVertical,
                y / scrollableDistanceVertical
            ) { page ->
                onVerticalPageSelected(page)
            }
        }
    }

    private fun onVerticalPageSelected(page: Int) {
        // The view model receives page - 1 while the center label shows page + 1, so the two
        // differ by two. Changing either offset moves only one of them.
        pdfReaderViewModel.setCurrentPage(page - 1)
        showCenterPage(page + 1)
    }

    private fun onHorizontalScrollCallback(view: CursorView, x: Float, y: Float) {

        if (!pdfReaderViewModel.uiState.value.isFullscreen && !hasShowTutorial) {
            pdfReaderViewModel.enterFullscreen()
        }
        // Free travel is the container width minus the thumb width. The positive check below keeps
        // the ratio division away from zero or a negative distance.
        val scrollableDistance =
            view.measuredWidth - view.findViewById<AppCompatImageView>(R.id.cursorView).measuredWidth

        if (scrollableDistance > 0) {
            pdfReaderController?.readerView?.scrollToHorizontalRatio(
                x / scrollableDistance,
                y / scrollableDistance
            ) { page -> onHorizontalPageSelected(page) }
        }
    }

    private fun onHorizontalPageSelected(page: Int) {
        pdfReaderViewModel.setCurrentPage(page - 1)
        showCenterPage(page + 1)
    }

    private fun onScrollVisibilityChange(
        pdfReaderController: PdfReaderController,
        visibilityPercentage: Float,
        shouldMoveCursor: Boolean
    ) {
        // Controller callbacks can arrive while the fragment is not attached, and in that state
        // the binding is not touched.
        if (!isAdded) return
        if (shouldScrollbarVisible()) {
            // Vertical mode drives cursorView2, and every other mode drives cursorView.
            if (pdfReaderController.readerView?.scrollMode == IKPdfScrollMode.VERTICAL) {
                with(binding.cursorView2) {
                    if (shouldMoveCursor) {
                        val scrollableDistanceVertical =
                            measuredHeight - findViewById<AppCompatImageView>(R.id.cursorView).measuredHeight
                        // The thumb offset is the free travel times the visible fraction, for
                        // example 900 * 0.25 = 225 px.
                        moveCursor(scrollableDistanceVertical * visibilityPercentage)
                    }
                    show()
                }
            } else {
                with(binding.cursorView) {
                    if (shouldMoveCursor) {
                        val scrollableDistanceHorizontal =
                            measuredWidth - findViewById<AppCompatImageView>(R.id.cursorView).measuredWidth
                        moveCursor(scrollableDistanceHorizontal * visibilityPercentage)
                    }
                    show()
                }
            }
        } else {
            binding.cursorView2.isGone = true
            binding.cursorView.isGone = true
        }
    }

    private fun onUserTapChange(isScrolling: Boolean) {
        // The tap flag is cleared on every tap-state change. onScrollLimitReached reads it, so
        // fullscreen exits at a scroll limit only when no tap has been marked since this reset.
        pdfReaderViewModel.setUserTap(false)
        if (!isScrolling) {
            val uiState = pdfReaderViewModel.uiState.value
            // A drag on either cursor view sets isScrollerMoving, which keeps a finished scroll
            // from forcing fullscreen while the scrollbar is held.
            if (uiState.uiMode == PdfReaderUiMode.READ && !uiState.isFullscreen && !uiState.isScrollerMoving) {
                pdfReaderViewModel.enterFullscreen()
            }
        }
    }

    private fun onScrollLimitReached() {
        pdfReaderController?.let { reader ->
            val uiState = pdfReaderViewModel.uiState.value
            if (uiState.uiMode == PdfReaderUiMode.READ && uiState.isFullscreen) {
                // A single-page document never leaves fullscreen at a scroll limit. The exit is
                // posted so it runs after the current callback instead of inside it.
                if (!pdfReaderViewModel.isUserTap() && reader.pageCount > 1) {
                    binding.rcvPages.post {
                        exitFullscreenDeferred()
                    }
                }
            }
        }
    }

    private fun exitFullscreenDeferred() {
        pdfReaderViewModel.exitFullscreen()
    }

    private var hasShowTutorial = false

    private fun setOnEndDocumentAction(pdfReaderController: PdfReaderController) {
        pdfReaderController.onAcceptModeChange = { documentAction, isSuccess ->
            AnalyticsEvents.logEditFileStatus(
                fileExtension(),
                documentAction.name.lowercase(),
                if (isSuccess) "success" else "fail"
            )
            when (documentAction) {
                PdfReaderController.AcceptMode.ANNOTATE,
                PdfReaderController.AcceptMode.COLOR_TEXT,
                PdfReaderController.AcceptMode.ADD_TEXT,
                PdfReaderController.AcceptMode.EDIT_TEXT -> {
                    setEnableUndoRedo()
                }

                PdfReaderController.AcceptMode.NONE -> Unit
            }
            lifecycleScope.launch {
                // The status is logged synchronously, while the follow-up task runs in
                // lifecycleScope and is cancelled with the fragment's lifecycle.
                endDocumentActionTask(documentAction, isSuccess)
            }
        }

    }

    private fun setOnHasPassword(pdfReaderController: PdfReaderController) {
        pdfReaderController.onPasswordRequired = { onHasPassword() }

    }

    private fun onHasPassword() {
        val documentItem = pdfReaderViewModel.uiState.value.documentItem ?: return

        // The stored password is tried first. Only when it fails is the user prompted.
        if (pdfReaderController?.unlockDocument(
                requireContext(),
                documentItem.password
            ) == true
        ) {
            loadPageBitmapList(0, true)
        } else {
            val dialog = DialogEnterPasswordPrint.newInstance(
                documentItem,
                { unlockDocument ->
                    onPasswordUnlocked(documentItem, unlockDocument)
                },
                {
                    onPasswordDialogDismissed()
                })
            dialog.show(childFragmentManager, PasswordDialog::class.java.name)
        }
    }

    private fun onPasswordUnlocked(documentItem: DocumentItem, unlockDocument: DocumentItem) {
        val password = unlockDocument.password
        pdfReaderViewModel.updatePassword(password)
        // The controller is configured before the new password unlocks it, and the last read page
        // is then restored.
        configurePdfReaderController(documentItem)
        pdfReaderController?.unlockDocument(requireContext(), password)
        pdfReaderController?.let {
            it.readerView?.setDisplayedViewIndex(documentItem.lastPage)
        }
    }

    /**
     * Dismissing the password dialog without unlocking leaves the reader, because a locked
     * document cannot be shown.
     */
    private fun onPasswordDialogDismissed() {
        activity?.let {
            AppUtils.navigateToMainOrDefault(it)
        }
    }

    private fun setOnPageChange(pdfReaderController: PdfReaderController) {
        pdfReaderController.onPageChange = { page ->
            onPageChanged(pdfReaderController, page)
        }
    }

    private fun onPageChanged(pdfReaderController: PdfReaderController, page: Int) {
        with(binding) {
            // The page index is zero-based and is displayed one-based.
            tvCurrentPage.text = String.format(Locale.getDefault(), "%d", page + 1)
            tvTotalPage.text = pdfReaderController.pageCount.toString()
        }
        binding.rcvPages.scrollToPosition(page)
        pdfReaderViewModel.setCurrentPage(page)
        // Reaching the last page marks the document read once. Later visits skip the call.
        if (page + 1 >= pdfReaderController.pageCount && !pdfReaderViewModel.isReadFinish()) {
            pdfReaderViewModel.setUserReadComplete()
        }
    }

    private fun setOnResizeAddTextChange(pdfReaderController: PdfReaderController) {
        pdfReaderController.onResizeAddTextChange = { size ->
            onResizeAddTextChanged(size)
        }
    }

    private fun onResizeAddTextChanged(size: Int) {
        with(binding) {
            (drawView.textSizeLayout.thumbnail as AppCompatSeekBar).progress = size
            drawView.textSizeLayout.date.text = "$size"
        }
    }

    private fun setOnScaleChange(pdfReaderController: PdfReaderController) {
        pdfReaderController.onScaleChange = { scale ->
            onScaleChanged(pdfReaderController, scale)
        }
    }

    private fun onScaleChanged(
        pdfReaderController: PdfReaderController,
        scale: Float
    ) {
        // defaultGoToPage is one-shot. Only the first scale change after it is set shows a
        // scrollbar, and every other scale change hides both.
        if (shouldScrollbarVisible() && defaultGoToPage) {
            defaultGoToPage = false
            if (pdfReaderController.readerView?.scrollMode == IKPdfScrollMode.VERTICAL) {
                binding.cursorView2.show()
            } else {
                binding.cursorView.show()
            }
        } else {
            binding.cursorView2.isGone = true
            binding.cursorView.isGone = true
        }
    }

    private fun setOnSearchResult(pdfReaderController: PdfReaderController) {
        pdfReaderController.onSearchResult = { searchResult, hasNext, hasPre ->
            onSearchResult(searchResult, hasNext, hasPre)
        }
    }

    private fun onSearchResult(
        searchResult: PageQuads?,
        hasNext: Boolean,
        hasPre: Boolean
    ) {
        dismissProgressLoading()
        // A null result means nothing was found. The frame goes invisible, keeping its layout
        // space, while page info and search actions are removed.
        binding.noResultFound.isVisible = searchResult == null // notfound
        binding.pdfReaderFrame.isInvisible = searchResult == null // notfound
        binding.pageInfoContainer.isGone = (searchResult == null) // notfound
        toolbarSearch.searchActionContainer.isGone = (searchResult == null) // notfound
        toolbarSearch.btnNext.isEnabled = hasNext // can go next
        toolbarSearch.btnPrevious.isEnabled = hasPre // can go previous
    }

    private fun setOnTapAnnotation(pdfReaderController: PdfReaderController) {
        pdfReaderController.onTapAnnotation =
            { pdfAnnotation ->
                onAnnotationTapped(
                    pdfAnnotation
                )
            }
    }

    private fun onAnnotationTapped(
        pdfAnnotation: PDFAnnotation?
    ) {
        val currentAnnotation = pdfReaderViewModel.uiState.value.pdfAnnotation
        if (currentAnnotation == pdfAnnotation?.toPDFAnnotationData() && pdfAnnotation?.type == 2) {
            pdfReaderViewModel.updatePdfAnnotation(
                pdfAnnotation.toPDFAnnotationData(),
            )
        } else {
            // A null annotation leaves the selection unchanged, but the selected text is still
            // cleared below.
            pdfAnnotation?.let {
                pdfReaderViewModel.updatePdfAnnotation(it.toPDFAnnotationData())
            }
        }
        binding.drawView.selectedText = ""
        binding.drawView.refresh()
    }

    private fun setOnTapDocument(pdfReaderController: PdfReaderController) {
        pdfReaderController.onTapDocument = { onDocumentTapped(pdfReaderController) }
    }

    private fun onDocumentTapped(
        pdfReaderController: PdfReaderController
    ) {
        val uiState = pdfReaderViewModel.uiState.value
        // A tap in fullscreen toggles out of it, so the scrollbar for the current scroll mode is
        // shown first.
        if (shouldScrollbarVisible() && uiState.isFullscreen) {
            if (pdfReaderController.readerView?.scrollMode == IKPdfScrollMode.VERTICAL) {
                binding.cursorView2.show()
            } else {
                binding.cursorView.show()
            }
        }
        if (uiState.uiMode == PdfReaderUiMode.READ) {
            // This marks the tap so that a scroll-limit callback from the same gesture does not
            // also exit fullscreen.
            pdfReaderViewModel.setUserTap(true)
            pdfReaderViewModel.toggleFullscreen()
        }
    }

    private fun setOnTapOutsideAnnotation(pdfReaderController: PdfReaderController) {
        pdfReaderController.onTapOutsideAnnotation = { onTapOutsideAnnotation() }
    }

    private fun onTapOutsideAnnotation() {
        pdfReaderViewModel.unselectPdfAnnotation()
        binding.drawView.selectedText = ""
        binding.drawView.refresh()

    }

    private fun setOnTapToEditTextAnnotation(pdfReaderController: PdfReaderController) {
        pdfReaderController.onTapToEditTextAnnotation = { }
    }

    private fun setupAdsByFlow() {
        addWidgetAdView(binding.flContainerAds) { onFlowAdLoaded(it) }
    }

    private fun onFlowAdLoaded(adFlowView: IkmWidgetAdView) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The ad view is moved out of mainLayout before being added, since a view may have
            // only one parent. The cast below needs pdfReaderFrame to give its children
            // LinearLayout params.
            binding.mainLayout.removeView(adFlowView)
            binding.pdfReaderFrame.addView(adFlowView)

            adFlowView.bringToFront()
            (adFlowView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
            // Each bringToFront puts that view above the ones raised before it, so flAds ends
            // topmost and the ad lies beneath all of these.
            binding.llContainer.bringToFront()
            binding.bottom.bringToFront()
            binding.containerAdjustment.bringToFront()
            binding.adjustment.root.bringToFront()
            binding.flAds.bringToFront()
        }
    }

    private fun setupBottomEditAction() {
        // imageTwo maps to item 0 and imageOne maps to item 1. defaultActionItems must hold at
        // least three entries.
        bottomEditLayout.imageTwo.setClickAction(true) {
            archiveAction?.invoke(defaultActionItems[0])
        }
        bottomEditLayout.imageOne.setClickAction(true) {
            archiveAction?.invoke(defaultActionItems[1])
        }
        bottomEditLayout.imageThree.setClickAction(true) {
            archiveAction?.invoke(defaultActionItems[2])
        }
    }

    companion object

}
