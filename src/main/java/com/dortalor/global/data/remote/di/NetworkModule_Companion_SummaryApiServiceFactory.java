package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.SummaryApiService;
import com.ralrono.qw.r0;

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
  private final Provider<r0> retrofitProvider;

  public NetworkModule_Companion_SummaryApiServiceFactory(Provider<r0> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SummaryApiService get() {
    return summaryApiService(retrofitProvider.get());
  }

  public static NetworkModule_Companion_SummaryApiServiceFactory create(
      Provider<r0> retrofitProvider) {
    return new NetworkModule_Companion_SummaryApiServiceFactory(retrofitProvider);
  }

  // Uses the Retrofit qualified ApiSummaryRetrofit. Singleton scope means b(...) runs once per
  // component, and the cast throws ClassCastException if it returns another type.
  public static SummaryApiService summaryApiService(r0 retrofit) {
    Object service = retrofit.b(SummaryApiService.class);
    return Preconditions.checkNotNullFromProvides((SummaryApiService) service);
  }
}
