/*
 * Declares the Hilt entry point in the activity component that injects dependencies into the
 * fields of a MainActScanPDF instance.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActScanPDF.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActScanPDF_GeneratedInjector {
  void injectMainActScanPDF(MainActScanPDF mainActScanPDF);
}
