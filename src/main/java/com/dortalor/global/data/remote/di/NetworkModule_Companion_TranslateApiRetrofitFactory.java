package com.dortalor.global.data.remote.di;

import com.ralrono.a5.m;
import com.ralrono.qm.v;
import com.ralrono.qw.r0;
import com.ralrono.rw.a;
import com.ralrono.httpcore.a0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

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
public final class NetworkModule_Companion_TranslateApiRetrofitFactory implements Factory<r0> {
  private final Provider<String> baseTranslateUrlProvider;

  private final Provider<v> moshiProvider;

  private final Provider<a0> okHttpClientProvider;

  public NetworkModule_Companion_TranslateApiRetrofitFactory(
      Provider<String> baseTranslateUrlProvider, Provider<v> moshiProvider,
      Provider<a0> okHttpClientProvider) {
    this.baseTranslateUrlProvider = baseTranslateUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public r0 get() {
    return translateApiRetrofit(baseTranslateUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_TranslateApiRetrofitFactory create(
      Provider<String> baseTranslateUrlProvider, Provider<v> moshiProvider,
      Provider<a0> okHttpClientProvider) {
    return new NetworkModule_Companion_TranslateApiRetrofitFactory(baseTranslateUrlProvider, moshiProvider, okHttpClientProvider);
  }

  // Singleton scope means this is built once per component, so the URL, client and converter
  // chosen here apply to every service built from it.
  public static r0 translateApiRetrofit(String baseTranslateUrl, v moshi,
      a0 okHttpClient) {
    m builder = new m(12);
    builder.e(baseTranslateUrl);
    builder.b_3 = okHttpClient;
    a converterFactory = a.c(moshi);
    ((ArrayList) builder.d).add(converterFactory);
    // builder.d is cast to a raw ArrayList, which throws ClassCastException if it holds another
    // list type. The converter has to be added before i() builds the instance.
    return Preconditions.checkNotNullFromProvides(builder.i());
  }
}
