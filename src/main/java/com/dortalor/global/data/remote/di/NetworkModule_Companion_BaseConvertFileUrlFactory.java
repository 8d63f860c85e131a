/*
 * Supplies the string bound under the BaseConvertFileUrl qualifier. It is the
 * pdfreader.baseConvertFileUrl system property if that is set, otherwise a built-in default
 * address.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.BaseConvertFileUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.BaseConvertFileUrl")
@DaggerGenerated
public final class NetworkModule_Companion_BaseConvertFileUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return baseConvertFileUrl();
  }

  public static NetworkModule_Companion_BaseConvertFileUrlFactory create() {
    // Returns the shared instance stored in BaseConvertFileUrlProvider.factory instead of
    // allocating a new one.
    return BaseConvertFileUrlProvider.factory;
  }

  public static String baseConvertFileUrl() {
    // getProperty with a non-null default cannot return null, so the check passes whenever the
    // default is used.
    return Preconditions.checkNotNullFromProvides(System.getProperty("pdfreader.baseConvertFileUrl", "https://convert-pdf.appservice.example/"));
  }
}
