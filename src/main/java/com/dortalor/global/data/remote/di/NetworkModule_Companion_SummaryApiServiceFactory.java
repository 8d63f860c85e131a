/*
 * Creates the SummaryApiService implementation from the Retrofit bound under the
 * ApiSummaryRetrofit qualifier. get() pulls that Retrofit from the provider and passes it to
 * summaryApiService, which returns a Retrofit proxy of the interface.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.SummaryApiService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata("com.dortalor.global.data.remote.di.ApiSummaryRetrofit")
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_SummaryApiServiceFactory implements Factory<SummaryApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_SummaryApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SummaryApiService get() {
    // The factory stores nothing, so each get() call yields a new proxy.
    return summaryApiService(retrofitProvider.get());
  }

  public static NetworkModule_Companion_SummaryApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_SummaryApiServiceFactory(retrofitProvider);
  }

  public static SummaryApiService summaryApiService(Retrofit retrofit) {
    // Proxy methods turn into HTTP calls through this Retrofit's base URL, client and Moshi
    // converter; create throws IllegalArgumentException if the class is not an interface.
    Object service = retrofit.create(SummaryApiService.class);
    return Preconditions.checkNotNullFromProvides((SummaryApiService) service);
  }
}
