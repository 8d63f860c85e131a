/*
 * Hilt entry point in the activity component that injects the members of a ScanActivity.
 */
package com.dortalor.pdf.reader.presentation.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScanActivity_GeneratedInjector {
  /**
   * Called with the activity to fill its injected fields.
   */
  void injectScanActivity(ScanActivity scanActivity);
}
