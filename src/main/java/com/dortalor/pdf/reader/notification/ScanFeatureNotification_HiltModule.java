/*
 * Registers ScanFeatureNotification_AssistedFactory in the singleton component's map of worker
 * factories, so that the androidx.hilt worker factory can create ScanFeatureNotification by its
 * class name.
 */
package com.dortalor.pdf.reader.notification;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ScanFeatureNotification.class
)
public interface ScanFeatureNotification_HiltModule {
  /**
   * The map key must equal the worker's fully qualified class name. If the class is moved or
   * renamed and this key is left as it is, the lookup by class name no longer finds this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.dortalor.pdf.reader.notification.ScanFeatureNotification")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ScanFeatureNotification_AssistedFactory factory);
}
