/*
 * Hilt entry point in the fragment component whose one method injects the dependencies of a
 * ConvertFileSuccessFragment when the component's implementation is invoked.
 */
package com.dortalor.pdf.reader.presentation.convert.process;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConvertFileSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConvertFileSuccessFragment_GeneratedInjector {
  void injectConvertFileSuccessFragment(ConvertFileSuccessFragment convertFileSuccessFragment);
}
