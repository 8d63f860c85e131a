/*
 * Builds the Retrofit bound under ApiConvertFileRetrofit from the BaseConvertFileUrl string, the
 * shared Moshi and the TranslateOkHttp client. It is set up the same way as the office-file
 * Retrofit and differs only in its qualifiers. The Singleton scope metadata lets the component
 * keep one instance.
 */
package com.dortalor.global.data.remote.di;

import retrofit2.converter.moshi.MoshiConverterFactory;
import okhttp3.OkHttpClient;
import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dortalor.global.data.remote.di.ApiConvertFileRetrofit",
    "com.dortalor.global.data.remote.di.BaseConvertFileUrl",
    "com.dortalor.global.data.remote.di.TranslateOkHttp"
})
@DaggerGenerated
public final class NetworkModule_Companion_ConvertFileRetrofitFactory implements Factory<Retrofit> {
  // Supplies the base address; BaseConvertFileUrl is among the qualifiers listed for this factory.
  private final Provider<String> baseConvertFileUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ConvertFileRetrofitFactory(
      Provider<String> baseConvertFileUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseConvertFileUrlProvider = baseConvertFileUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are read on every get; reuse comes only from the singleton scope.
    return convertFileRetrofit(baseConvertFileUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ConvertFileRetrofitFactory create(
      Provider<String> baseConvertFileUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ConvertFileRetrofitFactory(baseConvertFileUrlProvider, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit convertFileRetrofit(String baseConvertFileUrl, Moshi moshi,
      OkHttpClient okHttpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // An invalid URL, or one whose path lacks a trailing '/', makes baseUrl throw
    // IllegalArgumentException.
    builder.baseUrl(baseConvertFileUrl);
    // The shared client supplies connection settings and interceptors for every call made through
    // this Retrofit.
    builder.client(okHttpClient);
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    // Service methods on this Retrofit encode and decode JSON bodies with the injected Moshi.
    builder.addConverterFactory(converterFactory);
    // build fails with IllegalStateException if no base URL was set, so baseUrl has to be called
    // first.
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
