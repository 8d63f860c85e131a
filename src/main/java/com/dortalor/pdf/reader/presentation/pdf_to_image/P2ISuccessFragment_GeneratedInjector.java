/*
 * Declares the entry point through which Hilt's fragment component injects a P2ISuccessFragment;
 * calling its single method makes the component fill that fragment's injected fields.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = P2ISuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface P2ISuccessFragment_GeneratedInjector {
  void injectP2ISuccessFragment(P2ISuccessFragment p2ISuccessFragment);
}
