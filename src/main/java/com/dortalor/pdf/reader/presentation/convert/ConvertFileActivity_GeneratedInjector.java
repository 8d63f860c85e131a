/*
 * Declares the entry point through which Hilt's activity component injects the dependencies of a
 * ConvertFileActivity, given the activity instance.
 */
package com.dortalor.pdf.reader.presentation.convert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = ConvertFileActivity.class
)
@GeneratedEntryPoint
public interface ConvertFileActivity_GeneratedInjector {
  void injectConvertFileActivity(ConvertFileActivity convertFileActivity);
}
