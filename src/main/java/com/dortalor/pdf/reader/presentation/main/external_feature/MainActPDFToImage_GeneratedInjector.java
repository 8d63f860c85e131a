/*
 * Declares the Hilt entry point, installed in the activity component, that injects dependencies
 * into the fields of a MainActPDFToImage instance.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActPDFToImage.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActPDFToImage_GeneratedInjector {
  void injectMainActPDFToImage(MainActPDFToImage mainActPDFToImage);
}
