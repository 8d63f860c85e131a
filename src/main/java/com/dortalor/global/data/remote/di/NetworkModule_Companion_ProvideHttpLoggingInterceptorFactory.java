/*
 * Provides an OkHttp HttpLoggingInterceptor set to Level.NONE, so traffic passes through it with
 * nothing logged. It has no dependencies, so create() returns the instance held in
 * HttpLoggingInterceptorProvider.factory.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.HttpLoggingInterceptorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory create(
      ) {
    return HttpLoggingInterceptorProvider.factory;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // Raising this to BASIC, HEADERS or BODY turns on logging in each client that adds this
    // interceptor, and BODY also writes full request and response bodies.
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return Preconditions.checkNotNullFromProvides(interceptor);
  }
}
