/*
 * Declares the entry point that Hilt's ActivityComponent exposes for
 * MultipleInstancePdfReaderActivity. Calling its single method fills that activity's injected
 * members.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultipleInstancePdfReaderActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MultipleInstancePdfReaderActivity_GeneratedInjector {
  void injectMultipleInstancePdfReaderActivity(
      MultipleInstancePdfReaderActivity multipleInstancePdfReaderActivity);
}
