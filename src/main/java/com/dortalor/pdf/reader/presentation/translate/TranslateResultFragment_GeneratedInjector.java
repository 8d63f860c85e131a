/*
 * Hilt entry point in the fragment component through which the fields of a TranslateResultFragment
 * are injected.
 */
package com.dortalor.pdf.reader.presentation.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TranslateResultFragment.class
)
@GeneratedEntryPoint
public interface TranslateResultFragment_GeneratedInjector {
  /**
   * Hilt passes the fragment here so that its injected fields receive their bound values.
   */
  void injectTranslateResultFragment(TranslateResultFragment translateResultFragment);
}
