/*
 * Builds P2IPageViewModel for Dagger. get takes one value from each of the two stored providers
 * and passes them, in constructor order, to newInstance, which calls the constructor. create only
 * wraps providers supplied by the component, and nothing is cached here.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.tags.StorageMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2IPageViewModel_Factory implements Factory<P2IPageViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<StorageMarker> toolRepositoryProvider;

  public P2IPageViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<StorageMarker> toolRepositoryProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
  }

  @Override
  public P2IPageViewModel get() {
    // The providers are read on each call, so whether the arguments are shared depends on how
    // those bindings are scoped.
    return newInstance(eventChannelProvider.get(), toolRepositoryProvider.get());
  }

  public static P2IPageViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<StorageMarker> toolRepositoryProvider) {
    return new P2IPageViewModel_Factory(eventChannelProvider, toolRepositoryProvider);
  }

  public static P2IPageViewModel newInstance(EventChannel eventChannel,
      StorageMarker toolRepository) {
    return new P2IPageViewModel(eventChannel, toolRepository);
  }
}
