/*
 * Registers the ConvertHwpWorker factory in the singleton component's map of worker factories. The
 * map key is the worker's fully qualified class name, so the worker factory can find this factory
 * when WorkManager asks for that class.
 */
package com.dortalor.pdf.reader.worker;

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
    topLevelClass = ConvertHwpWorker.class
)
public interface ConvertHwpWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dortalor.pdf.reader.worker.ConvertHwpWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ConvertHwpWorker_AssistedFactory factory);
}
