/*
 * Declares the entry point Hilt's fragment component uses to inject a LanguageFragment, installed
 * in FragmentComponent so its fields come from that component's bindings.
 */
package com.dortalor.pdf.reader.presentation.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LanguageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
