/*
 * Declares the Hilt entry point in the activity component that injects dependencies into the
 * fields of a MainActSplitPDF instance.
 */
package com.dortalor.pdf.reader.presentation.main.external_feature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActSplitPDF.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActSplitPDF_GeneratedInjector {
  void injectMainActSplitPDF(MainActSplitPDF mainActSplitPDF);
}
