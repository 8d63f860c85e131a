/*
 * Declares a Hilt entry point in the fragment-scoped component. Its one method lets that component
 * inject a MergeFileDialog's fields.
 */
package com.dortalor.pdf.reader.widget.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MergeFileDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MergeFileDialog_GeneratedInjector {
  void injectMergeFileDialog(MergeFileDialog mergeFileDialog);
}
