/*
 * Turns a Retrofit instance into a ConvertDortalorOfficeService implementation. get() fetches the
 * Retrofit from the provider and passes it to provideConvertHwpService. The static method can also
 * be called directly with any Retrofit, and that Retrofit's base URL, client and converters then
 * apply to the service.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.ConvertDortalorOfficeService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata("com.dortalor.global.data.remote.di.ApiConvertFileDortalorOfficeRetrofit")
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideConvertHwpServiceFactory implements Factory<ConvertDortalorOfficeService> {
  // Holds the Retrofit instance qualified ApiConvertFileDortalorOfficeRetrofit, not any other
  // Retrofit binding.
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvideConvertHwpServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConvertDortalorOfficeService get() {
    // Caches nothing itself: each get() asks the provider again and creates a fresh service proxy.
    return provideConvertHwpService(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvideConvertHwpServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvideConvertHwpServiceFactory(retrofitProvider);
  }

  public static ConvertDortalorOfficeService provideConvertHwpService(Retrofit retrofit) {
    // retrofit.create builds a proxy whose methods become HTTP calls through this Retrofit, and it
    // throws IllegalArgumentException when the class is not an interface.
    Object service = retrofit.create(ConvertDortalorOfficeService.class);
    // The cast follows from create's argument; the check throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides((ConvertDortalorOfficeService) service);
  }
}
