/*
 * Supplies the WorkManager binding by passing the application-qualified Context to the
 * provideWorkManager method on WorkerModule's Kotlin companion object. The Context comes from the
 * injected provider at each get() call. The result is null-checked before it is returned.
 */
package com.dortalor.pdf.reader.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public WorkerModule_Companion_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // Pulls the Context fresh on each call and builds through the module every time. The factory
    // keeps no WorkManager, so reuse under the singleton scope depends on whatever wraps this
    // factory.
    return provideWorkManager(contextProvider.get());
  }

  public static WorkerModule_Companion_ProvideWorkManagerFactory create(
      Provider<Context> contextProvider) {
    return new WorkerModule_Companion_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // Calls through the companion object because the provider method lives there rather than on a
    // module instance. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(WorkerModule.Companion.provideWorkManager(context));
  }
}
