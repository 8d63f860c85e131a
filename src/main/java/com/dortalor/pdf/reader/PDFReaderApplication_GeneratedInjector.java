/*
 * Hilt entry point installed in the singleton component: injectPDFReaderApplication lets that
 * component fill the injected members of a PDFReaderApplication instance once the component
 * exists.
 */
package com.dortalor.pdf.reader;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = PDFReaderApplication.class
)
@GeneratedEntryPoint
public interface PDFReaderApplication_GeneratedInjector {
  void injectPDFReaderApplication(PDFReaderApplication pDFReaderApplication);
}
