/*
 * Hilt entry point in the fragment component whose one method fills UnlockPdfFragment's injected
 * members. OriginatingElement ties it to that fragment.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockPdfFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnlockPdfFragment_GeneratedInjector {
  void injectUnlockPdfFragment(UnlockPdfFragment unlockPdfFragment);
}
