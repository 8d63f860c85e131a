/*
 * Builds SplashViewModel in two steps. get first calls the constructor with four dependencies,
 * then sets the dataStore field through SplashViewModel_MembersInjector. Two separate
 * SettingsMarker providers are held: one for the constructor argument and one for the field, and
 * each is asked independently. The Context provider carries the ApplicationContext qualifier named
 * in the metadata.
 */
package com.dortalor.pdf.reader.presentation.splash;

import android.content.Context;

import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.preferences.SettingsMarker;
import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * Feeds the constructor's SettingsMarker parameter only. The field uses dataStoreProvider.
   */
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Feeds only the field injected after construction, not the constructor.
   */
  private final Provider<SettingsMarker> dataStoreProvider;

  public SplashViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SettingsMarker> dataStorePrefsProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static SplashViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<SettingsMarker> dataStorePrefsProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider) {
    return new SplashViewModel_Factory(eventChannelProvider, appCoroutineDispatchersProvider, dataStorePrefsProvider, contextProvider, dataStoreProvider);
  }

  /**
   * Returns a view model whose dataStore field is still unset. Only get fills it, so anyone
   * calling this directly must inject the field themselves.
   */
  public static SplashViewModel newInstance(EventChannel eventChannel,
      CoroutineDispatchers appCoroutineDispatchers, SettingsMarker dataStorePrefs, Context context) {
    return new SplashViewModel(eventChannel, appCoroutineDispatchers, dataStorePrefs, context);
  }

  @Override
  public SplashViewModel get() {
    // Providers are asked in constructor order: event channel, dispatchers, prefs, context. The
    // dataStore provider is asked last, after the object exists.
    SplashViewModel instance = newInstance(eventChannelProvider.get(), appCoroutineDispatchersProvider.get(), dataStorePrefsProvider.get(), contextProvider.get());
    SplashViewModel_MembersInjector.injectDataStore(instance, dataStoreProvider.get());
    return instance;
  }
}
