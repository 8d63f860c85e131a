/*
 * Sets the dataStore field of a SplashViewModel from its provider. SplashViewModel_Factory also
 * calls the static injectDataStore after construction.
 */
package com.dortalor.pdf.reader.presentation.splash;

import com.ralrono.preferences.SettingsMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  /**
   * Asked once per injectMembers call.
   */
  private final Provider<SettingsMarker> dataStoreProvider;

  public SplashViewModel_MembersInjector(Provider<SettingsMarker> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<SettingsMarker> dataStoreProvider) {
    return new SplashViewModel_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.presentation.splash.SplashViewModel.dataStore")
  public static void injectDataStore(SplashViewModel instance, SettingsMarker dataStore) {
    // The direct assignment requires dataStore to be visible within this package.
    instance.dataStore = dataStore;
  }
}
