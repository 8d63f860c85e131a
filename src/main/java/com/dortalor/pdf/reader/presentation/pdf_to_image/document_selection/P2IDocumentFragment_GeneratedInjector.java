/*
 * Declares the entry point, installed in FragmentComponent, through which Hilt injects a
 * P2IDocumentFragment; calling its single method makes the component fill the fragment's injected
 * fields.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = P2IDocumentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface P2IDocumentFragment_GeneratedInjector {
  void injectP2IDocumentFragment(P2IDocumentFragment p2IDocumentFragment);
}
