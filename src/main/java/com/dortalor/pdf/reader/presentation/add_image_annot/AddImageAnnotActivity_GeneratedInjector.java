/*
 * Declares the entry point through which Hilt's activity component injects the dependencies of an
 * AddImageAnnotActivity, given the activity instance.
 */
package com.dortalor.pdf.reader.presentation.add_image_annot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = AddImageAnnotActivity.class
)
@GeneratedEntryPoint
public interface AddImageAnnotActivity_GeneratedInjector {
  void injectAddImageAnnotActivity(AddImageAnnotActivity addImageAnnotActivity);
}
