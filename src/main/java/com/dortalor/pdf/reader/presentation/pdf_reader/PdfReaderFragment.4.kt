package com.dortalor.pdf.reader.presentation.pdf_reader

import android.graphics.Color
import android.os.Handler
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ralrono.pdfview.InvertColorTask
import com.dortalor.pdf.reader.action.AutoScrollUiState
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.dortalor.pdf.reader.action.PreviewPageItem
import com.app.tutorial.TutorialController
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.control.ReaderView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.utils.SetAppDefaultUtils
import com.dortalor.pdf.reader.utils.firebase_config.SetAppDefaultContentConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment() {

    var pdfReaderController: PdfReaderController? = null
    lateinit var autoScrollHandler: Handler
    private lateinit var autoScrollRunnable: Runnable
    private var lastAction: PdfCoreMode? = null

    // Tutorial steps: convert-to-word button, then the second toolbar action, then cleanup
    private fun showReadToolbarTutorial(tutorial: TutorialController) {
        // The second step is chained from the first one's dismiss listener, so it only appears
        // after the convert-to-word hint is closed.
        tutorial.startTutorial(
            activity,
            getToolbarRead().convertToWord,
            getString(R.string.convert_to_word),
            getString(R.string.txt_tutorial_content_2),
            resources.getDimensionPixelSize(R.dimen.dp_40)
        )
        tutorial.setOnDismissListener {
            tutorial.startTutorial(
                activity,
                getToolbarRead().toolbarActionAnchor,
                getString(R.string.txt_tutorial_title_3),
                getString(R.string.txt_tutorial_content_3),
                resources.getDimensionPixelSize(R.dimen.dp_60)
            )
            // This listener is set inside the first one and replaces it, so the cleanup below runs
            // after the second hint, not the first.
            tutorial.setOnDismissListener {
                val activity = this@PdfReaderFragment.activity
                val overlay = tutorial.overlay
                // The overlay is detached from the decor view and the reference cleared, so a
                // later dismiss finds null and removes nothing twice.
                if (overlay != null) {
                    val rootView = activity?.window?.decorView as? ViewGroup
                    rootView?.removeView(overlay)
                    tutorial.overlay = null
                }
                // Single-page documents go straight to fullscreen once the tutorial ends.
                if (pdfReaderController?.pageCount == 1)
                    pdfReaderViewModel.enterFullscreen()
                // Hiện set app default sau tutorial
                checkSetAppDefault()
            }
        }
    }

    fun handlePreviewPageList(previewPageList: List<PreviewPageItem>) {
        getPreviewPageAdapter().submitList(previewPageList)
    }

    fun handleShowSetAppDefault() {
        // If the fragment has no activity by the time the config is read, the sheet is skipped.
        lifecycleScope.launch {
            val setDefaultContent =
                SetAppDefaultContentConfig.getConfigContentByPosition("auto_show_read_file")
            activity?.supportFragmentManager?.let { fragmentManager ->
                SetAppDefaultUtils.showSetDefaultSheet(
                    context = requireContext(),
                    fragmentManager = fragmentManager,
                    appDefaultEnabled = mainViewModel.isSetAppDefault(
                        pdfReaderViewModel.uiState.value.documentItem?.path ?: ""
                    ),
                    filePath = pdfReaderViewModel.uiState.value.documentItem?.path ?: "",
                    fromFeature = "open_file",
                    position = "auto_show_read_file",
                    setDefaultContent = setDefaultContent,
                    source = mainViewModel.getAppOpenFrom(),
                    onShowSystemDialog = {
                        pdfReaderViewModel.setShowedDefaultDialog()
                    },
                    onCancelSetDefault = {},
                    onDismiss = {},
                    onSetDefaultSuccess = {
                        pdfReaderViewModel.setShowedDefaultDialog()
                    }
                )
            }
        }
    }

    fun handleUiAutoScroll(autoScrollUiState: AutoScrollUiState) {
        if (autoScrollUiState.state == AutoScrollState.PLAY) {
            // Pending callbacks are cleared before posting so repeated PLAY updates never run two
            // scroll loops at once. Any other state just stops the loop.
            autoScrollHandler.removeCallbacksAndMessages(null)
            autoScrollHandler.post(autoScrollRunnable)
        } else {
            autoScrollHandler.removeCallbacksAndMessages(null)
        }

        getAutoScrollLayout().apply {
            when (autoScrollUiState.state) {
                AutoScrollState.PLAY -> ivPlayPause.setImageResource(R.drawable.ic_pause)
                AutoScrollState.STOP -> ivPlayPause.setImageResource(R.drawable.ic_play)
            }
            when (autoScrollUiState.direction) {
                AutoScrollDirection.UP -> ivDirection.setImageResource(R.drawable.ic_navigation_up)
                AutoScrollDirection.DOWN -> ivDirection.setImageResource(R.drawable.ic_navigation_down)
            }
            // When hidden, the bar fades out and slides down by dp_88. Showing it returns it to
            // alpha 1 and offset 0 over 100 ms.
            root.animate()
                .alpha(if (autoScrollUiState.isShow) 1f else 0f)
                .translationY(
                    if (autoScrollUiState.isShow) 0f else resources.getDimensionPixelSize(
                        R.dimen.dp_88
                    ).toFloat()
                )
                .setDuration(100)

            // Formatting with the default locale makes the digits follow the device locale.
            val speed = String.format(
                Locale.getDefault(),
                "%d",
                autoScrollUiState.speed
            )
            tvSpeed.text = speed
        }
    }

    fun handleUiColorInversion(isEnableColorInversion: Boolean) {
        // Nothing changes until the reader view exists.
        val readerView = pdfReaderController?.readerView ?: return

        // Inversion is set on the view and its page adapter and is also run as a task. The
        // background becomes #161616 when inverted and #F5F5F5 otherwise.
        readerView.invertColor = isEnableColorInversion
        readerView.setBackgroundColor(
            Color.parseColor(if (isEnableColorInversion) "#161616" else "#F5F5F5")
        )
        readerView.pageAdapter?.invertColor = isEnableColorInversion
        readerView.runTask(
            InvertColorTask(isEnableColorInversion)
        )
    }

    fun handleUiDocumentAction(documentAction: PdfCoreMode) {
        // The selection is cleared only when the mode changes. The first call always clears it,
        // because lastAction starts as null.
        if (lastAction != documentAction) {
            pdfReaderController?.clearSelection()
        }
        lastAction = documentAction
        // annotation
        getBottomAnnotationLayout().apply {
            copyView.isSelected = documentAction == PdfCoreMode.COPY
            drawView.isSelected = documentAction == PdfCoreMode.DRAW
            highlightView.isSelected = documentAction == PdfCoreMode.HIGHLIGHT
            underlineView.isSelected = documentAction == PdfCoreMode.UNDERLINE
            strikeView.isSelected = documentAction == PdfCoreMode.STRIKE
        }
        when (documentAction) {
            PdfCoreMode.COPY -> pdfReaderController?.let { controller ->
                val readerView = controller.readerView
                // The reader is reconfigured only if it is not already selecting with the same
                // accept mode, so repeating the same action keeps the current state.
                if (readerView?.getMMode() != ReaderView.Mode.SELECT
                    || controller.acceptMode != PdfReaderController.AcceptMode.CopyText
                ) {
                    controller.topBarMode = PdfReaderController.TopBarMode.Accept
                    controller.acceptMode = PdfReaderController.AcceptMode.CopyText
                    readerView?.setMMode(ReaderView.Mode.SELECT)
                }
            }

            PdfCoreMode.UNDERLINE -> {
                // The undo journal is enabled for every annotating mode. COPY does not enable it.
                pdfReaderController?.enableUndoJournal()
                pdfReaderController?.let { controller ->
                    val readerView = controller.readerView
                    if (readerView?.getMMode() != ReaderView.Mode.SELECT
                        || controller.acceptMode != PdfReaderController.AcceptMode.Underline
                    ) {
                        controller.topBarMode = PdfReaderController.TopBarMode.Accept
                        controller.acceptMode = PdfReaderController.AcceptMode.Underline
                        readerView?.setMMode(ReaderView.Mode.SELECT)
                    }
                }
            }

            PdfCoreMode.STRIKE -> {
                pdfReaderController?.enableUndoJournal()
                pdfReaderController?.let { controller ->
                    val readerView = controller.readerView
                    if (readerView?.getMMode() != ReaderView.Mode.SELECT
                        || controller.acceptMode != PdfReaderController.AcceptMode.Strike
                    ) {
                        controller.topBarMode = PdfReaderController.TopBarMode.Accept
                        controller.acceptMode = PdfReaderController.AcceptMode.Strike
                        readerView?.setMMode(ReaderView.Mode.SELECT)
                    }
                }
            }

            PdfCoreMode.HIGHLIGHT -> {
                pdfReaderController?.enableUndoJournal()
                pdfReaderController?.let { controller ->
                    val readerView = controller.readerView
                    if (readerView?.getMMode() != ReaderView.Mode.SELECT
                        || controller.acceptMode != PdfReaderController.AcceptMode.Highlight
                    ) {
                        controller.topBarMode = PdfReaderController.TopBarMode.Accept
                        controller.acceptMode = PdfReaderController.AcceptMode.Highlight
                        readerView?.setMMode(ReaderView.Mode.SELECT)
                        // Highlight preparation runs only when entering highlight mode, not on
                        // repeated HIGHLIGHT updates.
                        readerView?.prepareHighlight()
                    }
                }
            }

            PdfCoreMode.DRAW -> {
                pdfReaderController?.enableUndoJournal()
                pdfReaderController?.let { controller ->
                    val readerView = controller.readerView
                    if (readerView?.getMMode() != ReaderView.Mode.SELECT
                        || controller.acceptMode != PdfReaderController.AcceptMode.Draw
                    ) {
                        controller.topBarMode = PdfReaderController.TopBarMode.Accept
                        controller.acceptMode = PdfReaderController.AcceptMode.Draw
                        // Unlike the other annotation modes, drawing puts the reader in DRAW mode
                        // rather than SELECT.
                        readerView?.setMMode(ReaderView.Mode.DRAW)
                    }
                }
            }

            PdfCoreMode.ANNOTATION -> {
                pdfReaderController?.let { controller ->
                    val readerView = controller.readerView
                    if (readerView?.getMMode() != ReaderView.Mode.SELECT
                        || controller.acceptMode != PdfReaderController.AcceptMode.Draw
                    ) {
                        // The accept mode is set to Draw, while the reader returns to VIEW and the
                        // top bar switches to Annot.
                        controller.acceptMode = PdfReaderController.AcceptMode.Draw
                        readerView?.setMMode(ReaderView.Mode.VIEW)
                        controller.topBarMode = PdfReaderController.TopBarMode.Annot
                    }
                }
            }

            else -> {}
        }
        // edit
        getBottomEditLayout().apply {
            // Exactly one edit button is selected for an edit mode, and none for any other action.
            imageTwo.isSelected = documentAction == PdfCoreMode.ADD_TEXT
            imageOne.isSelected = documentAction == PdfCoreMode.ADD_IMAGE
            imageThree.isSelected = documentAction == PdfCoreMode.EDIT_IMAGE_AND_TEXT
        }
    }

}
