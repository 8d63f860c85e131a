/*
 * Declares the entry point through which Hilt's activity component injects a Pdf2ImageActivity;
 * its single method hands the activity to the component so the activity's injected fields are
 * filled.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Pdf2ImageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Pdf2ImageActivity_GeneratedInjector {
  void injectPdf2ImageActivity(Pdf2ImageActivity pdf2ImageActivity);
}
