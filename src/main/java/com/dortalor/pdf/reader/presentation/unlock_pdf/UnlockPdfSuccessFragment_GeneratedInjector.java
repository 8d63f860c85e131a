/*
 * Hilt entry point in the fragment component whose one method fills UnlockPdfSuccessFragment's
 * injected members. OriginatingElement ties it to that fragment class.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockPdfSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnlockPdfSuccessFragment_GeneratedInjector {
  void injectUnlockPdfSuccessFragment(UnlockPdfSuccessFragment unlockPdfSuccessFragment);
}
