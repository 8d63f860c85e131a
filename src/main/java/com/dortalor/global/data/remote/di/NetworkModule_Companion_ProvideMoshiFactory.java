package com.dortalor.global.data.remote.di;

import com.ralrono.hg.MoshiProvider;
import com.ralrono.g7.c;
import com.ralrono.qm.a;
import com.ralrono.qm.v;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_Companion_ProvideMoshiFactory implements Factory<v> {
  @Override
  public v get() {
    return provideMoshi();
  }

  public static NetworkModule_Companion_ProvideMoshiFactory create() {
    return MoshiProvider.INSTANCE;
  }

  // Singleton scope means every adapter and Retrofit binding that injects this shares one
  // instance.
  public static v provideMoshi() {
    c builder = new c(1);
    a adapterFactory = new a(6);
    // The factory has to be on the builder before new v(builder) reads it.
    builder.a.add(adapterFactory);
    return Preconditions.checkNotNullFromProvides(new v(builder));
  }
}
