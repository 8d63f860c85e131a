/*
 * Builds the Retrofit bound under the ApiTranslateRetrofit qualifier from the BaseTranslateUrl
 * string, a Moshi and the OkHttpClient bound as TranslateOkHttp. get() reads the three providers
 * and passes their values to the static translateApiRetrofit. Singleton scope metadata marks the
 * binding as one per graph, but get() itself caches nothing and builds anew on each call.
 */
package com.dortalor.global.data.remote.di;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata({
    "com.dortalor.global.data.remote.di.ApiTranslateRetrofit",
    "com.dortalor.global.data.remote.di.BaseTranslateUrl",
    "com.dortalor.global.data.remote.di.TranslateOkHttp"
})
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_TranslateApiRetrofitFactory implements Factory<Retrofit> {
  // Supplies the base URL string that translateApiRetrofit hands to Retrofit to parse.
  private final Provider<String> baseTranslateUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_TranslateApiRetrofitFactory(
      Provider<String> baseTranslateUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseTranslateUrlProvider = baseTranslateUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return translateApiRetrofit(baseTranslateUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_TranslateApiRetrofitFactory create(
      Provider<String> baseTranslateUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_TranslateApiRetrofitFactory(baseTranslateUrlProvider, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit translateApiRetrofit(String baseTranslateUrl, Moshi moshi,
      OkHttpClient okHttpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Throws IllegalArgumentException unless this is a valid HTTP or HTTPS URL whose path ends in
    // a slash; with base path /api/, an endpoint translate resolves to /api/translate.
    builder.baseUrl(baseTranslateUrl);
    // All calls from services built on this Retrofit go through this client and so get its
    // timeouts and interceptors.
    builder.client(okHttpClient);
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    // Request and response bodies are converted with the given Moshi, including any Kotlin
    // reflection factory it carries.
    builder.addConverterFactory(converterFactory);
    // build() throws IllegalStateException if no base URL was set, so baseUrl has to come first.
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
