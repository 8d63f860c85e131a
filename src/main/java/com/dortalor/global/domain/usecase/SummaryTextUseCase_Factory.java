/*
 * Dagger Factory for SummaryTextUseCase. get() reads a NetworkMarker from
 * summaryTextRepositoryProvider and passes it to the use case constructor through newInstance.
 * Unlike the factories that null-check first, this newInstance forwards the value with no check of
 * its own. Each get() builds a new use case.
 */
package com.dortalor.global.domain.usecase;

import com.app.tags.NetworkMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SummaryTextUseCase_Factory implements Factory<SummaryTextUseCase> {
  private final Provider<NetworkMarker> summaryTextRepositoryProvider;

  public SummaryTextUseCase_Factory(Provider<NetworkMarker> summaryTextRepositoryProvider) {
    this.summaryTextRepositoryProvider = summaryTextRepositoryProvider;
  }

  @Override
  public SummaryTextUseCase get() {
    // The provider is queried on every call, so the provider's own scoping decides whether use
    // cases share a NetworkMarker.
    return newInstance(summaryTextRepositoryProvider.get());
  }

  public static SummaryTextUseCase_Factory create(
      Provider<NetworkMarker> summaryTextRepositoryProvider) {
    return new SummaryTextUseCase_Factory(summaryTextRepositoryProvider);
  }

  public static SummaryTextUseCase newInstance(NetworkMarker summaryTextRepository) {
    return new SummaryTextUseCase(summaryTextRepository);
  }
}
