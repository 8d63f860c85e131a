/*
 * Hilt entry point in the fragment component through which the fields of a TranslateFragment are
 * injected.
 */
package com.dortalor.pdf.reader.presentation.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TranslateFragment.class
)
@GeneratedEntryPoint
public interface TranslateFragment_GeneratedInjector {
  /**
   * Hilt passes the fragment here so that its injected fields receive their bound values.
   */
  void injectTranslateFragment(TranslateFragment translateFragment);
}
