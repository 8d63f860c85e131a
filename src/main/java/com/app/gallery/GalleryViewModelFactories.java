/*
 * Holds one shared, eagerly created instance of the generated view model key factory for the
 * gallery screen.
 */
package com.app.gallery;

import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class GalleryViewModelFactories {
   public static final GalleryViewModel_HiltModules_KeyModule_ProvideFactory FACTORY = new GalleryViewModel_HiltModules_KeyModule_ProvideFactory();

}
