/*
 * Declares the entry point Hilt's fragment component uses to inject an ImageToFileSuccessFragment.
 * Because it is installed in FragmentComponent, that fragment's injected fields are filled from
 * the bindings visible to that component.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageToFileSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageToFileSuccessFragment_GeneratedInjector {
  void injectImageToFileSuccessFragment(ImageToFileSuccessFragment imageToFileSuccessFragment);
}
