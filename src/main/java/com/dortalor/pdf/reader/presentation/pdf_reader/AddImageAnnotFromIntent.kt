/*
 * Puts both the reader view and the view model into image-and-text edit mode, then validates the
 * image path as an annotation on the main dispatcher.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.content.Intent
import com.dortalor.android.control.PdfCoreMode
import com.dortalor.android.control.ReaderView
import kotlinx.coroutines.withContext

private suspend fun PdfReaderFragment.addImageAnnotFromIntent(intent: Intent, imagePath: String){
        pdfReaderController?.readerView?.setMMode(ReaderView.Mode.EDIT_IMAGE_AND_TEXT)
        pdfReaderViewModel.chooseDocumentAction(PdfCoreMode.EDIT_IMAGE_AND_TEXT)

        // A missing extra counts as not from the camera.
        val isFromCamera = intent.getBooleanExtra("is_image_from_camera", false)
        
        withContext(appDispatcher.main) {
            validateImageAnnotation(imagePath, isFromCamera, )
        }
    }
