package com.dortalor.pdf.reader.widget.bottom_sheet.pms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for DialogDenyPermission. The sheet has no injected fields, so the component's
 * method sets nothing.
 */
@OriginatingElement(
    topLevelClass = DialogDenyPermission.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogDenyPermission_GeneratedInjector {
  void injectDialogDenyPermission(DialogDenyPermission dialogDenyPermission);
}
