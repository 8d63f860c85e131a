/*
 * Declares the Hilt entry point in the fragment component through which a ProtectPDFFragment
 * instance receives its field injection.
 */
package com.dortalor.pdf.reader.presentation.protect_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProtectPDFFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProtectPDFFragment_GeneratedInjector {
  void injectProtectPDFFragment(ProtectPDFFragment protectPDFFragment);
}
