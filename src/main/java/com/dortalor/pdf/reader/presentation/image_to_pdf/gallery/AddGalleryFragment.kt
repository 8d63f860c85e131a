/*
 * Gallery screen that adds its selected images to the image-to-PDF list, then leaves.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery

import androidx.fragment.app.viewModels

class AddGalleryFragment : GalleryFragment() {
    override val galleryViewModel: GalleryViewModel by viewModels()

    override fun onImportImage() {
        imageToPDFViewModel.addProcessImage(galleryViewModel.galleryUiState.value.selectedImageList)
        // Importing ends the same way as pressing back, by popping the back stack.
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackStack()
    }
}
