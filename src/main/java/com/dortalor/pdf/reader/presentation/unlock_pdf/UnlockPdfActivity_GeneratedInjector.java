/*
 * Hilt entry point in the activity component whose one method fills UnlockPdfActivity's injected
 * members. OriginatingElement ties it to that activity.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnlockPdfActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UnlockPdfActivity_GeneratedInjector {
  void injectUnlockPdfActivity(UnlockPdfActivity unlockPdfActivity);
}
