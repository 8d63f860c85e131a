/*
 * Supplies the string bound under the BaseSummaryUrl qualifier, taken from the
 * pdfreader.baseSummaryUrl system property or a built-in default.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.BaseSummaryUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.BaseSummaryUrl")
@DaggerGenerated
public final class NetworkModule_Companion_BaseSummaryUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return baseSummaryUrl();
  }

  public static NetworkModule_Companion_BaseSummaryUrlFactory create() {
    // Returns the shared instance stored in BaseSummaryUrlProvider.factory.
    return BaseSummaryUrlProvider.factory;
  }

  public static String baseSummaryUrl() {
    // Setting the property at JVM start overrides the default address without a rebuild.
    return Preconditions.checkNotNullFromProvides(System.getProperty("pdfreader.baseSummaryUrl", "https://chatapi.appservice.example/"));
  }
}
