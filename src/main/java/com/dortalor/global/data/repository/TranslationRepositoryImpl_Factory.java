/*
 * Produces TranslationRepositoryImpl instances from a CoroutineDispatchers holder and a
 * TranslateApiService, calling both providers on every get().
 */
package com.dortalor.global.data.repository;

import com.app.concurrency.CoroutineDispatchers;
import com.dortalor.global.data.remote.TranslateApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so repositories are not shared between get() calls. The TranslateApiService inside can
 * still be a shared instance if its binding is a singleton, as
 * NetworkModule_Companion_TranslateApiServiceFactory's metadata declares.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TranslationRepositoryImpl_Factory implements Factory<TranslationRepositoryImpl> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Provider of the TranslateApiService that becomes the repository's second argument.
   */
  private final Provider<TranslateApiService> aiTranslateServiceProvider;

  public TranslationRepositoryImpl_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<TranslateApiService> aiTranslateServiceProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.aiTranslateServiceProvider = aiTranslateServiceProvider;
  }

  @Override
  public TranslationRepositoryImpl get() {
    // Dispatchers come first and the translate service second, the order the constructor expects.
    return newInstance(appCoroutineDispatchersProvider.get(), aiTranslateServiceProvider.get());
  }

  public static TranslationRepositoryImpl_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<TranslateApiService> aiTranslateServiceProvider) {
    return new TranslationRepositoryImpl_Factory(appCoroutineDispatchersProvider, aiTranslateServiceProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values.
   */
  public static TranslationRepositoryImpl newInstance(CoroutineDispatchers appCoroutineDispatchers,
      TranslateApiService aiTranslateService) {
    return new TranslationRepositoryImpl(appCoroutineDispatchers, aiTranslateService);
  }
}
