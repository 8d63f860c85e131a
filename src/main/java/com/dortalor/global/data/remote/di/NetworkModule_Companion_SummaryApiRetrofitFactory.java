/*
 * Builds the Retrofit bound under the ApiSummaryRetrofit qualifier from three inputs: the base URL
 * bound as BaseSummaryUrl, a Moshi, and the OkHttpClient bound as SummaryOkHttp. get() reads each
 * provider and passes the values to summaryApiRetrofit. The Singleton scope metadata marks the
 * binding as one per graph, while get() itself builds a new Retrofit on every call.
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
    "com.dortalor.global.data.remote.di.ApiSummaryRetrofit",
    "com.dortalor.global.data.remote.di.BaseSummaryUrl",
    "com.dortalor.global.data.remote.di.SummaryOkHttp"
})
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_SummaryApiRetrofitFactory implements Factory<Retrofit> {
  // Supplies the base URL string, which Retrofit parses in summaryApiRetrofit.
  private final Provider<String> baseSummaryUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_SummaryApiRetrofitFactory(
      Provider<String> baseSummaryUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseSummaryUrlProvider = baseSummaryUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return summaryApiRetrofit(baseSummaryUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_SummaryApiRetrofitFactory create(
      Provider<String> baseSummaryUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_SummaryApiRetrofitFactory(baseSummaryUrlProvider, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit summaryApiRetrofit(String baseSummaryUrl, Moshi moshi,
      OkHttpClient okHttpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Throws IllegalArgumentException if the string is not a valid HTTP or HTTPS URL or its path
    // lacks a trailing slash; with base path /v1/, an endpoint summarize resolves to
    // /v1/summarize, while /v1 is rejected.
    builder.baseUrl(baseSummaryUrl);
    // Every service created from this Retrofit sends its calls through this client, so the
    // client's timeouts and interceptors apply to all of them.
    builder.client(okHttpClient);
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    // Moshi then converts request and response bodies for services made from this Retrofit.
    builder.addConverterFactory(converterFactory);
    // build() throws IllegalStateException without a base URL, so baseUrl must be set before this
    // line.
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
