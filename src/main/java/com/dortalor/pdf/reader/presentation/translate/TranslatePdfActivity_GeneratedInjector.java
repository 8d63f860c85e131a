/*
 * Hilt entry point in the activity component through which the fields of a TranslatePdfActivity
 * are injected.
 */
package com.dortalor.pdf.reader.presentation.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TranslatePdfActivity.class
)
@GeneratedEntryPoint
public interface TranslatePdfActivity_GeneratedInjector {
  /**
   * Called by Hilt with the activity so that its injected fields are set from activity-scoped and
   * wider bindings.
   */
  void injectTranslatePdfActivity(TranslatePdfActivity translatePdfActivity);
}
