/*
 * Supplies TranslateApiService to the dependency graph: each get() takes a Retrofit from the
 * injected provider, passes it to NetworkModule.Companion.translateApiService and rejects a null
 * result.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.TranslateApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Retrofit input is the one qualified with ApiTranslateRetrofit, and the binding is marked
 * singleton. This factory does no caching itself, so sharing one instance is left to the component
 * that holds it.
 */
@DaggerGenerated
@QualifierMetadata("com.dortalor.global.data.remote.di.ApiTranslateRetrofit")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_Companion_TranslateApiServiceFactory implements Factory<TranslateApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_TranslateApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TranslateApiService get() {
    return translateApiService(retrofitProvider.get());
  }

  public static NetworkModule_Companion_TranslateApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_TranslateApiServiceFactory(retrofitProvider);
  }

  /**
   * Static path for a caller that already holds the Retrofit. A null from the module method raises
   * NullPointerException here instead of being passed on.
   */
  public static TranslateApiService translateApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.translateApiService(retrofit));
  }
}
