/*
 * Declares the entry point through which Hilt's fragment component injects a
 * DrawSignatureFragment; calling injectDrawSignatureFragment on that component fills the
 * fragment's injected fields.
 */
package com.dortalor.pdf.reader.presentation.signature.draw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawSignatureFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawSignatureFragment_GeneratedInjector {
  void injectDrawSignatureFragment(DrawSignatureFragment drawSignatureFragment);
}
