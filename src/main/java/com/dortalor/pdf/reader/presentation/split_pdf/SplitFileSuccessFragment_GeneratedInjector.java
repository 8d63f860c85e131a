/*
 * Hilt entry point in the fragment component through which a SplitFileSuccessFragment instance
 * receives its injected fields during setup.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplitFileSuccessFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SplitFileSuccessFragment_GeneratedInjector {
  void injectSplitFileSuccessFragment(SplitFileSuccessFragment splitFileSuccessFragment);
}
