/*
 * Creates InterAdsViewModel objects for Dagger, each wired to an EventChannel drawn from the held
 * provider at the moment get runs. create wraps a provider, while newInstance builds one straight
 * from a ready channel.
 */
package com.dortalor.pdf.reader.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterAdsViewModel_Factory implements Factory<InterAdsViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  public InterAdsViewModel_Factory(Provider<EventChannel> eventChannelProvider) {
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public InterAdsViewModel get() {
    // The provider is queried on every get, so two view models share a channel only if the
    // EventChannel binding is scoped.
    return newInstance(eventChannelProvider.get());
  }

  public static InterAdsViewModel_Factory create(
      Provider<EventChannel> eventChannelProvider) {
    return new InterAdsViewModel_Factory(eventChannelProvider);
  }

  public static InterAdsViewModel newInstance(
      EventChannel eventChannel) {
    return new InterAdsViewModel(eventChannel);
  }
}
