/*
 * Hilt entry point installed in the activity component, which implements injectExitActivity to
 * fill an ExitActivity's injected members from the activity-scoped graph.
 */
package com.dortalor.pdf.reader.presentation.exit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ExitActivity.class
)
public interface ExitActivity_GeneratedInjector {
  void injectExitActivity(ExitActivity exitActivity);
}
