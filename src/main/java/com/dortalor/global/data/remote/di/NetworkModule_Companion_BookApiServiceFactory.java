/*
 * Creates the PetService interface from the Retrofit bound under the ApiTranslateRetrofit
 * qualifier. The Singleton scope metadata lets the component keep one service for the whole app.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.PetService;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dortalor.global.data.remote.di.ApiTranslateRetrofit")
@DaggerGenerated
public final class NetworkModule_Companion_BookApiServiceFactory implements Factory<PetService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_BookApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PetService get() {
    // Each get asks the provider for the Retrofit and builds a service from it; caching depends on
    // the singleton scope.
    return bookApiService(retrofitProvider.get());
  }

  public static NetworkModule_Companion_BookApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_BookApiServiceFactory(retrofitProvider);
  }

  public static PetService bookApiService(Retrofit retrofit) {
    // retrofit.create returns a dynamic proxy for the PetService interface, and each of its
    // methods becomes an HTTP call relative to that Retrofit's base URL.
    Object service = retrofit.create(PetService.class);
    return Preconditions.checkNotNullFromProvides((PetService) service);
  }
}
