/*
 * Hilt entry point, installed in the fragment component, whose single method Hilt calls to fill
 * the injected fields of a SummaryFileSelectionFragment when that fragment attaches.
 */
package com.dortalor.pdf.reader.presentation.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SummaryFileSelectionFragment.class
)
@GeneratedEntryPoint
public interface SummaryFileSelectionFragment_GeneratedInjector {
  /**
   * Takes the fragment whose fields are injected; the parameter type is what ties this entry point
   * to one fragment class.
   */
  void injectSummaryFileSelectionFragment(SummaryFileSelectionFragment summaryFileSelectionFragment);
}
