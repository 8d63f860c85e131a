/*
 * Declares the entry point through which Hilt's fragment component injects a GalleryFragment.
 * Because it is installed in FragmentComponent, the fragment's fields are filled from that
 * component's bindings.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GalleryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
