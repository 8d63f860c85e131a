/*
 * Hilt entry point, installed in the fragment component, whose single method lets that component
 * inject the members of a DialogWelcomeBackFragment; the generated component implements it.
 */
package com.dortalor.pdf.reader.presentation.welcome_back;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DialogWelcomeBackFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogWelcomeBackFragment_GeneratedInjector {
  void injectDialogWelcomeBackFragment(DialogWelcomeBackFragment dialogWelcomeBackFragment);
}
