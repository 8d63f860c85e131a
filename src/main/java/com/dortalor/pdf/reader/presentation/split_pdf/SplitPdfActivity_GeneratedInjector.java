/*
 * Hilt entry point in the activity component, not a fragment one, through which SplitPdfActivity
 * receives its injected fields.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplitPdfActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SplitPdfActivity_GeneratedInjector {
  void injectSplitPdfActivity(SplitPdfActivity splitPdfActivity);
}
