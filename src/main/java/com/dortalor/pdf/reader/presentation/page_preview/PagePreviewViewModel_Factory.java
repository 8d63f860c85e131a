/*
 * Builds PagePreviewViewModel instances for Dagger. The constructor or create stores two
 * providers. Each get() call takes a StorageMarker and an EventChannel from them and passes both
 * to newInstance, which calls the view model constructor directly.
 */
package com.dortalor.pdf.reader.presentation.page_preview;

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
public final class PagePreviewViewModel_Factory implements Factory<PagePreviewViewModel> {
  /**
   * Its value becomes the view model's first constructor argument, the toolRepository.
   */
  private final Provider<StorageMarker> toolRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public PagePreviewViewModel_Factory(Provider<StorageMarker> toolRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.toolRepositoryProvider = toolRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public PagePreviewViewModel get() {
    // Both providers are queried on every call, so each get() builds a new view model. Whether its
    // two arguments are new or shared depends on how each provider is scoped.
    return newInstance(toolRepositoryProvider.get(), eventChannelProvider.get());
  }

  public static PagePreviewViewModel_Factory create(Provider<StorageMarker> toolRepositoryProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new PagePreviewViewModel_Factory(toolRepositoryProvider, eventChannelProvider);
  }

  public static PagePreviewViewModel newInstance(StorageMarker toolRepository,
      EventChannel eventChannel) {
    return new PagePreviewViewModel(toolRepository, eventChannel);
  }
}
