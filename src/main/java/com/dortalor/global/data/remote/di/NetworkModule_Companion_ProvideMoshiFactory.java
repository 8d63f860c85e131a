/*
 * Builds the Moshi bound with Singleton scope and adds Kotlin reflection support. create() returns
 * the instance in MoshiProvider.factory. get() calls provideMoshi, which builds a new Moshi on
 * every call.
 */
package com.dortalor.global.data.remote.di;

import com.ralrono.hg.MoshiProvider;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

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
public final class NetworkModule_Companion_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_Companion_ProvideMoshiFactory create() {
    return MoshiProvider.factory;
  }

  public static Moshi provideMoshi() {
    Moshi.Builder builder = new Moshi.Builder();
    // Reads Kotlin class metadata through reflection to map JSON names onto constructor
    // parameters, including their default values.
    KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
    // The factory has to be on the builder before builder.build() reads it.
    builder.add(adapterFactory);
    // Moshi.Builder tries added factories before its built-in adapters.
    return Preconditions.checkNotNullFromProvides(builder.build());
  }
}
