/*
 * Declares the Hilt entry point in the activity component through which a ProtectPdfActivity
 * instance receives its injected members.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProtectPdfActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProtectPdfActivity_GeneratedInjector {
  void injectProtectPdfActivity(ProtectPdfActivity protectPdfActivity);
}
