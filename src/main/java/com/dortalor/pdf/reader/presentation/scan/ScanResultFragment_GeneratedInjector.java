/*
 * Hilt entry point in the fragment component that injects the members of a ScanResultFragment.
 */
package com.dortalor.pdf.reader.presentation.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanResultFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected fields from the fragment component.
   */
  void injectScanResultFragment(ScanResultFragment scanResultFragment);
}
