/*
 * Builds a SummaryApiKeyInterceptor from a TokenProvider and an Android Context. Each comes from
 * its own provider only when get() runs, so both inputs are resolved again on every call.
 */
package com.dortalor.global.data.remote.intercepter;

import android.content.Context;

import com.app.token.TokenProvider;
import com.app.interceptors.SummaryApiKeyInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is declared, so every get() returns a new SummaryApiKeyInterceptor. The TokenProvider
 * must be the one bound under SummaryApiKey, and the Context must be the application context.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.dortalor.global.data.remote.di.SummaryApiKey",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
public final class SummaryAuthInterceptor_Factory implements Factory<SummaryApiKeyInterceptor> {
  // Supplies the TokenProvider passed as the interceptor's first constructor argument.
  private final Provider<TokenProvider> apiKeyFactoryProvider;

  private final Provider<Context> contextProvider;

  public SummaryAuthInterceptor_Factory(Provider<TokenProvider> apiKeyFactoryProvider,
      Provider<Context> contextProvider) {
    this.apiKeyFactoryProvider = apiKeyFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SummaryApiKeyInterceptor get() {
    // Both providers are called on every get(), so whether the TokenProvider or Context is shared
    // depends on those providers, not on this factory.
    return newInstance(apiKeyFactoryProvider.get(), contextProvider.get());
  }

  public static SummaryAuthInterceptor_Factory create(
      Provider<TokenProvider> apiKeyFactoryProvider, Provider<Context> contextProvider) {
    return new SummaryAuthInterceptor_Factory(apiKeyFactoryProvider, contextProvider);
  }

  // Direct construction without providers applies none of the qualifier bindings. A caller using
  // it must pass the SummaryApiKey token provider and the application context itself.
  public static SummaryApiKeyInterceptor newInstance(TokenProvider apiKeyFactory, Context context) {
    return new SummaryApiKeyInterceptor(apiKeyFactory, context);
  }
}
