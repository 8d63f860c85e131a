/*
 * Binds a TranslateApiTokenProvider as the TokenProvider under the TranslateApiKey qualifier.
 * create() returns the instance in TranslateApiKeyFactoryProvider.factory. Since no scope is set,
 * each get() builds a new provider object.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.TranslateApiKeyFactoryProvider;
import com.app.token.TokenProvider;
import com.app.token.TranslateApiTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("com.dortalor.global.data.remote.di.TranslateApiKey")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory implements Factory<TokenProvider> {
  @Override
  public TokenProvider get() {
    return provideTranslateApiKeyFactory();
  }

  public static NetworkModule_Companion_ProvideTranslateApiKeyFactoryFactory create(
      ) {
    return TranslateApiKeyFactoryProvider.factory;
  }

  public static TokenProvider provideTranslateApiKeyFactory() {
    // A newly constructed object is never null, so the provides-check always passes here.
    return Preconditions.checkNotNullFromProvides(new TranslateApiTokenProvider());
  }
}
