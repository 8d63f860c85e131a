/*
 * Lets Hilt's fragment-level component inject P2IPageSelectionFragment: the component implements
 * this interface, and a call to the method below fills in the fragment's injected members.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = P2IPageSelectionFragment.class
)
@GeneratedEntryPoint
public interface P2IPageSelectionFragment_GeneratedInjector {
  void injectP2IPageSelectionFragment(P2IPageSelectionFragment p2IPageSelectionFragment);
}
