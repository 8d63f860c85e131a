package com.dortalor.global.data.remote.di;

import com.ralrono.hg.HttpLoggingInterceptorProvider;
import com.ralrono.jv.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor$Level;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory implements Factory<b> {
  @Override
  public b get() {
    return provideHttpLoggingInterceptor();
  }

  public static NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory create(
      ) {
    return HttpLoggingInterceptorProvider.INSTANCE;
  }

  // This binding is unscoped, so each injection point gets its own interceptor.
  public static b provideHttpLoggingInterceptor() {
    b interceptor = new b();
    // With level NONE the interceptor logs nothing, so no request or response data reaches the
    // log.
    interceptor.c = HttpLoggingInterceptor$Level.NONE;
    return Preconditions.checkNotNullFromProvides(interceptor);
  }
}
