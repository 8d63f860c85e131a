/*
 * Hilt entry point in the activity component through which the fields of a SummaryPdfActivity are
 * injected.
 */
package com.dortalor.pdf.reader.presentation.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SummaryPdfActivity.class
)
@GeneratedEntryPoint
public interface SummaryPdfActivity_GeneratedInjector {
  /**
   * Called by Hilt with the activity so that its injected fields are set from activity-scoped and
   * wider bindings.
   */
  void injectSummaryPdfActivity(SummaryPdfActivity summaryPdfActivity);
}
