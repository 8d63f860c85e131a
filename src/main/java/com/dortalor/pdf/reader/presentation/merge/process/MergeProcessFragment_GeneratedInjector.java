package com.dortalor.pdf.reader.presentation.merge.process;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used internally by Hilt. THIS CLASS SHOULD NOT BE USED BY DEVELOPERS DIRECTLY.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MergeProcessFragment.class
)
@GeneratedEntryPoint
public interface MergeProcessFragment_GeneratedInjector {
  /**
   * Fills the merge process fragment's injected members from the FragmentComponent of that
   * fragment.
   */
  void injectMergeProcessFragment(MergeProcessFragment mergeProcessFragment);
}
