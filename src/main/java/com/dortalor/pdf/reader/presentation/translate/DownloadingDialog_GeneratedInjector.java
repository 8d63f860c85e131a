/*
 * Hilt entry point in the fragment component through which the fields of a DownloadingDialog are
 * injected.
 */
package com.dortalor.pdf.reader.presentation.translate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DownloadingDialog.class
)
@GeneratedEntryPoint
public interface DownloadingDialog_GeneratedInjector {
  /**
   * Hilt passes the dialog here so that its injected fields receive their bound values.
   */
  void injectDownloadingDialog(DownloadingDialog downloadingDialog);
}
