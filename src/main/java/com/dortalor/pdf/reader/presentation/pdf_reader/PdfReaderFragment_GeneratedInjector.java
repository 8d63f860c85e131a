/*
 * Declares the entry point Hilt's FragmentComponent uses to fill a PdfReaderFragment's injected
 * members.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PdfReaderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PdfReaderFragment_GeneratedInjector {
  void injectPdfReaderFragment(PdfReaderFragment pdfReaderFragment);
}
