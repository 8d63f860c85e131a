/*
 * Shows an options sheet for a document file given by path, with favorite, convert, share,
 * go-to-page, rename, details and delete actions. onViewCreated opens the sheet at full height,
 * then initView builds a DocumentItem from the file and asks PdfReaderViewModel to fetch the
 * stored record; later uiState emissions replace documentItem and refresh the name and path
 * labels. initAction then wires the buttons. Each handler logs an analytics event, then starts an
 * activity, calls eventListener or opens another sheet, and dismisses. Favorite changes go through
 * both activity-scoped view models, and an UpdateFavorite event from eventFlow shows a text toast
 * that a main-looper Handler hides after a delay.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dortalor.pdf.reader.action.PdfReaderMarker
import com.dortalor.pdf.reader.action.UpdateFavorite
import com.app.sheet.HiltOptionReadOtherBottomSheet
import com.app.sheet.OptionSheetMarker
import com.app.pdf.formatFileSizeKb
import com.app.pdf.getPageCount
import com.app.util.AnalyticsEvents
import com.app.util.AppUtils
import com.app.util.FileTypes
import com.dortalor.global.ui.hide
import com.dortalor.global.ui.visible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.global.data.domain.model.DocumentItem
import com.dortalor.global.ui.clickWithDebounce
import com.dortalor.global.ui.collectInViewLifecycle
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.databinding.BottomSheetOptionReadOtherBinding
import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel
import com.dortalor.pdf.reader.presentation.share.ShareActivity
import com.dortalor.pdf.reader.utils.DocumentActionUtils
import com.dortalor.pdf.reader.utils.runIfFragmentActive
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet
import kotlinx.coroutines.flow.distinctUntilChangedBy

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

@AndroidEntryPoint
class OptionReadOtherBottomSheet :
    HiltOptionReadOtherBottomSheet(BottomSheetOptionReadOtherBinding::inflate) {

    /**
     * FILE_PATH is a required argument; IS_FILE_SAMPLE hides the favorite, rename and delete
     * buttons; OPTION_WORD_READER is the source tag sent both to analytics and to the convert
     * screen.
     */
    companion object {
        const val FILE_PATH = "FILE_PATH"
        const val IS_FILE_SAMPLE = "IS_FILE_SAMPLE"

        const val OPTION_WORD_READER = "option_word_reader"
    }

    @Inject
    lateinit var documentActionUtils: DocumentActionUtils

    /**
     * Null until initView runs. It is first built from file-system metadata, then replaced by each
     * non-null documentItem from uiState. While it is null, handlers log "unknown", "0kb" and 0
     * pages.
     */
    var documentItem: DocumentItem? = null

    /**
     * Set by the host. While it is null, go-to-page, rename and delete only log and dismiss.
     */
    @JvmField
    var eventListener: OptionSheetMarker? = null
    /**
     * Shared by showFavoriteToastText and onDestroy, so a pending hide can be cancelled from
     * either place.
     */
    private val toastHandler = Handler(Looper.getMainLooper())

    /**
     * activityViewModels returns the host activity's instances, so the favorite change and the
     * fetched document are shared with the reader screen.
     */
    private val pdfReaderViewModel by activityViewModels<PdfReaderViewModel>()
    private val viewModel by activityViewModels<DocumentViewModel>()

    /**
     * Only UpdateFavorite is acted on; every other PdfReaderMarker is ignored.
     */
    fun collectEvent(event: PdfReaderMarker) {
        when (event) {
            is UpdateFavorite -> {
                showToastFavorite(event.isFavorite)
            }

            else -> {}
        }
    }

    private fun initAction() {
        // Each button goes through clickWithDebounce with haptic feedback; the lambda receives the
        // clicked view.
        clickWithDebounce(binding.btnFavorite, withHaptic = true) {
            onFavoriteClick(binding, it)
        }
        clickWithDebounce(binding.btnConvert, withHaptic = true) {
            onConvertClick(it)
        }

        clickWithDebounce(binding.btnShare, withHaptic = true) {
            onShareClick(it)
        }
        clickWithDebounce(binding.btnGoToPage, withHaptic = true) {
            onGoToPageClick(it)
        }
        clickWithDebounce(binding.btnRename, withHaptic = true) {
            onRenameClick(it)
        }
        clickWithDebounce(binding.btnDetail, withHaptic = true) {
            onDetailsClick(it)
        }
        clickWithDebounce(binding.btnDelete, withHaptic = true) {
            onDeleteClick(it)
        }
    }

    private fun onShareClick(view: View) {
        // The fourth argument is a storage-access flag. On API 30 and above it is all-files
        // access; below that, both legacy read and write permissions must be granted. The same
        // argument list is repeated in every handler.
        AnalyticsEvents.logReadFile(
            documentItem?.extension ?: "unknown",
            "view_option",
            "share",
            requireContext().let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
            },
            "success",
            documentItem?.formatFileSizeKb() ?: "0kb",
            documentItem?.getPageCount() ?: 0
        )

        // The item is wrapped in a nested Bundle under "BUNDLE". bundleOf throws for value types
        // it cannot put in a Bundle.
        startActivity(Intent(requireContext(), ShareActivity::class.java).apply {
            putExtra(
                "BUNDLE", bundleOf(
                    "DOCUMENT_ITEM" to documentItem
                )
            )
        })
        dismiss()
    }

    private fun onGoToPageClick(view: View) {

        AnalyticsEvents.logReadFile(
            documentItem?.extension ?: "unknown",
            "view_option",
            "go_to_page",
            requireContext().let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
            },
            "success",
            documentItem?.formatFileSizeKb() ?: "0kb",
            documentItem?.getPageCount() ?: 0
        )

        // Notify the listener first, then close the sheet.
        eventListener?.onGoToPage()
        dismiss()
    }

    private fun onRenameClick(view: View) {

        AnalyticsEvents.logReadFile(
            documentItem?.extension ?: "unknown",
            "view_option",
            "rename",
            requireContext().let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
            },
            "success",
            documentItem?.formatFileSizeKb() ?: "0kb",
            documentItem?.getPageCount() ?: 0
        )

        // The sheet is dismissed before the listener gets the item, so any rename UI it opens
        // appears after this sheet closes.
        dismiss()
        documentItem?.let { eventListener?.onRenameDocument(it) }

    }

    private fun onDetailsClick(view: View) {

        AnalyticsEvents.logReadFile(
            documentItem?.extension ?: "unknown",
            "view_option",
            "details",
            requireContext().let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
            },
            "success",
            documentItem?.formatFileSizeKb() ?: "0kb",
            documentItem?.getPageCount() ?: 0
        )

        dismiss()
        documentItem?.let {
            // Shown on parentFragmentManager rather than this sheet's child manager, so it is not
            // tied to a fragment that is being dismissed.
            DetailBottomSheet().apply {
                arguments = bundleOf("DOCUMENT_ITEM" to it)
            }.show(parentFragmentManager, DetailBottomSheet::class.java.name)
        }
    }

    private fun onDeleteClick(view: View) {
        AnalyticsEvents.logReadFile(
            documentItem?.extension ?: "unknown",
            "view_option",
            "delete",
            requireContext().let { context ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
            },
            "success",
            documentItem?.formatFileSizeKb() ?: "0kb",
            documentItem?.getPageCount() ?: 0
        )
        // Dismisses only when there is an item; with a null item the sheet stays open and nothing
        // is deleted.
        documentItem?.let { documentItem ->
            eventListener?.onDeleteDocument(documentItem)
            dismiss()
        }
    }

    private fun onFavoriteClick(binding: BottomSheetOptionReadOtherBinding, view: View) {

        // document.isFavorite is the state before the toggle, so the animation plays only when the
        // document is becoming a favorite.
        documentItem?.let { document ->

            // with case not favorite then make anim visible
            if (!document.isFavorite) {
                // isInvisible keeps the button's layout space, so the animation view takes its
                // place without shifting the row.
                binding.btnFavorite.isInvisible = true
                binding.btnFavoriteAnim.apply {
                    isVisible = true
                    playAnimation()
                    // resetFavoriteButton is passed as the callback that swaps the static button
                    // back in.
                    AppUtils.animateWithCallback(this) {
                        resetFavoriteButton(binding)
                    }
                }

            }

            AnalyticsEvents.logReadFile(
                documentItem?.extension ?: "unknown",
                "view_option",
                "favorite",
                requireContext().let { context ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    }
                },
                "success",
                documentItem?.formatFileSizeKb() ?: "0kb",
                documentItem?.getPageCount() ?: 0
            )

            // The toast is not shown here; it is driven by the UpdateFavorite event collected from
            // pdfReaderViewModel.eventFlow.
            viewModel.updateDocumentFavorite(null, document)
            pdfReaderViewModel.updateDocumentFavorite(document)
        }
    }

    private fun resetFavoriteButton(binding: BottomSheetOptionReadOtherBinding) {
        binding.btnFavoriteAnim.isVisible = false
        binding.btnFavorite.isVisible = true
    }

    private fun onConvertClick(view: View) {
        // Opens ConvertFileActivity with the current item and OPTION_WORD_READER as its source. If
        // documentItem is null, the extra is null.
        AnalyticsEvents.logPdfToWordStart(OPTION_WORD_READER)
        Intent(requireContext(), ConvertFileActivity::class.java).apply {
            putExtra("convertType", "wtp")
            putExtra("ACTION_DOCUMENT_ARG", documentItem)
            putExtra("open_from_key", OPTION_WORD_READER)
        }.let {
            requireContext().startActivity(it)
            dismiss()
        }
    }

    private fun initView() {

        val args = arguments
        // Defaults to false when the argument is absent or arguments is null.
        val isFileSample = args?.getBoolean(IS_FILE_SAMPLE, false) ?: false
        // The !! throws NullPointerException if arguments is null or FILE_PATH is missing, so
        // callers must always set it.
        val path = args?.getString(FILE_PATH)!!
        val file = File(path)

        // btn go to page
        binding.btnGoToPage.apply {
            // Hidden for paths that FileTypes.isExcelFile matches, shown for every other type.
            if (!FileTypes.isExcelFile(file.path)) {
                isVisible = true
            } else {
                isVisible = false
            }
        }

        // btn convert
        binding.btnConvert.apply {
            // Shown only for paths that FileTypes.isWordFile matches.
            if (FileTypes.isWordFile(file.path)) {
                isVisible = true
            } else {
                isVisible = false
            }
        }

        binding.btnFavorite.isVisible = !isFileSample
        binding.btnRename.isVisible = !isFileSample
        binding.btnDelete.isVisible = !isFileSample

        // A placeholder built from the file: size is the length in bytes and dateModified is epoch
        // milliseconds. File returns 0 for both when the file does not exist.
        documentItem = DocumentItem(
            name = file.name,
            path = file.path,
            extension = file.extension,
            size = file.length(),
            dateModified = file.lastModified()
        )
        // The result is not returned here; it arrives later through uiState and is handled by the
        // second collector below.
        pdfReaderViewModel.fetchDataDocumentByUri(documentItem!!)

        collectInViewLifecycle(
            { pdfReaderViewModel.eventFlow.collect { if (it is PdfReaderMarker) collectEvent(it) } },
            {
                // distinctUntilChangedBy lets only changes to documentItem rebind the labels, so
                // other uiState updates are skipped. A null item keeps the previous documentItem
                // and labels.
                pdfReaderViewModel.uiState
                    .distinctUntilChangedBy { it.documentItem }
                    .collect { state ->
                        state.documentItem?.let { document ->
                            documentItem = document
                            binding.name.text = document.name
                            binding.path.text = document.path
                        }
                    }
            }
        )
    }

    private fun showToastFavorite(isFavorite: Boolean) {
        // runIfFragmentActive gates the binding access, since the event can arrive while the view
        // is no longer usable.
        runIfFragmentActive {
            showFavoriteToastText(isFavorite)
        }
    }

    private fun showFavoriteToastText(isFavorite: Boolean) {

        // Dropping the pending hide restarts the 1500 ms window. For example, taps at 0 ms and
        // 1000 ms hide the toast at 2500 ms, not at 1500 ms.
        toastHandler.removeCallbacksAndMessages(null)

        binding.toastFavorite.apply {
            text = when {
                isFavorite -> getString(R.string.added_to_favorite)
                else -> getString(R.string.removed_from_favorite)
            }
            visible()
        }

        toastHandler.postDelayed({
            hideFavoriteToastText()
        }, 1500)
    }

    private fun hideFavoriteToastText() {
        binding.toastFavorite.hide()
    }

    /**
     * Tells the base sheet not to start expanded; onViewCreated sizes it through peekHeight
     * instead.
     */
    override fun isExpanded(): Boolean = false

    override fun isDraggable(): Boolean = true


    /**
     * Clears the pending hide so it cannot touch the binding after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        toastHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)
            ?.behavior
            ?.apply {
                // With peekHeight set to the full screen height and skipCollapsed enabled, the
                // sheet opens showing all of its content, and dragging down hides it instead of
                // stopping at a collapsed state.
                peekHeight = resources.displayMetrics.heightPixels
                skipCollapsed = true
            }

        // initView must run before initAction so that documentItem and button visibility are set
        // before any click can be handled.
        initView()
        initAction()
    }

}
