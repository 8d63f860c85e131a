/*
 * Supplies the string bound under the BaseTranslateUrl qualifier, taken from the
 * pdfreader.baseTranslateUrl system property or a built-in default.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.BaseTranslateUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.BaseTranslateUrl")
@DaggerGenerated
public final class NetworkModule_Companion_BaseTranslateUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return baseTranslateUrl();
  }

  public static NetworkModule_Companion_BaseTranslateUrlFactory create() {
    // Returns the shared instance stored in BaseTranslateUrlProvider.factory.
    return BaseTranslateUrlProvider.factory;
  }

  public static String baseTranslateUrl() {
    // The value is read each time this method runs, so a property set later is seen by later
    // calls.
    return Preconditions.checkNotNullFromProvides(System.getProperty("pdfreader.baseTranslateUrl", "https://translate.appservice.example/"));
  }
}
