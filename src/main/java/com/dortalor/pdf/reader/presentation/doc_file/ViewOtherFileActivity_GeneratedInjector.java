/*
 * Hilt entry point in the activity component through which the component injects a
 * ViewOtherFileActivity's dependencies.
 */
package com.dortalor.pdf.reader.presentation.doc_file;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewOtherFileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewOtherFileActivity_GeneratedInjector {
  void injectViewOtherFileActivity(ViewOtherFileActivity viewOtherFileActivity);
}
