package com.dortalor.pdf.reader.presentation.pdf_reader

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Build
import android.os.Environment
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.app.util.AnalyticsEvents
import com.app.config.RemoteConfigProvider
import com.app.databinding.FragmentView3PDFReaderBinding
import com.app.event.PdfReaderEvent
import com.app.file.formatFileSizeKb
import com.app.preview.PreviewPageAdapter
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.control.ReaderView
import com.dortalor.global.domain.model.Signature
import com.dortalor.pdf.reader.presentation.document.ToolResultStatus
import com.dortalor.pdf.reader.presentation.signature.SignatureActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfReaderFragment : HiltPdfReaderFragment<FragmentView3PDFReaderBinding>() {
    @JvmField
    var pdfReaderController: PdfReaderController? = null

    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment reaches STARTED; registering later throws.
     */
    private var openDrawingScreen: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleDrawingResult(it) }

    /**
     * Built on first use; the second callback argument is ignored and only the page index is used.
     */
    private val previewPageAdapter by lazy {
        PreviewPageAdapter { page, _ -> onPreviewPageClick(page) }
    }

    fun onTabSelectedHandle(tab: TabLayout.Tab?) {
        // The tab layout's first child holds one view per tab, and each tab's child at index 1 is
        // taken as its label; a null tab falls back to position 0, and any failed cast just leaves
        // the font unchanged.
        val childAt = binding.bannerBinding.tabLayout.getChildAt(0)
        val textView = (childAt as? ViewGroup)?.getChildAt(tab?.position ?: 0)
            ?.let { it as? LinearLayout }
            ?.getChildAt(1)
            ?.let { it as? TextView }

        textView?.typeface = ResourcesCompat.getFont(requireContext(), com.dortalor.pdf.pdfreader.pdfviewer.editor.R.font.roboto_bold)
        (tab?.customView?.rootView as? TextView)?.typeface =
            ResourcesCompat.getFont(requireContext(), com.dortalor.pdf.pdfreader.pdfviewer.editor.R.font.roboto_bold)
        // Position 0 is annotate and 1 is add text; every other position, including a null tab,
        // selects the sign tab.
        when (tab?.position) {
            0 -> { // Annotate
                pdfReaderController?.readerView?.setMMode(ReaderView.Mode.VIEW)
                getPdfReaderViewModel().selectTabEdit(PdfReaderEditTab.ANNOTATE)
                getPdfReaderViewModel().chooseDocumentAction(PdfCoreMode.NONE)
                val fileTypeCode = this.fileExtension()
                val documentItem = getPdfReaderViewModel().uiState.value.documentItem
                // With no document item the size is reported as "0kb", and with no controller the
                // page count as 0.
                val fileSize = documentItem?.let { formatFileSizeKb(it) } ?: "0kb"
                val totalPage = pdfReaderController?.getPageCount() ?: 0
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_edit_file",
                    true,
                    "action_type" to "action",
                    "action_name" to "tab_annotate",
                    "feature_target" to "no",
                    "status" to "",
                    "file_type" to "PDF",
                    "file_type_code" to fileTypeCode,
                    "file_size" to fileSize,
                    "total_page" to totalPage.toString()
                )
                // The color pickers are shown only in the annotate tab; both other tabs hide them.
                binding.colorPicker.pickerTop.run {
                    if (visibility != VISIBLE) {
                        visibility = VISIBLE
                    }
                }
                binding.colorPicker.pickerBottom.run {
                    if (visibility != VISIBLE) {
                        visibility = VISIBLE
                    }
                }
                // Annotation counts are cleared on every tab switch, and only the annotate tab
                // then refreshes the undo and redo state.
                pdfReaderController?.clearAnnotationCounts()
                setEnableUndoRedo()
            }

            1 -> { // Add Text
                pdfReaderController?.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
                getPdfReaderViewModel().selectTabEdit(PdfReaderEditTab.EDIT)
                getPdfReaderViewModel().chooseDocumentAction(PdfCoreMode.NONE)
                pdfReaderController?.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
                getPdfReaderViewModel().chooseDocumentAction(PdfCoreMode.EDIT_IMAGE_AND_TEXT)
                val fileTypeCode = this.fileExtension()
                val documentItem = getPdfReaderViewModel().uiState.value.documentItem
                val fileSize = documentItem?.let { formatFileSizeKb(it) } ?: "0kb"
                val totalPage = pdfReaderController?.getPageCount() ?: 0
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_edit_file",
                    true,
                    "action_type" to "action",
                    "action_name" to "tab_add_text",
                    "feature_target" to "no",
                    "status" to "",
                    "file_type" to "PDF",
                    "file_type_code" to fileTypeCode,
                    "file_size" to fileSize,
                    "total_page" to totalPage.toString()
                )
                pdfReaderController?.clearAnnotationCounts()
                binding.colorPicker.pickerTop.run {
                    if (visibility != GONE) {
                        visibility = GONE
                    }
                }
                binding.colorPicker.pickerBottom.run {
                    if (visibility != GONE) {
                        visibility = GONE
                    }
                }
            }

            else -> {
                pdfReaderController?.readerView?.setMMode(ReaderView.Mode.ADD_SIGNATURE)
                // The sign tab is selected together with ADD_SIGNATURE, while the current document
                // action is reset to NONE.
                getPdfReaderViewModel().selectTabEdit(PdfReaderEditTab.SIGN, PdfCoreMode.ADD_SIGNATURE)
                getPdfReaderViewModel().chooseDocumentAction(PdfCoreMode.NONE)
                val fileTypeCode = this.fileExtension()
                val documentItem = getPdfReaderViewModel().uiState.value.documentItem
                val fileSize = documentItem?.let { formatFileSizeKb(it) } ?: "0kb"
                val totalPage = pdfReaderController?.getPageCount() ?: 0
                com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker.trackEvent(
                    "ft_edit_file",
                    true,
                    "action_type" to "action",
                    "action_name" to "tab_sign",
                    "feature_target" to "yes",
                    "status" to "",
                    "file_type" to "PDF",
                    "file_type_code" to fileTypeCode,
                    "file_size" to fileSize,
                    "total_page" to totalPage.toString()
                )
                pdfReaderController?.clearAnnotationCounts()
                binding.colorPicker.pickerTop.run {
                    if (visibility != GONE) {
                        visibility = GONE
                    }
                }
                binding.colorPicker.pickerBottom.run {
                    if (visibility != GONE) {
                        visibility = GONE
                    }
                }
            }
        }
    }

    fun onToastPdfCompleted(event: PdfReaderEvent, isLockedFile: Boolean) {
        // Captured once so the delayed hide callbacks act on this same binding instance.
        val binding = binding
        // A locked file only reacts to PageComplete and any other file only to FileComplete; an
        // event of the other type returns without touching the toast.
        val status = if (isLockedFile) {
            (event as? PdfReaderEvent.PageComplete ?: return).status
        } else {
            (event as? PdfReaderEvent.FileComplete ?: return).status
        }

        when (status) {
            ToolResultStatus.SUCCESS -> {
                binding.toastMessage.apply {
                    this.text = getString(
                        if (isLockedFile) com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.protected_file_successfully else com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.unlock_pdf_success,
                    )
                    setBackgroundResource(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.drawable.bg_pdf_edit_done_view_r32)
                    setCompoundDrawablesWithIntrinsicBounds(
                        com.dortalor.pdf.pdfreader.pdfviewer.editor.R.drawable.ic_pdf_edit_copy_done_green, 0, 0, 0
                    )
                }
                // The text and style are set regardless, but the toast is only shown while the
                // fragment is still attached to a live host.
                if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
                    showToastSuccess(binding)
                }
            }

            ToolResultStatus.ERROR -> {
                binding.toastMessage.apply {
                    this.text = getString(
                        if (isLockedFile) com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.protected_file_failed else com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.unlock_file_failed,
                    )
                    setBackgroundResource(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.drawable.bg_pdf_edit_info_view_r32)
                    setCompoundDrawablesWithIntrinsicBounds(
                        com.dortalor.pdf.pdfreader.pdfviewer.editor.R.drawable.ic_pdf_edit_copy_done, 0, 0, 0
                    )
                }
                if (isAdded && !isDetached && !parentFragmentManager.isDestroyed && activity != null) {
                    showToastFailure(binding)
                }
            }
        }
    }


    private fun showToastSuccess(binding: FragmentView3PDFReaderBinding) {
        if (binding.toastMessage.visibility != VISIBLE) {
            binding.toastMessage.visibility = VISIBLE
        }
        // The toast hides itself 2000 ms after being shown.
        binding.toastMessage.postDelayed({
            hideToastSuccess(binding)
        }, 2000L)
    }

    private fun hideToastSuccess(binding: FragmentView3PDFReaderBinding) {
        if (binding.toastMessage.visibility != GONE) {
            binding.toastMessage.visibility = GONE
        }
    }

    private fun showToastFailure(binding: FragmentView3PDFReaderBinding) {
        if (binding.toastMessage.visibility != VISIBLE) {
            binding.toastMessage.visibility = VISIBLE
        }
        binding.toastMessage.postDelayed({
            hideToastFailure(binding)
        }, 2000L)
    }

    private fun hideToastFailure(binding: FragmentView3PDFReaderBinding) {
        if (binding.toastMessage.visibility != GONE) {
            binding.toastMessage.visibility = GONE
        }
    }

    private fun handleDrawingResult(result: ActivityResult) {
        // A result without data or without a "signature_id" extra, such as a cancelled drawing,
        // adds nothing.
        result.data?.let { IntentCompat.getParcelableExtra(it, "signature_id", Signature::class.java) }?.let { signature ->
            val pointArrays: Array<Array<PointF>> = Gson().fromJson(signature.jsonPointF, Array<Array<PointF>>::class.java)
            // The ink is applied 500 ms later on the displayed page view; if no page view is
            // displayed, nothing is drawn.
            pdfReaderController?.readerView?.displayedView?.postDelayed({
                applyDrawingPoints(pointArrays, signature)
            }, 500L)
        }
    }

    private fun applyDrawingPoints(pointArrays: Array<Array<PointF>>, signature: Signature) {
        pdfReaderController?.addInkPath(pointArrays, signature.strokeWidth, signature.color)
    }

    internal fun openSignature() {
        lifecycleScope.launch {
            // A missing "enable_function_edit" flag counts as false, which shows the coming-soon
            // message instead of opening the drawing screen.
            val shouldOpenDrawing = RemoteConfigProvider.getRemoteConfigData()["enable_function_edit"]?.getBoolean() ?: false
            if (shouldOpenDrawing) {
                val intent = Intent(context, SignatureActivity::class.java)
                intent.putExtra("from", "from_file_feature")
                openDrawingScreen?.launch(intent)
            } else {
                showToast(getString(com.dortalor.pdf.pdfreader.pdfviewer.editor.R.string.this_feature_is_coming_soon))
            }
        }
    }

    private fun onPreviewPageClick(page: Int) {
        val fileTypeCode = this.fileExtension()
        val context = requireContext()
        val isStorageAllowed =
            if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                val hasWrite =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                val hasRead =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                hasWrite && hasRead
            }
        val documentItem = getPdfReaderViewModel().uiState.value.documentItem
        val fileSize = documentItem?.let { formatFileSizeKb(it) } ?: "0kb"
        val totalPage = pdfReaderController?.getPageCount() ?: 0
        AnalyticsEvents.logReadFileWithDefaults(
            fileTypeCode = fileTypeCode,
            viewMode = "page_preview",
            actionName = "go_to_page",
            hasStorage = isStorageAllowed,
            fileSize = fileSize,
            totalPage = totalPage
        )
        // The page is moved to before fullscreen is entered.
        getPdfReaderViewModel().goToPage(page)
        getPdfReaderViewModel().enterFullscreen()
    }

}
