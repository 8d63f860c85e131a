/*
 * Hilt entry point in the fragment component whose one method fills DialogUpdateFragment's
 * injected members. OriginatingElement ties it to that fragment class.
 */
package com.dortalor.pdf.reader.presentation.update_app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DialogUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogUpdateFragment_GeneratedInjector {
  void injectDialogUpdateFragment(DialogUpdateFragment dialogUpdateFragment);
}
