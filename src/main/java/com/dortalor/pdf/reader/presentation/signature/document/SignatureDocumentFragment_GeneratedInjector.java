/*
 * Declares the entry point through which Hilt's fragment component injects a
 * SignatureDocumentFragment; calling injectSignatureDocumentFragment on that component fills the
 * fragment's injected fields.
 */
package com.dortalor.pdf.reader.presentation.signature.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignatureDocumentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignatureDocumentFragment_GeneratedInjector {
  void injectSignatureDocumentFragment(SignatureDocumentFragment signatureDocumentFragment);
}
