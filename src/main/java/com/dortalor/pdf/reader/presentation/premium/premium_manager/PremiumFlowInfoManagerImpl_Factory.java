/*
 * Dagger factory that builds PremiumFlowInfoManagerImpl from two providers, resolving each
 * dependency when get() is called. The generated component reads the Singleton scope metadata and
 * caches the instance; this factory alone creates a new manager on every get().
 */
package com.dortalor.pdf.reader.presentation.premium.premium_manager;

import com.ralrono.preferences.SettingsMarker;
import com.app.concurrency.CoroutineScopeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PremiumFlowInfoManagerImpl_Factory implements Factory<PremiumFlowInfoManagerImpl> {
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<CoroutineScopeProvider> appCoroutineScopeProvider;

  public PremiumFlowInfoManagerImpl_Factory(Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<CoroutineScopeProvider> appCoroutineScopeProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  /**
   * Resolves both providers on each call, in constructor order.
   */
  @Override
  public PremiumFlowInfoManagerImpl get() {
    return newInstance(dataStorePrefsProvider.get(), appCoroutineScopeProvider.get());
  }

  /**
   * Wraps the providers without resolving them; nothing is fetched until get().
   */
  public static PremiumFlowInfoManagerImpl_Factory create(
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<CoroutineScopeProvider> appCoroutineScopeProvider) {
    return new PremiumFlowInfoManagerImpl_Factory(dataStorePrefsProvider, appCoroutineScopeProvider);
  }

  /**
   * Static entry point that generated code can call directly with already-resolved dependencies.
   */
  public static PremiumFlowInfoManagerImpl newInstance(SettingsMarker dataStorePrefs,
      CoroutineScopeProvider appCoroutineScope) {
    return new PremiumFlowInfoManagerImpl(dataStorePrefs, appCoroutineScope);
  }
}
