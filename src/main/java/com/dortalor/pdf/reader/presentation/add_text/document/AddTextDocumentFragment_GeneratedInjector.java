/*
 * Declares the entry point through which Hilt's fragment component injects the dependencies of an
 * AddTextDocumentFragment, given the fragment instance.
 */
package com.dortalor.pdf.reader.presentation.add_text.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AddTextDocumentFragment.class
)
@GeneratedEntryPoint
public interface AddTextDocumentFragment_GeneratedInjector {
  void injectAddTextDocumentFragment(AddTextDocumentFragment addTextDocumentFragment);
}
