/*
 * Binds a ChatApiTokenProvider as the TokenProvider under the SummaryApiKey qualifier. create()
 * returns the instance in SummaryApiKeyFactoryProvider.factory. The binding has no scope, so get()
 * and the static method build a new ChatApiTokenProvider on each call.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.SummaryApiKeyFactoryProvider;
import com.app.token.ChatApiTokenProvider;
import com.app.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("com.dortalor.global.data.remote.di.SummaryApiKey")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory implements Factory<TokenProvider> {
  @Override
  public TokenProvider get() {
    return provideSummaryApiKeyFactory();
  }

  public static NetworkModule_Companion_ProvideSummaryApiKeyFactoryFactory create(
      ) {
    return SummaryApiKeyFactoryProvider.factory;
  }

  public static TokenProvider provideSummaryApiKeyFactory() {
    // A fresh object is never null, so this check cannot fail here.
    return Preconditions.checkNotNullFromProvides(new ChatApiTokenProvider());
  }
}
