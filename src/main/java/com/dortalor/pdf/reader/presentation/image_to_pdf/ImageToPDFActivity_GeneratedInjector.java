/*
 * Entry point, installed in the activity component, through which that component fills in the
 * injected fields of a given ImageToPDFActivity instance in place.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ImageToPDFActivity.class
)
public interface ImageToPDFActivity_GeneratedInjector {
  void injectImageToPDFActivity(ImageToPDFActivity imageToPDFActivity);
}
