/*
 * Builds a SummaryTextRepositoryImpl from a CoroutineDispatchers holder and a SummaryApiService.
 * Each is obtained from its provider when get() is called and passed on in that order.
 */
package com.dortalor.global.data.repository;

import com.app.concurrency.CoroutineDispatchers;
import com.dortalor.global.data.remote.SummaryApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unqualified and unscoped binding; every get() produces a new repository instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SummaryTextRepositoryImpl_Factory implements Factory<SummaryTextRepositoryImpl> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Provider of the remote summary service, handed to the repository as its second argument.
   */
  private final Provider<SummaryApiService> summaryApiServiceProvider;

  public SummaryTextRepositoryImpl_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SummaryApiService> summaryApiServiceProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.summaryApiServiceProvider = summaryApiServiceProvider;
  }

  @Override
  public SummaryTextRepositoryImpl get() {
    // Dispatchers are resolved before the service; an exception from either provider stops
    // construction.
    return newInstance(appCoroutineDispatchersProvider.get(), summaryApiServiceProvider.get());
  }

  public static SummaryTextRepositoryImpl_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SummaryApiService> summaryApiServiceProvider) {
    return new SummaryTextRepositoryImpl_Factory(appCoroutineDispatchersProvider, summaryApiServiceProvider);
  }

  /**
   * Static path for direct construction, taking the two values in the same order as the
   * constructor.
   */
  public static SummaryTextRepositoryImpl newInstance(CoroutineDispatchers appCoroutineDispatchers,
      SummaryApiService summaryApiService) {
    return new SummaryTextRepositoryImpl(appCoroutineDispatchers, summaryApiService);
  }
}
