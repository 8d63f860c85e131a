/*
 * Hilt entry point in the fragment component whose single method fills DownloadingDialog's
 * injected members. OriginatingElement ties it to that dialog class.
 */
package com.dortalor.pdf.reader.presentation.translate.pdf.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadingDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadingDialog_GeneratedInjector {
  void injectDownloadingDialog(DownloadingDialog downloadingDialog);
}
