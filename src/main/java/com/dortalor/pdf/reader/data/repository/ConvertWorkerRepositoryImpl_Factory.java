/*
 * Builds the ConvertWorkEnqueuer for this repository binding. A WorkManager comes from the
 * injected provider and is passed to the enqueuer's constructor. The static newInstance lets
 * callers build one from a WorkManager they already hold.
 */
package com.dortalor.pdf.reader.data.repository;

import androidx.work.WorkManager;

import com.app.work.ConvertWorkEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConvertWorkerRepositoryImpl_Factory implements Factory<ConvertWorkEnqueuer> {
  private final Provider<WorkManager> workManagerProvider;

  public ConvertWorkerRepositoryImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public ConvertWorkEnqueuer get() {
    // Fetches a WorkManager from the provider on every call and builds a new enqueuer each time.
    // The factory keeps no instance, so any reuse under the singleton scope has to come from
    // whatever wraps it.
    return newInstance(workManagerProvider.get());
  }

  public static ConvertWorkerRepositoryImpl_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new ConvertWorkerRepositoryImpl_Factory(workManagerProvider);
  }

  public static ConvertWorkEnqueuer newInstance(WorkManager workManager) {
    return new ConvertWorkEnqueuer(workManager);
  }
}
