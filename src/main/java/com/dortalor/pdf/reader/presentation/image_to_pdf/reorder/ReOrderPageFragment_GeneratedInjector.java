/*
 * Declares the entry point Hilt's fragment component uses to inject a ReOrderPageFragment. It is
 * installed in FragmentComponent, so the fragment's injected fields draw on that component's
 * bindings.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.reorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReOrderPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReOrderPageFragment_GeneratedInjector {
  void injectReOrderPageFragment(ReOrderPageFragment reOrderPageFragment);
}
