package com.dortalor.global.data.remote.di;

import android.content.Context;

import com.app.interceptor.SummaryAuthInterceptor;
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
    "com.dortalor.global.data.remote.di.SummaryOkHttp",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideSummaryOkHttpClientFactory implements Factory<a0> {
  private final Provider<b> httpLoggingInterceptorProvider;

  private final Provider<SummaryAuthInterceptor> summaryAuthInterceptorProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideSummaryOkHttpClientFactory(
      Provider<b> httpLoggingInterceptorProvider,
      Provider<SummaryAuthInterceptor> summaryAuthInterceptorProvider,
      Provider<Context> contextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.summaryAuthInterceptorProvider = summaryAuthInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public a0 get() {
    return provideSummaryOkHttpClient(httpLoggingInterceptorProvider.get(), summaryAuthInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideSummaryOkHttpClientFactory create(
      Provider<b> httpLoggingInterceptorProvider,
      Provider<SummaryAuthInterceptor> summaryAuthInterceptorProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideSummaryOkHttpClientFactory(httpLoggingInterceptorProvider, summaryAuthInterceptorProvider, contextProvider);
  }

  // Unscoped, so each get() builds a new client. The Singleton summaryApiRetrofit requests one
  // client and keeps it. Per its qualifier, context is the application context.
  public static a0 provideSummaryOkHttpClient(
      b httpLoggingInterceptor, SummaryAuthInterceptor summaryAuthInterceptor,
      Context context) {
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
    builder.a(summaryAuthInterceptor);
    builder.a(new com.ralrono.a9.a(0));
    return Preconditions.checkNotNullFromProvides(new a0(builder));
  }
}
