/*
 * Produces a TranslateApiKeyInterceptor from a TokenProvider and a Context pulled from injected
 * providers when get() runs. create wraps the providers and newInstance does the construction, so
 * both paths end in the same constructor call.
 */
package com.dortalor.global.data.remote.intercepter;

import android.content.Context;

import com.app.token.TokenProvider;
import com.app.interceptors.TranslateApiKeyInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each get() yields a fresh TranslateApiKeyInterceptor. The TokenProvider comes from
 * the TranslateApiKey binding, not the summary one, and the Context is the application context.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.dortalor.global.data.remote.di.TranslateApiKey",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
public final class TranslateAuthInterceptor_Factory implements Factory<TranslateApiKeyInterceptor> {
  // Provider of the TokenProvider given to the interceptor as its first argument.
  private final Provider<TokenProvider> apiKeyFactoryProvider;

  private final Provider<Context> contextProvider;

  public TranslateAuthInterceptor_Factory(Provider<TokenProvider> apiKeyFactoryProvider,
      Provider<Context> contextProvider) {
    this.apiKeyFactoryProvider = apiKeyFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslateApiKeyInterceptor get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(apiKeyFactoryProvider.get(), contextProvider.get());
  }

  public static TranslateAuthInterceptor_Factory create(
      Provider<TokenProvider> apiKeyFactoryProvider, Provider<Context> contextProvider) {
    return new TranslateAuthInterceptor_Factory(apiKeyFactoryProvider, contextProvider);
  }

  // Bypasses the providers and their qualifiers, so a direct caller must itself pass the
  // TranslateApiKey token provider and the application context.
  public static TranslateApiKeyInterceptor newInstance(TokenProvider apiKeyFactory, Context context) {
    return new TranslateApiKeyInterceptor(apiKeyFactory, context);
  }
}
