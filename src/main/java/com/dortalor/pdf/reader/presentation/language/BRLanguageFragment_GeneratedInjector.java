/*
 * Declares the entry point Hilt's fragment component uses to inject a BRLanguageFragment,
 * installed in FragmentComponent so its fields come from that component's bindings.
 */
package com.dortalor.pdf.reader.presentation.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BRLanguageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BRLanguageFragment_GeneratedInjector {
  void injectBRLanguageFragment(BRLanguageFragment bRLanguageFragment);
}
