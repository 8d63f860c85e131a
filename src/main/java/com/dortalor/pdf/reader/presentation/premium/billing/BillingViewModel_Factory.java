/*
 * Builds BillingViewModel for Dagger from four providers. get reads each provider once per call
 * and passes settings, the event channel, IKBilling and Context to newInstance, which calls the
 * constructor in that order. No instance is cached, so each call yields a new view model.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.hf.IKBilling;
import com.ralrono.preferences.SettingsMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<IKBilling> ikBillingProvider;

  private final Provider<Context> contextProvider;

  public BillingViewModel_Factory(Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<EventChannel> eventChannelProvider, Provider<IKBilling> ikBillingProvider,
      Provider<Context> contextProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.ikBillingProvider = ikBillingProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingViewModel get() {
    // The providers are positional. Adding a constructor parameter means adding a matching field,
    // constructor argument and create parameter, or newInstance will no longer line up with the
    // constructor.
    return newInstance(dataStorePrefsProvider.get(), eventChannelProvider.get(), ikBillingProvider.get(), contextProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<EventChannel> eventChannelProvider, Provider<IKBilling> ikBillingProvider,
      Provider<Context> contextProvider) {
    return new BillingViewModel_Factory(dataStorePrefsProvider, eventChannelProvider, ikBillingProvider, contextProvider);
  }

  public static BillingViewModel newInstance(SettingsMarker dataStorePrefs,
      EventChannel eventChannel, IKBilling ikBilling, Context context) {
    return new BillingViewModel(dataStorePrefs, eventChannel, ikBilling, context);
  }
}
