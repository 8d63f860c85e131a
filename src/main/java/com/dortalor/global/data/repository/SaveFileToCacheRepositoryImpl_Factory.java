/*
 * Creates an AppContextProvider from a CoroutineDispatchers holder and a Context, drawing both
 * from providers whenever get() runs. The Context is the Hilt ApplicationContext binding.
 */
package com.dortalor.global.data.repository;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.datasource.AppContextProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each caller of get() receives its own AppContextProvider; nothing is cached in this
 * class.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SaveFileToCacheRepositoryImpl_Factory implements Factory<AppContextProvider> {
  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Context provider qualified with ApplicationContext, so the value is tied to the application
   * rather than to an Activity.
   */
  private final Provider<Context> contextProvider;

  public SaveFileToCacheRepositoryImpl_Factory(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<Context> contextProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppContextProvider get() {
    // Dispatchers are fetched before the context, so a failure in the dispatcher provider prevents
    // the context lookup.
    return newInstance(appCoroutineDispatchersProvider.get(), contextProvider.get());
  }

  public static SaveFileToCacheRepositoryImpl_Factory create(
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<Context> contextProvider) {
    return new SaveFileToCacheRepositoryImpl_Factory(appCoroutineDispatchersProvider, contextProvider);
  }

  public static AppContextProvider newInstance(CoroutineDispatchers appCoroutineDispatchers,
      Context context) {
    return new AppContextProvider(appCoroutineDispatchers, context);
  }
}
