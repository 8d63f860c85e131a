/*
 * Holds one shared instance of the Hilt key-module provider factory for the image-to-PDF view
 * model.
 */
package com.app.imagetopdf;

import com.dortalor.pdf.reader.presentation.image_to_pdf.ImageToPDFViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ImageToPdfViewModelKeys {
  public static final ImageToPDFViewModel_HiltModules_KeyModule_ProvideFactory keyFactory = new ImageToPDFViewModel_HiltModules_KeyModule_ProvideFactory();
}
