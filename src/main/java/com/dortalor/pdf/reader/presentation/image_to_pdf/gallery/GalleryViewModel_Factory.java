/*
 * Builds GalleryViewModel instances from a ContentResolver provider and an EventChannel provider.
 * get() pulls one value from each provider and passes them to newInstance, so each call yields a
 * new view model. create() only wraps the two providers and resolves nothing until get() runs.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf.gallery;

import android.content.ContentResolver;

import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public GalleryViewModel_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public GalleryViewModel get() {
    return newInstance(contentResolverProvider.get(), eventChannelProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new GalleryViewModel_Factory(contentResolverProvider, eventChannelProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, bypassing the providers. The
   * argument order must match the GalleryViewModel constructor.
   */
  public static GalleryViewModel newInstance(ContentResolver contentResolver,
      EventChannel eventChannel) {
    return new GalleryViewModel(contentResolver, eventChannel);
  }
}
