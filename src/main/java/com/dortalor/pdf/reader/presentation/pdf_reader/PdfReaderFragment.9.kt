package com.dortalor.pdf.reader.presentation.pdf_reader

import android.graphics.Color
import android.media.MediaScannerConnection
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dortalor.pdf.reader.action.HiltPdfReaderFragment
import com.app.tracking.EditFileTracker
import com.dortalor.android.control.PdfReaderController
import com.dortalor.android.libpdf.PDFAnnotation
import com.dortalor.android.libpdf.PDFDocument
import com.dortalor.android.libpdf.toPDFAnnotationData
import com.dortalor.pdf.reader.presentation.widget.FrameAddTextView
import com.dortalor.sdk.ik_sdk.TrackingManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PdfReaderFragment: HiltPdfReaderFragment() {

    private var frameAddTextView: FrameAddTextView? = null
    var pdfReaderController: PdfReaderController? = null

    /**
     * Render tasks are stopped before saving, the draw view is cleared, the file is written on IO,
     * and only then are the save result and the media scan reported.
     */
    private suspend fun saveEdit() {
        showProgressLoading()
        pdfReaderController?.let { controller ->
            // Stop the pending render tasks before saving
            controller.taskQueue?.let { queue ->
                queue.isRunning = false
                // isRunning is cleared first so that, once interrupt wakes a blocked worker, its
                // loop sees the stop flag.
                queue.thread.interrupt()
                queue.tasks.clear()
            }
            controller.taskQueue = null
        }
        binding.drawActionView.text = ""
        binding.drawActionView.reset()
        // Null when there is no controller; the tracking below reports null as "fail".
        val isSaveSuccess = withContext(appDispatcher.IO) {
            pdfReaderController?.let { controller ->
                try {
                    controller.core?.let { ct ->
                        val documentCore = ct.document
                        (documentCore as? PDFDocument)?.save(ct.filePath, "")

                        // Counts are cleared only after save returns without throwing, which makes
                        // the pending and accepted sums equal and so turns redo off.
                        controller.acceptCounts.clear()
                        controller.pendingCounts.clear()

                        true
                    } ?: false
                } catch (ex: Exception){
                    // Any exception during save yields false and leaves both count maps untouched.
                    false
                }
            }

        }


        // Log annotation counts
        val useCaseCreateAnnotation = pdfReaderController?.readerView?.allAddedAnnotation ?: emptyList()
        // Types 8, 9 and 11 all add to count_annotate; the list is read after the save.
        val countAnnotate = useCaseCreateAnnotation.count { it.type == 8 || it.type == 9 || it.type == 11 }
        val countAddText = useCaseCreateAnnotation.count { it.type == 2 }
        val countAddImage = useCaseCreateAnnotation.count { it.type == 13 }
        val countSign = useCaseCreateAnnotation.count { it.type == 28 }
        val fileTypeCode = fileExtension()
        TrackingManager.track(
            "ft_edit_file",
            true,
            "action_type" to "action",
            "action_name" to "save_file",
            "feature_target" to "yes",
            "status" to (if (isSaveSuccess == true) "success" else "fail"),
            "file_type" to "PDF",
            "file_type_code" to fileTypeCode,
            "count_annotate" to countAnnotate.toString(),
            "count_add_text" to countAddText.toString(),
            "count_add_image" to countAddImage.toString(),
            "count_sign" to countSign.toString()
        )

        // The scan callback arrives off the main thread, so the follow-up is relaunched on Main.
        // runCatching drops any failure from it.
        MediaScannerConnection.scanFile(requireContext(), arrayOf(pdfReaderViewModel.uiState.value.documentItem?.path),
            arrayOf("application/pdf")) { path, uri ->
            lifecycleScope.launch(Dispatchers.Main) {
                runCatching {
                    pdfReaderViewModel.saveEditFollowUp(uri, path)
                }

            }

        }
    }

    /**
     * Redo needs the document to allow it and the pending sum to differ from the accepted sum. For
     * example, pending {3} against accepted {2} enables redo. A thrown exception disables it.
     */
    private fun setEnableUndoRedo() {
        getToolbarEdit().undoButton.isEnabled = pdfReaderController?.canUndo() ?: false
        val canRedo = pdfReaderController?.let { controller ->
            try {
                val core = controller.core
                val documentCore = core?.document as? PDFDocument
                val isDocumentCanRedo = documentCore?.canRedo() == true
                isDocumentCanRedo && controller.pendingCounts.values.sum() != controller.acceptCounts.values.sum()
            } catch (ex: Exception){
                null
            }
        } ?: false
        getToolbarEdit().redoButton.isEnabled = canRedo
    }

    private fun setOnClickChangeAnnotationColor(controller: PdfReaderController) {
        controller.onDocumentChange = { annot ->
            annot?.let {
                val annotationData = it.toPDFAnnotationData()
                // Black is kept when fewer than three stroke components exist. Each component is
                // clamped to 0..1 and scaled with truncation, so 0.5 becomes 127.
                var colorInt = Color.BLACK
                if (annotationData.strokeColor.count() >= 3) {
                    colorInt = Color.rgb(
                        (annotationData.strokeColor[0].coerceIn(0f, 1f) * 255).toInt(),
                        (annotationData.strokeColor[1].coerceIn(0f, 1f) * 255).toInt(),
                        (annotationData.strokeColor[2].coerceIn(0f, 1f) * 255).toInt()
                    )
                }
                pdfReaderViewModel.updatePdfAnnotation(it.toPDFAnnotationData())
                if(binding.drawActionView.visibility != View.VISIBLE){
                    binding.drawActionView.visibility = View.VISIBLE
                }
                binding.drawActionView.setColor(colorInt)
                binding.drawActionView.refreshActions()

                // Type 28 is tracked as ft_sign with color_id. Every other type is tracked as
                // ft_add_text with text_color_id.
                if (annotationData.type == 28) {
                    TrackingManager.track(
                        "ft_sign",
                        true,
                        "action_type" to "action",
                        "action_name" to "text_color",
                        "feature_target" to "no",
                        "status" to "",
                        "file_type" to "PDF",
                        "file_type_code" to fileExtension(),
                        "color_id" to colorInt.toString()
                    )
                } else {
                    TrackingManager.track(
                        "ft_add_text",
                        true,
                        "action_type" to "action",
                        "action_name" to "text_color",
                        "feature_target" to "no",
                        "status" to "",
                        "file_type" to "PDF",
                        "file_type_code" to fileExtension(),
                        "text_color_id" to colorInt.toString()
                    )
                }
            }
        }
    }

    private fun setOnClickChangeAnnotationSize(controller: PdfReaderController){
        // Only types 2 and 28 react. annot!! cannot fail in those branches, because a matched type
        // means annot is non-null.
        controller.onScroll = { annot ->
            when(annot?.type){
                2 -> {
                    if(binding.drawActionView.visibility != View.VISIBLE){
                        binding.drawActionView.visibility = View.VISIBLE
                    }
                    binding.drawActionView.setSize(annot!!.textSize)
                    binding.drawActionView.refreshActions()
                    val fileTypeCode = fileExtension()
                    TrackingManager.track(
                        "ft_add_text",
                        true,
                        "action_type" to "action",
                        "action_name" to "text_size",
                        "feature_target" to "no",
                        "status" to "",
                        "file_type" to "PDF",
                        "file_type_code" to fileTypeCode,
                        "text_size" to annot.textSize.toString()
                    )
                }

                28 -> {
                    if(binding.drawActionView.visibility != View.VISIBLE){
                        binding.drawActionView.visibility = View.VISIBLE
                    }
                    binding.drawActionView.setSize(annot!!.textSize)
                    binding.drawActionView.refreshActions()
                    val fileTypeCode = fileExtension()
                    TrackingManager.track(
                        "ft_sign",
                        true,
                        "action_type" to "action",
                        "action_name" to "line_size",
                        "feature_target" to "no",
                        "status" to "",
                        "file_type" to "PDF",
                        "file_type_code" to fileTypeCode,
                        "line_size" to annot.textSize.toString()
                    )
                }
            }

        }
    }

    private fun setOnDeleteAction(controller: PdfReaderController) {
        // After a delete, the counts are cleared before the undo/redo state is recomputed, so redo
        // reflects the reset counts.
        controller.onClose = { deleteResult ->
            EditFileTracker.logEditFileStatus(
                fileExtension(),
                "delete",
                if (deleteResult) "success" else "fail"
            )
            binding.drawActionView.reset()
            getToolbarEdit().actionButton.isEnabled = true
            pdfReaderController?.clearAnnotationCounts()
            setEnableUndoRedo()
        }

    }

    private fun setOnDocumentChange(controller: PdfReaderController){
        controller.onDocumentEdit = {
            getToolbarEdit().actionButton.post {
                getToolbarEdit().actionButton.isEnabled = true
            }

        }
    }

    private fun removeFrameAddText() {
        // The color picker is shown again whenever the add-text frame is removed.
        if (binding.colorPicker.root.visibility != View.VISIBLE) {
            binding.colorPicker.root.visibility = View.VISIBLE
        }
        binding.root.removeView(frameAddTextView)
        frameAddTextView = null
    }

}
