/*
 * Builds the Retrofit bound under ApiConvertFileDortalorOfficeRetrofit from a base URL string, the
 * shared Moshi and the TranslateOkHttp client. get reads all three providers and hands them to the
 * static builder method. The Singleton scope metadata lets the component hold one instance.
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
    "com.dortalor.global.data.remote.di.ApiConvertFileDortalorOfficeRetrofit",
    "com.dortalor.global.data.remote.di.BaseConvertFileDortalorUrl",
    "com.dortalor.global.data.remote.di.TranslateOkHttp"
})
@DaggerGenerated
public final class NetworkModule_Companion_ConvertDortalorOfficeFileRetrofitFactory implements Factory<Retrofit> {
  // Carries the base address; BaseConvertFileDortalorUrl is among the qualifiers listed for this
  // factory.
  private final Provider<String> baseConvertFileUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_ConvertDortalorOfficeFileRetrofitFactory(
      Provider<String> baseConvertFileUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseConvertFileUrlProvider = baseConvertFileUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The values are passed in the same order the builder method declares them: URL, Moshi,
    // client.
    return convertDortalorOfficeFileRetrofit(baseConvertFileUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ConvertDortalorOfficeFileRetrofitFactory create(
      Provider<String> baseConvertFileUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ConvertDortalorOfficeFileRetrofitFactory(baseConvertFileUrlProvider, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit convertDortalorOfficeFileRetrofit(String baseConvertFileUrl, Moshi moshi,
      OkHttpClient okHttpClient) {
    Retrofit.Builder builder = new Retrofit.Builder();
    // baseUrl parses the string at once and throws IllegalArgumentException if it is malformed or
    // its path does not end in '/'.
    builder.baseUrl(baseConvertFileUrl);
    // Requests go through the injected OkHttpClient, so its interceptors and timeouts apply to
    // this Retrofit.
    builder.client(okHttpClient);
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    // Moshi turns JSON request and response bodies into objects for this Retrofit's service
    // methods.
    builder.addConverterFactory(converterFactory);
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
