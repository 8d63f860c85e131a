/*
 * Hilt entry point, installed in the activity component, through which Hilt injects the fields of
 * a PrintDocumentActivity; the parameter type identifies the target.
 */
package com.dortalor.pdf.reader.presentation.print;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrintDocumentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrintDocumentActivity_GeneratedInjector {
  void injectPrintDocumentActivity(PrintDocumentActivity printDocumentActivity);
}
