/*
 * Dagger factory for UnlockPdfViewModel, whose only dependency is an EventChannel. Each get()
 * reads the provider once and builds a new view model through newInstance. The empty
 * QualifierMetadata records that the dependency carries no qualifier.
 */
package com.dortalor.pdf.reader.presentation.unlock_pdf;

import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlockPdfViewModel_Factory implements Factory<UnlockPdfViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  public UnlockPdfViewModel_Factory(Provider<EventChannel> eventChannelProvider) {
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public UnlockPdfViewModel get() {
    return newInstance(eventChannelProvider.get());
  }

  public static UnlockPdfViewModel_Factory create(Provider<EventChannel> eventChannelProvider) {
    return new UnlockPdfViewModel_Factory(eventChannelProvider);
  }

  /**
   * Builds the view model from an EventChannel the caller already holds, bypassing the provider.
   */
  public static UnlockPdfViewModel newInstance(EventChannel eventChannel) {
    return new UnlockPdfViewModel(eventChannel);
  }
}
