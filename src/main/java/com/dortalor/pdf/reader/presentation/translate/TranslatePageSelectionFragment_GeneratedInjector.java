/*
 * Hilt entry point in the fragment component that Hilt uses to inject the fields of a
 * TranslatePageSelectionFragment through its single method.
 */
package com.dortalor.pdf.reader.presentation.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TranslatePageSelectionFragment.class
)
@GeneratedEntryPoint
public interface TranslatePageSelectionFragment_GeneratedInjector {
  /**
   * Takes the fragment whose fields are injected; the parameter type ties this entry point to that
   * class.
   */
  void injectTranslatePageSelectionFragment(TranslatePageSelectionFragment translatePageSelectionFragment);
}
