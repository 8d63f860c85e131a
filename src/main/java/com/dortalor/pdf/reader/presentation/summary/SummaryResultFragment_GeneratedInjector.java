/*
 * Hilt entry point in the fragment component through which the fields of a SummaryResultFragment
 * are injected.
 */
package com.dortalor.pdf.reader.presentation.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SummaryResultFragment.class
)
@GeneratedEntryPoint
public interface SummaryResultFragment_GeneratedInjector {
  /**
   * Hilt passes the fragment here so that its injected fields receive their bound values.
   */
  void injectSummaryResultFragment(SummaryResultFragment summaryResultFragment);
}
