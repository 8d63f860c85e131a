/*
 * Builds LanguageViewModel instances from a SettingsMarker provider. get() resolves the provider
 * and hands the value to newInstance, giving a new view model on each call. create() only stores
 * the provider.
 */
package com.dortalor.pdf.reader.presentation.language;

import com.ralrono.preferences.SettingsMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  public LanguageViewModel_Factory(Provider<SettingsMarker> dataStorePrefsProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
  }

  @Override
  public LanguageViewModel get() {
    return newInstance(dataStorePrefsProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<SettingsMarker> dataStorePrefsProvider) {
    return new LanguageViewModel_Factory(dataStorePrefsProvider);
  }

  /**
   * Constructs the view model directly from an already resolved SettingsMarker, so it works
   * without any provider.
   */
  public static LanguageViewModel newInstance(SettingsMarker dataStorePrefs) {
    return new LanguageViewModel(dataStorePrefs);
  }
}
