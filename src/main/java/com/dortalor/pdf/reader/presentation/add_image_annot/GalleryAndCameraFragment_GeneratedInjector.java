/*
 * Declares the entry point through which Hilt's fragment component injects the dependencies of a
 * GalleryAndCameraFragment, given the fragment instance.
 */
package com.dortalor.pdf.reader.presentation.add_image_annot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = GalleryAndCameraFragment.class
)
@GeneratedEntryPoint
public interface GalleryAndCameraFragment_GeneratedInjector {
  void injectGalleryAndCameraFragment(
      GalleryAndCameraFragment galleryAndCameraFragment);
}
