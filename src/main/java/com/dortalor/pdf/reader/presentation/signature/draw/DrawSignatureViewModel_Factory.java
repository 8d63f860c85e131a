/*
 * Builds DrawSignatureViewModel instances from four providers: a signature repository, settings,
 * an event channel and coroutine dispatchers. No qualifier is recorded, so each dependency is
 * looked up by type alone. create only wraps the providers, and nothing is resolved until get()
 * runs. get() then resolves all four and hands them to newInstance in the constructor's order.
 */
package com.dortalor.pdf.reader.presentation.signature.draw;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.concurrency.CoroutineDispatchers;
import com.app.repository.SignatureRepository;
import com.ralrono.preferences.SettingsMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawSignatureViewModel_Factory implements Factory<DrawSignatureViewModel> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<CoroutineDispatchers> appDispatchersProvider;

  public DrawSignatureViewModel_Factory(Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<CoroutineDispatchers> appDispatchersProvider) {
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  /**
   * Calls every provider once per call and builds a fresh view model each time; if any get()
   * throws, no view model is made.
   */
  @Override
  public DrawSignatureViewModel get() {
    return newInstance(signatureRepositoryProvider.get(), dataStorePrefsProvider.get(), eventChannelProvider.get(), appDispatchersProvider.get());
  }

  public static DrawSignatureViewModel_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<CoroutineDispatchers> appDispatchersProvider) {
    return new DrawSignatureViewModel_Factory(signatureRepositoryProvider, dataStorePrefsProvider, eventChannelProvider, appDispatchersProvider);
  }

  /**
   * The argument order here must match the DrawSignatureViewModel constructor, so any change to
   * that constructor has to be repeated in get and create.
   */
  public static DrawSignatureViewModel newInstance(SignatureRepository signatureRepository,
      SettingsMarker dataStorePrefs, EventChannel eventChannel,
      CoroutineDispatchers appDispatchers) {
    return new DrawSignatureViewModel(signatureRepository, dataStorePrefs, eventChannel, appDispatchers);
  }
}
