/*
 * Hilt entry point in the fragment component that Hilt uses to inject the fields of a
 * SummaryPageSelectionFragment instance through its single method.
 */
package com.dortalor.pdf.reader.presentation.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SummaryPageSelectionFragment.class
)
@GeneratedEntryPoint
public interface SummaryPageSelectionFragment_GeneratedInjector {
  /**
   * Hilt supplies the fragment's injected fields here, drawing on the bindings that are visible to
   * the fragment component.
   */
  void injectSummaryPageSelectionFragment(SummaryPageSelectionFragment summaryPageSelectionFragment);
}
