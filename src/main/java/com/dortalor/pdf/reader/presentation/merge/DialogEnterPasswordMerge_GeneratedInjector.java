package com.dortalor.pdf.reader.presentation.merge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point used internally by Hilt. THIS CLASS SHOULD NOT BE USED BY DEVELOPERS DIRECTLY.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DialogEnterPasswordMerge.class
)
@GeneratedEntryPoint
public interface DialogEnterPasswordMerge_GeneratedInjector {
  /**
   * Fills the dialog's injected members from the FragmentComponent of the fragment being injected,
   * not from a wider component.
   */
  void injectDialogEnterPasswordMerge(DialogEnterPasswordMerge dialogEnterPasswordMerge);
}
