/*
 * Builds ShareViewModel instances from three providers: an application Context (the
 * ApplicationContext qualifier is recorded in the metadata), coroutine dispatchers and settings.
 * get() resolves each provider and passes the values to newInstance. newInstance is the only place
 * here that calls the constructor, so a change to the constructor's parameters must be matched in
 * get, create and newInstance alike.
 */
package com.dortalor.pdf.reader.presentation.share;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.preferences.SettingsMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<SettingsMarker> dataStorePrefsProvider;

  public ShareViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SettingsMarker> dataStorePrefsProvider) {
    this.contextProvider = contextProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
  }

  /**
   * Resolves all three providers again on every call, in constructor order, so each call yields a
   * new view model.
   */
  @Override
  public ShareViewModel get() {
    return newInstance(contextProvider.get(), appCoroutineDispatchersProvider.get(), dataStorePrefsProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SettingsMarker> dataStorePrefsProvider) {
    return new ShareViewModel_Factory(contextProvider, appCoroutineDispatchersProvider, dataStorePrefsProvider);
  }

  /**
   * Static so a caller that already holds the three values can build the view model without
   * providers.
   */
  public static ShareViewModel newInstance(Context context, CoroutineDispatchers appCoroutineDispatchers,
      SettingsMarker dataStorePrefs) {
    return new ShareViewModel(context, appCoroutineDispatchers, dataStorePrefs);
  }
}
