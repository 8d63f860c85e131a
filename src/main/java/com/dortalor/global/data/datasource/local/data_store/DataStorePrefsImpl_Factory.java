/*
 * Dagger factory that builds a DataStorePrefsImpl from a Context and a Moshi instance, each pulled
 * from its Provider when get is called.
 */
package com.dortalor.global.data.datasource.local.data_store;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStorePrefsImpl_Factory implements Factory<DataStorePrefsImpl> {
  /**
   * The QualifierMetadata marks the Context binding as the application context rather than an
   * activity one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public DataStorePrefsImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataStorePrefsImpl get() {
    // Both providers are asked again on every call, so nothing is cached here; any reuse depends
    // on how the component scopes this binding.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static DataStorePrefsImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new DataStorePrefsImpl_Factory(contextProvider, moshiProvider);
  }

  /**
   * Builds the instance straight from ready values without going through the providers.
   */
  public static DataStorePrefsImpl newInstance(Context context, Moshi moshi) {
    return new DataStorePrefsImpl(context, moshi);
  }
}
