/*
 * Places the PasswordFeatureNotification assisted factory into the singleton component's map of
 * worker factories. This lets the worker be created with injection.
 */
package com.dortalor.pdf.reader.notification;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PasswordFeatureNotification.class
)
public interface PasswordFeatureNotification_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dortalor.pdf.reader.notification.PasswordFeatureNotification")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PasswordFeatureNotification_AssistedFactory factory);
}
