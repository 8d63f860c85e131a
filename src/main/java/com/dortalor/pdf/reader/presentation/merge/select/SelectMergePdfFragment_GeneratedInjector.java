package com.dortalor.pdf.reader.presentation.merge.select;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used internally by Hilt. THIS CLASS SHOULD NOT BE USED BY DEVELOPERS DIRECTLY.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectMergePdfFragment.class
)
@GeneratedEntryPoint
public interface SelectMergePdfFragment_GeneratedInjector {
  /**
   * Fills the selection fragment's injected members from the FragmentComponent of that fragment.
   */
  void injectSelectMergePdfFragment(SelectMergePdfFragment selectMergePdfFragment);
}
