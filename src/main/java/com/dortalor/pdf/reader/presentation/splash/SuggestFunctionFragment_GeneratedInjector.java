/*
 * Hilt entry point in the fragment component through which a SuggestFunctionFragment instance
 * receives its injected fields.
 */
package com.dortalor.pdf.reader.presentation.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuggestFunctionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SuggestFunctionFragment_GeneratedInjector {
  void injectSuggestFunctionFragment(SuggestFunctionFragment suggestFunctionFragment);
}
