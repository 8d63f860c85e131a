/*
 * Builds BillingSaleViewModel for Dagger from three providers. get takes one value from each and
 * hands them to newInstance in constructor order: settings first, then the event channel, then
 * IKBilling. create only stores the providers, and no instance is cached.
 */
package com.dortalor.pdf.reader.presentation.premium.billing;

import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.hf.IKBilling;
import com.ralrono.preferences.SettingsMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingSaleViewModel_Factory implements Factory<BillingSaleViewModel> {
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<IKBilling> ikBillingProvider;

  public BillingSaleViewModel_Factory(Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<EventChannel> eventChannelProvider, Provider<IKBilling> ikBillingProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.ikBillingProvider = ikBillingProvider;
  }

  @Override
  public BillingSaleViewModel get() {
    // All three providers are positional. A new constructor parameter needs a matching field,
    // constructor argument and create parameter.
    return newInstance(dataStorePrefsProvider.get(), eventChannelProvider.get(), ikBillingProvider.get());
  }

  public static BillingSaleViewModel_Factory create(
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<EventChannel> eventChannelProvider, Provider<IKBilling> ikBillingProvider) {
    return new BillingSaleViewModel_Factory(dataStorePrefsProvider, eventChannelProvider, ikBillingProvider);
  }

  public static BillingSaleViewModel newInstance(SettingsMarker dataStorePrefs,
      EventChannel eventChannel, IKBilling ikBilling) {
    return new BillingSaleViewModel(dataStorePrefs, eventChannel, ikBilling);
  }
}
