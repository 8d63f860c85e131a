/*
 * Hilt entry point in the fragment component through which a SplitPdfSelectionFragment instance
 * receives its injected fields during setup.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplitPdfSelectionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SplitPdfSelectionFragment_GeneratedInjector {
  void injectSplitPdfSelectionFragment(SplitPdfSelectionFragment splitPdfSelectionFragment);
}
