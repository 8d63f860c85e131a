/*
 * Dagger factory with no scope that creates a new DialogPasswordViewModel on every get(), taking
 * its EventChannel from a provider.
 */
package com.dortalor.pdf.reader.presentation.print;

import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DialogPasswordViewModel_Factory implements Factory<DialogPasswordViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  public DialogPasswordViewModel_Factory(Provider<EventChannel> eventChannelProvider) {
    this.eventChannelProvider = eventChannelProvider;
  }

  /**
   * The provider is queried on each call, so whether view models share an EventChannel depends on
   * that binding's own scope.
   */
  @Override
  public DialogPasswordViewModel get() {
    return newInstance(eventChannelProvider.get());
  }

  public static DialogPasswordViewModel_Factory create(Provider<EventChannel> eventChannelProvider) {
    return new DialogPasswordViewModel_Factory(eventChannelProvider);
  }

  /**
   * Lets generated code that already holds the EventChannel build the view model without a
   * provider.
   */
  public static DialogPasswordViewModel newInstance(EventChannel eventChannel) {
    return new DialogPasswordViewModel(eventChannel);
  }
}
