/*
 * Builds an ApplicationContextProvider from a CoroutineDispatchers holder and an Android Context,
 * both resolved from providers at each get(). The Context input is the one qualified with
 * ApplicationContext.
 */
package com.dortalor.global.data.repository;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.datasource.ApplicationContextProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get() makes a new ApplicationContextProvider. Only the Context
 * dependency carries a qualifier.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class FontAssetRepositoryImpl_Factory implements Factory<ApplicationContextProvider> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Yields the application-wide Context, which outlives any single Activity.
   */
  private final Provider<Context> contextProvider;

  public FontAssetRepositoryImpl_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<Context> contextProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationContextProvider get() {
    return newInstance(appCoroutineDispatchersProvider.get(), contextProvider.get());
  }

  public static FontAssetRepositoryImpl_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<Context> contextProvider) {
    return new FontAssetRepositoryImpl_Factory(appCoroutineDispatchersProvider, contextProvider);
  }

  /**
   * Plain construction path; dispatchers come first and the context second, matching the
   * constructor.
   */
  public static ApplicationContextProvider newInstance(
      CoroutineDispatchers appCoroutineDispatchers, Context context) {
    return new ApplicationContextProvider(appCoroutineDispatchers, context);
  }
}
