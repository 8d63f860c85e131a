/*
 * Declares a Hilt entry point in the fragment-scoped component. Its one method lets that component
 * inject a DeleteDialog's fields.
 */
package com.dortalor.pdf.reader.widget.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteDialog_GeneratedInjector {
  void injectDeleteDialog(DeleteDialog deleteDialog);
}
