/*
 * Turns a Retrofit instance into a ConvertWordToPDFService implementation. get() fetches the
 * Retrofit from the provider and passes it to provideConvertWordToPDFService, which asks Retrofit
 * for a proxy of the interface.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.ConvertWordToPDFService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata("com.dortalor.global.data.remote.di.ApiConvertFileRetrofit")
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideConvertWordToPDFServiceFactory implements Factory<ConvertWordToPDFService> {
  // Supplies the Retrofit bound under the ApiConvertFileRetrofit qualifier named in the class
  // metadata.
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvideConvertWordToPDFServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConvertWordToPDFService get() {
    // Each call builds a new proxy; this factory holds no instance between calls.
    return provideConvertWordToPDFService(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvideConvertWordToPDFServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvideConvertWordToPDFServiceFactory(retrofitProvider);
  }

  public static ConvertWordToPDFService provideConvertWordToPDFService(Retrofit retrofit) {
    // The proxy sends its calls through this Retrofit's base URL and client, and create throws
    // IllegalArgumentException for a non-interface class.
    Object service = retrofit.create(ConvertWordToPDFService.class);
    return Preconditions.checkNotNullFromProvides((ConvertWordToPDFService) service);
  }
}
