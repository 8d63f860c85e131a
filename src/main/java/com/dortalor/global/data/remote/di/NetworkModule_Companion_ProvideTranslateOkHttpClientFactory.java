package com.dortalor.global.data.remote.di;

import android.content.Context;

import com.app.interceptor.TranslateAuthInterceptor;
import com.ralrono.hg.TimeoutDurations;
import com.ralrono.jv.b;
import com.ralrono.httpcore.a0;
import com.ralrono.httpcore.z;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata({
    "com.dortalor.global.data.remote.di.TranslateOkHttp",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideTranslateOkHttpClientFactory implements Factory<a0> {
  private final Provider<b> httpLoggingInterceptorProvider;

  private final Provider<TranslateAuthInterceptor> translateAuthInterceptorProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideTranslateOkHttpClientFactory(
      Provider<b> httpLoggingInterceptorProvider,
      Provider<TranslateAuthInterceptor> translateAuthInterceptorProvider,
      Provider<Context> contextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.translateAuthInterceptorProvider = translateAuthInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public a0 get() {
    return provideTranslateOkHttpClient(httpLoggingInterceptorProvider.get(), translateAuthInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideTranslateOkHttpClientFactory create(
      Provider<b> httpLoggingInterceptorProvider,
      Provider<TranslateAuthInterceptor> translateAuthInterceptorProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideTranslateOkHttpClientFactory(httpLoggingInterceptorProvider, translateAuthInterceptorProvider, contextProvider);
  }

  // Unscoped, so each get() builds a new client. The Singleton translateApiRetrofit requests one
  // client and keeps it. Per its qualifier, context is the application context.
  public static a0 provideTranslateOkHttpClient(
      b httpLoggingInterceptor,
      TranslateAuthInterceptor translateAuthInterceptor, Context context) {
    z builder = new z();
    // Timeouts are applied in milliseconds.
    Duration connectTimeout = TimeoutDurations.CONNECT_TIMEOUT;
    // Every timeout goes through toMillis with TimeUnit.MILLISECONDS, so a 30-second Duration
    // becomes 30000. toMillis throws ArithmeticException if a Duration exceeds the long
    // millisecond range.
    long connectMillis = connectTimeout.toMillis();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    builder.c(connectMillis, unit);
    Duration readTimeout = TimeoutDurations.READ_TIMEOUT;
    long readMillis = readTimeout.toMillis();
    builder.y = com.ralrono.wu.b.b(readMillis, unit);
    Duration writeTimeout = TimeoutDurations.WRITE_TIMEOUT;
    builder.b(writeTimeout.toMillis(), unit);
    builder.a(httpLoggingInterceptor);
    builder.a(translateAuthInterceptor);
    builder.a(new com.ralrono.a9.a(0));
    return Preconditions.checkNotNullFromProvides(new a0(builder));
  }
}
