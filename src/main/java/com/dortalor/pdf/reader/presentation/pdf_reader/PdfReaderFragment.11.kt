package com.dortalor.pdf.reader.presentation.pdf_reader

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.app.util.AnalyticsEvents
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.app.dialog.ConfirmToWordDialog
import com.app.document.getSizeText
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.dortalor.pdf.reader.action.PdfAnnotationStyleListener
import com.app.recycler.addPaddingDecoration
import com.app.recycler.initAdapter
import com.pelveno.scroll.ScrollSync
import com.google.android.material.tabs.TabLayout
import com.dortalor.android.control.PageView
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.control.ReaderView
import com.dortalor.global.ui.setClickAction
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.document.DocumentListFragment
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment<DrawSignatureBinding>() {

    companion object

    private var showCenterPageJob: Job? = null

    /*  ===============================OTHER================================ */
    var pdfReaderController: PdfReaderController? = null
    private var frameAddTextView: FrameAddTextView? = null

    /*  ===============================EDIT IMAGE AND TEXT ================================ */
    private fun toggleEditImageAndText(fragment: PdfReaderFragment, view: View) {
        val uiState = fragment.pdfReaderViewModel.uiState.value
        if (uiState.documentAction != PdfCoreMode.EDIT_IMAGE_AND_TEXT) {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.EDIT_IMAGE_AND_TEXT)
            // Only this mode also switches the ReaderView mode directly.
            fragment.pdfReaderController?.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
        } else {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.NONE)
            fragment.pdfReaderController?.reset()
        }
    }

    private fun editTextLaunch(fragment: PdfReaderFragment, view: View) {
        fragment.lifecycleScope.launch {
            editTextCoroutine(fragment)
        }
    }

    private fun editImageTextToggle(fragment: PdfReaderFragment, view: View) {
        fragment.lifecycleScope.launch {
            editImageTextCoroutine(fragment)
        }
    }


    /*  ===============================SETUP EVENT BOTTOM BAR================================ */
    private fun setupBottomEditAnnotationAction() {
        bottomAnnotationLayout.apply {
            btnCopy.setClickAction(true) { toggleCopyMode(this@PdfReaderFragment, it) }
            btnDraw.setClickAction(true) { toggleDrawMode(this@PdfReaderFragment, it) }
            btnHighlight.setClickAction(true) { toggleHighlightMode(this@PdfReaderFragment, it) }
            btnUnderline.setClickAction(true) { toggleUnderlineMode(this@PdfReaderFragment, it) }
            btnStrike.setClickAction(true) { toggleStrikeMode(this@PdfReaderFragment, it) }
        }
    }

    /**
     * Each toggle works the same way. Tapping the active mode's button returns to NONE and resets
     * the controller; tapping another mode switches to it without a reset.
     */
    private fun toggleCopyMode(fragment: PdfReaderFragment, view: View) {
        val uiState = fragment.pdfReaderViewModel.uiState.value
        if (uiState.documentAction != PdfCoreMode.COPY) {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.COPY)
            AnalyticsEvents.trackEditAction("copytext", ".pdf")
        } else {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.NONE)
            fragment.pdfReaderController?.reset()
        }
    }

    private fun toggleDrawMode(fragment: PdfReaderFragment, view: View) {
        val uiState = fragment.pdfReaderViewModel.uiState.value
        if (uiState.documentAction != PdfCoreMode.DRAW) {
            //null previous draw
            (fragment.pdfReaderController
                ?.readerView
                ?.displayedView as? PageView)?.let {
                // The previous drawing on the displayed page is dropped before draw mode starts,
                // so an earlier stroke is not carried into the new session. Nothing is cleared if
                // the displayed view is not a PageView.
                it.drawing = null
                it.overlayView?.invalidate()
                it.refreshPage()
            }
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.DRAW)
            AnalyticsEvents.trackEditAction("draw", ".pdf")
        } else {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.NONE)
            fragment.pdfReaderController?.reset()
        }
    }

    private fun toggleHighlightMode(fragment: PdfReaderFragment, view: View) {
        val uiState = fragment.pdfReaderViewModel.uiState.value
        if (uiState.documentAction != PdfCoreMode.HIGHLIGHT) {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.HIGHLIGHT)
            AnalyticsEvents.trackEditAction("highlight", fragment.fileExtension())
        } else {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.NONE)
            fragment.pdfReaderController?.reset()
        }
    }


    private fun toggleUnderlineMode(fragment: PdfReaderFragment, view: View) {
        val uiState = fragment.pdfReaderViewModel.uiState.value
        if (uiState.documentAction != PdfCoreMode.UNDERLINE) {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.UNDERLINE)
            AnalyticsEvents.trackEditAction("underline", fragment.fileExtension())
        } else {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.NONE)
            fragment.pdfReaderController?.reset()
        }
    }

    private fun toggleStrikeMode(fragment: PdfReaderFragment, view: View) {
        val uiState = fragment.pdfReaderViewModel.uiState.value
        if (uiState.documentAction != PdfCoreMode.STRIKE) {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.STRIKE)
            AnalyticsEvents.trackEditAction("strike", fragment.fileExtension())
        } else {
            fragment.pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.NONE)
            fragment.pdfReaderController?.reset()
        }
    }


    private fun setupBottomEditTab() {
        (binding.layoutEditTab.tabLayout as TabLayout).apply {
            // Tabs are added in order, so annotate is position 0, edit 1 and sign 2.
            addTab(
                newTab().apply {
                    setText(R.string.annotate)
                }
            )
            addTab(
                newTab().apply {
                    setText(R.string.edit)
                }
            )
            addTab(
                newTab().apply {
                    setText(R.string.sign)
                }
            )
        }
    }


    private fun setupBottomSignatureAction() {
        bottomSignatureLayout.btnSignature.setClickAction(true) {
            launchSignatureAction1(this, it)
        }
        bottomSignatureLayout.btnStamp.setClickAction(true) {
            launchSignatureAction2(this, it)
        }
    }

    private fun launchSignatureAction1(fragment: PdfReaderFragment, view: View) {
        fragment.lifecycleScope.launch {
            signatureCoroutine1(fragment)
        }
    }

    private fun launchSignatureAction2(fragment: PdfReaderFragment, view: View) {
        fragment.lifecycleScope.launch {
            signatureCoroutine2(fragment)
        }
    }

    private fun setupRcvPreviewPage() {
        binding.rcvPages.apply {
            initAdapter(previewPageAdapter, true)
            addPaddingDecoration(
                horizontal = resources.getDimensionPixelSize(R.dimen.dp_8)
            )
            itemAnimator = null
            addOnScrollListener(ScrollSync(this@PdfReaderFragment, 1))
        }
    }

    private fun setupRcvSignature() {
        bottomSignatureLayout.rcvSignature.apply {
            initAdapter(signatureAdapter, true)
            addPaddingDecoration(
                horizontal = resources.getDimensionPixelSize(R.dimen.dp_4)
            )
            itemAnimator = null
        }
        binding.drawView.listener = PdfAnnotationStyleListener(this)
    }

    /*  ===============================SHARE================================ */
    private fun shareDocument() {
        val extension = fileExtension()
        val context = requireContext()
        // On API 30 and later only all-files access counts. Below that, both storage permissions
        // must be granted (0 is PERMISSION_GRANTED). The result is only reported to analytics.
        val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
        }
        val file = pdfReaderViewModel.uiState.value.documentItem
        // Without a document item the size is reported as "0kb".
        val fileSize = file?.let { getSizeText(it) } ?: "0kb"

        AnalyticsEvents.trackView(
            fileExtension = extension,
            action = "view_share",
            typeEntry = "share",
            hasStoragePermission = hasPermission,
            sizeFile = fileSize,
            pageNumber = pdfReaderController?.pageCount ?: 0
        )

        // The same action is passed for both callbacks, so whichever one showInterAds invokes
        // opens the share screen.
        val startActivity = { startShareActivity(this) }
        showInterAds("read_file_inter_share_file", startActivity, startActivity)
    }

    private fun startShareActivity(fragment: PdfReaderFragment) {
        // This can run after an ad, when the fragment may already be detached. requireContext
        // would throw then, so nothing is started.
        if (fragment.isAdded) {
            val intent = Intent(fragment.requireContext(), ShareActivity::class.java)
            val bundle = bundleOf(
                "DOCUMENT_ITEM" to fragment.pdfReaderViewModel.uiState.value.documentItem
            )
            intent.putExtra("BUNDLE", bundle)
            fragment.startActivity(intent)
        }
    }

    /*  =======================================DOCUMENT UTILS============================================= */

    private fun shouldScrollbarVisible() : Boolean {
        return pdfReaderController?.let {
            // The scrollbar needs more than one page and a scale of at most 8. With no controller
            // it stays hidden.
            it.pageCount > 1 && it.scale <= 8f
        } ?: false
    }

    fun showAddTextClick() {
        val uiState = pdfReaderViewModel.uiState.value
        // The button closes when a text frame is open or an annotation is selected, and opens the
        // frame otherwise. In both cases the pending text is cleared and the view redrawn.
        if (frameAddTextView != null || uiState.pdfAnnotation != null) {
            pdfReaderViewModel.unselectPdfAnnotation()
        } else {
            showFrameAddText()
        }

        binding.drawView.currentTextPdf = ""
        binding.drawView.redraw()
    }

    private fun showAdsAndBack() {
        lifecycleScope.launch {
            val isExternalSource = pdfReaderViewModel.sourceFrom == "external"
            val isBrazilUser = pdfReaderViewModel.isBrazilUser()

            // Only Brazil users opening an external file fall through to the rules below; everyone
            // else is handled inside this branch.
            if (!isExternalSource || !isBrazilUser) {
                //non brazil user OR in app source
                if (isExternalSource) {
                    showInterAds("read_file_inter_back_external")
                } else {
                    // This flag lives on DocumentListFragment and flips on every in-app back. The
                    // interstitial therefore appears on every other back press, and dismissAds is
                    // called on the rest.
                    if (DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK) {
                        showInterAds(
                            mainViewModel.getAdsIdByDays(
                                "read_file_inter_back_in_app"
                            )
                        )
                        DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK = false
                    } else {
                        interAdsViewModel.dismissAds()
                        DocumentListFragment.IS_SHOW_INTER_READ_OR_BACK = true
                    }
                }
                return@launch
            }

            //brazil user and external source
            if (!pdfReaderViewModel.shouldShowAdsBrazilWhenGoingBack()) {
                interAdsViewModel.dismissAds()
                return@launch
            }

            // If getBackAdsType returns any other value, no ad is shown and dismissAds is not
            // called.
            when (pdfReaderViewModel.getBackAdsType()) {
                "native_full" -> {
                    showNativeAds("read_file_back_native_external_br")
                }

                "inter" -> {
                    showInterAds("read_file_back_inter_external_br")
                }
            }
        }
    }

    private fun showCenterPage(currentPage: Int) {
        // For page 5 of 12 the text is "5/12"; indexOf("/") is 1, so only "5" is enlarged 1.3x and
        // bolded. With no controller the total shows as 0.
        val text: String = currentPage.toString() + "/" + (pdfReaderController?.pageCount ?: 0)
        val spannableString = SpannableString(text)
        spannableString.setSpan(RelativeSizeSpan(1.3f), 0, text.indexOf("/"), 0)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, text.indexOf("/"), 0)

        binding.run {
            tvFallback.text = spannableString
            tvFallback.alpha = 1f
            if (tvFallback.visibility != View.VISIBLE) tvFallback.visibility = View.VISIBLE
            this.toolsLayout.alpha = 0f
            // Cancelling first leaves at most one pending showCenterPageCoroutine, so an older one
            // cannot act on the label after a newer page number is set.
            showCenterPageJob?.cancel()
            showCenterPageJob = lifecycleScope.launch {
                showCenterPageCoroutine(this@run)
            }
        }
    }

    /*------------------- CONFIRM CONVERT PDF TO WORD ----------*/
    fun showDialogConfirmToConvert() {
        AnalyticsTracker.trackEvent(
            "screen_active",
            true,
            *arrayOf("action_type" to "dialog", "action_name" to "dialog_convert_pdf_to_word")
        )
        val onPositiveClick = { convertToWordIfSmall(this) }
        val onNegativeClick = { dismissConfirmToWord(this) }
        val dialog = ConfirmToWordDialog()
        dialog.titleRes = -1
        dialog.messageRes = -1
        dialog.onPositiveClick = onPositiveClick
        dialog.onNegativeClick = onNegativeClick
        dialog.show(childFragmentManager, ConfirmToWordDialog::class.simpleName)
    }

    private fun convertToWordIfSmall(fragment: PdfReaderFragment) {
        // The dialog flag is recorded on either answer, before the size check.
        fragment.pdfReaderViewModel.setConfirmPdfToWordDialog()
        val file = fragment.pdfReaderViewModel.uiState.value.documentItem
        // 20971520 is 20 × 1024 × 1024 bytes, so a file of exactly that size is still converted.
        // With no document item, nothing is converted and no error is shown.
        if (file != null) {
            fragment.documentViewModel
            // files over 20 MB are not converted
            if (file.size > 20971520) {
                fragment.showError()
            } else {
                fragment.documentViewModel.convertFileP2W(file)
            }
        }
    }

    private fun dismissConfirmToWord(fragment: PdfReaderFragment) {
        fragment.pdfReaderViewModel.setConfirmPdfToWordDialog()
    }

}
