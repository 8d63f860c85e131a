/*
 * Hilt entry point, installed in the fragment component, through which Hilt injects the fields of
 * a DialogEnterPasswordPrint; the parameter type identifies the target.
 */
package com.dortalor.pdf.reader.presentation.print;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DialogEnterPasswordPrint.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogEnterPasswordPrint_GeneratedInjector {
  void injectDialogEnterPasswordPrint(DialogEnterPasswordPrint dialogEnterPasswordPrint);
}
