/*
 * Supplies the string bound under the BaseConvertFileDortalorUrl qualifier, read from the
 * pdfreader.baseDortalorFileUrl system property with a built-in fallback.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.BaseDortalorFileUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.BaseConvertFileDortalorUrl")
@DaggerGenerated
public final class NetworkModule_Companion_BaseDortalorFileUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return baseDortalorFileUrl();
  }

  public static NetworkModule_Companion_BaseDortalorFileUrlFactory create() {
    // Returns the shared instance stored in BaseDortalorFileUrlProvider.factory.
    return BaseDortalorFileUrlProvider.factory;
  }

  public static String baseDortalorFileUrl() {
    // Unlike the other defaults, this one is a bare host with no trailing path, a form that
    // Retrofit's baseUrl accepts.
    return Preconditions.checkNotNullFromProvides(System.getProperty("pdfreader.baseDortalorFileUrl", "https://server-convert-file.appservice.example"));
  }
}
