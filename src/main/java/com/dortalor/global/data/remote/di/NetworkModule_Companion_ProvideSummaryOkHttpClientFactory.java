/*
 * Builds the OkHttpClient bound under the SummaryOkHttp qualifier, with timeouts from
 * TimeoutDurations plus a logging interceptor and the summary key interceptor. get() resolves all
 * three providers in order and passes their values to the static provideSummaryOkHttpClient. The
 * binding is unscoped, so each get() builds a separate client with its own connection pool and
 * dispatcher.
 */
package com.dortalor.global.data.remote.di;

import android.content.Context;

import com.app.interceptors.SummaryApiKeyInterceptor;
import com.ralrono.hg.TimeoutDurations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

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
public final class NetworkModule_Companion_ProvideSummaryOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  // Supplies the interceptor that is added to the client after the logging interceptor.
  private final Provider<SummaryApiKeyInterceptor> summaryAuthInterceptorProvider;

  // Supplies the application Context, as the ApplicationContext qualifier in the class metadata
  // shows.
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideSummaryOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SummaryApiKeyInterceptor> summaryAuthInterceptorProvider,
      Provider<Context> contextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.summaryAuthInterceptorProvider = summaryAuthInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideSummaryOkHttpClient(httpLoggingInterceptorProvider.get(), summaryAuthInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideSummaryOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SummaryApiKeyInterceptor> summaryAuthInterceptorProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideSummaryOkHttpClientFactory(httpLoggingInterceptorProvider, summaryAuthInterceptorProvider, contextProvider);
  }

  public static OkHttpClient provideSummaryOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, SummaryApiKeyInterceptor summaryAuthInterceptor,
      Context context) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Timeouts are applied in milliseconds.
    Duration connectTimeout = TimeoutDurations.connectTimeout;
    // toMillis drops any sub-millisecond part and throws ArithmeticException if the value
    // overflows a long; a 30-second Duration gives 30000.
    long connectMillis = connectTimeout.toMillis();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    builder.connectTimeout(connectMillis, unit);
    Duration readTimeout = TimeoutDurations.readTimeout;
    long readMillis = readTimeout.toMillis();
    builder.readTimeout(readMillis, unit);
    Duration writeTimeout = TimeoutDurations.writeTimeout;
    // All three timeouts share the one unit, and in OkHttp a value of 0 means no timeout.
    builder.writeTimeout(writeTimeout.toMillis(), unit);
    // OkHttp runs application interceptors in the order they are added, so this one sees each
    // request before summaryAuthInterceptor and sees the response after it.
    builder.addInterceptor(httpLoggingInterceptor);
    builder.addInterceptor(summaryAuthInterceptor);
    // build() takes a snapshot of the builder, so builder changes made later would not reach this
    // client.
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
