/*
 * Dagger factory with no scope that builds a PrintViewModel from three providers: an event
 * channel, the Android ContentResolver and a Document2.
 */
package com.dortalor.pdf.reader.presentation.print;

import android.content.ContentResolver;

import com.ralrono.repository3.Document2;
import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrintViewModel_Factory implements Factory<PrintViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Document2> documentProvider;

  public PrintViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Document2> documentProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.documentProvider = documentProvider;
  }

  /**
   * Resolves all three providers on each call, in constructor order, so every get() yields a new
   * view model.
   */
  @Override
  public PrintViewModel get() {
    return newInstance(eventChannelProvider.get(), contentResolverProvider.get(), documentProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is fetched until get().
   */
  public static PrintViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Document2> documentProvider) {
    return new PrintViewModel_Factory(eventChannelProvider, contentResolverProvider, documentProvider);
  }

  /**
   * Static constructor wrapper for generated code that already holds the resolved arguments. The
   * argument order must match PrintViewModel's constructor.
   */
  public static PrintViewModel newInstance(EventChannel eventChannel,
      ContentResolver contentResolver, Document2 document) {
    return new PrintViewModel(eventChannel, contentResolver, document);
  }
}
