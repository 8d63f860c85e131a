/*
 * Dagger Factory for CopeFontAssetUseCase. get() takes a CacheMarker from the provider held in
 * fontAssetRepositoryProvider and hands it to newInstance. newInstance rejects null through a
 * Kotlin parameter check, then calls the use case's no-argument constructor. Each get() call
 * yields a new use case, and create() only wraps the provider.
 */
package com.dortalor.global.domain.usecase;

import com.app.tags.CacheMarker;
import com.app.usecase.CopeFontAssetUseCase;
import kotlin.jvm.internal.Intrinsics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopeFontAssetUseCase_Factory implements Factory<CopeFontAssetUseCase> {
  private final Provider<CacheMarker> fontAssetRepositoryProvider;

  public CopeFontAssetUseCase_Factory(Provider<CacheMarker> fontAssetRepositoryProvider) {
    this.fontAssetRepositoryProvider = fontAssetRepositoryProvider;
  }

  @Override
  public CopeFontAssetUseCase get() {
    return newInstance(fontAssetRepositoryProvider.get());
  }

  public static CopeFontAssetUseCase_Factory create(
      Provider<CacheMarker> fontAssetRepositoryProvider) {
    return new CopeFontAssetUseCase_Factory(fontAssetRepositoryProvider);
  }

  /**
   * A provider that returns null makes this check throw at get() time, before any use case is
   * constructed.
   */
  public static CopeFontAssetUseCase newInstance(CacheMarker fontAssetRepository) {
    // The repository is only checked for null; the use case is built without it.
    Intrinsics.checkNotNullParameter(fontAssetRepository, "fontAssetRepository");
    return new CopeFontAssetUseCase();
  }
}
