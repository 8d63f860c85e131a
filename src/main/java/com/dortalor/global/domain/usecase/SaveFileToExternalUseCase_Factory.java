/*
 * Dagger Factory for SaveFileToExternalUseCase. get() asks cacheFileRepositoryProvider for a
 * BillingMarker and forwards it to newInstance. newInstance passes the value through a Kotlin
 * non-null parameter check and then constructs the use case with no arguments. Every get()
 * produces a fresh instance, and create() does nothing beyond storing the provider.
 */
package com.dortalor.global.domain.usecase;

import com.app.tags.BillingMarker;
import com.app.usecase.SaveFileToExternalUseCase;
import kotlin.jvm.internal.Intrinsics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveFileToExternalUseCase_Factory implements Factory<SaveFileToExternalUseCase> {
  private final Provider<BillingMarker> cacheFileRepositoryProvider;

  public SaveFileToExternalUseCase_Factory(
      Provider<BillingMarker> cacheFileRepositoryProvider) {
    this.cacheFileRepositoryProvider = cacheFileRepositoryProvider;
  }

  @Override
  public SaveFileToExternalUseCase get() {
    return newInstance(cacheFileRepositoryProvider.get());
  }

  public static SaveFileToExternalUseCase_Factory create(
      Provider<BillingMarker> cacheFileRepositoryProvider) {
    return new SaveFileToExternalUseCase_Factory(cacheFileRepositoryProvider);
  }

  /**
   * The check names the parameter cacheFileRepository, so a null from the provider fails here with
   * that name before the constructor runs.
   */
  public static SaveFileToExternalUseCase newInstance(BillingMarker cacheFileRepository) {
    // The repository is only checked for null; the use case is built without it.
    Intrinsics.checkNotNullParameter(cacheFileRepository, "cacheFileRepository");
    return new SaveFileToExternalUseCase();
  }
}
