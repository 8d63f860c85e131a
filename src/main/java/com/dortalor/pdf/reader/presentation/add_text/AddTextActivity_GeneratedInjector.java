/*
 * Declares the entry point through which Hilt's activity component injects the dependencies of an
 * AddTextActivity, given the activity instance.
 */
package com.dortalor.pdf.reader.presentation.add_text;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = AddTextActivity.class
)
@GeneratedEntryPoint
public interface AddTextActivity_GeneratedInjector {
  void injectAddTextActivity(AddTextActivity addTextActivity);
}
