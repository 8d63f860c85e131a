/*
 * Binds a fixed String under the ApiKeyPetsQualifier qualifier. It needs no dependencies, so
 * create() returns the instance kept in ApiKeyClientProvider.factory and does not build a new one.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.ApiKeyClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("com.dortalor.global.data.remote.di.ApiKeyPetsQualifier")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideApiKeyClientFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiKeyClient();
  }

  public static NetworkModule_Companion_ProvideApiKeyClientFactory create(
      ) {
    return ApiKeyClientProvider.factory;
  }

  public static String provideApiKeyClient() {
    // Returns the same literal on every call, so the null check here cannot fail.
    return Preconditions.checkNotNullFromProvides("YOUR_API_KEY");
  }
}
