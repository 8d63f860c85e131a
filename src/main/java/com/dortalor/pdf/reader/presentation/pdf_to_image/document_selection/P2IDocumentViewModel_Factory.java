/*
 * Builds P2IDocumentViewModel instances from an EventChannel, a ContentResolver, a Document2 and a
 * SavedStateHandle. On every call, get() asks each provider for a value and forwards the four
 * results to newInstance in constructor order, so each call creates a new view model. create only
 * stores the providers, while newInstance accepts already-resolved values.
 */
package com.dortalor.pdf.reader.presentation.pdf_to_image.document_selection;

import android.content.ContentResolver;

import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.repository3.Document2;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2IDocumentViewModel_Factory implements Factory<P2IDocumentViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Supplies the Document2 passed as the constructor's document argument; the provider's name
   * follows that parameter, not the type.
   */
  private final Provider<Document2> documentProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public P2IDocumentViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Document2> documentProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.documentProvider = documentProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public P2IDocumentViewModel get() {
    return newInstance(eventChannelProvider.get(), contentResolverProvider.get(), documentProvider.get(), savedStateHandleProvider.get());
  }

  public static P2IDocumentViewModel_Factory create(
      Provider<EventChannel> eventChannelProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Document2> documentProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new P2IDocumentViewModel_Factory(eventChannelProvider, contentResolverProvider, documentProvider, savedStateHandleProvider);
  }

  /**
   * Takes all four values directly and skips the providers. The argument order must match the
   * P2IDocumentViewModel constructor, which this method calls without checks.
   */
  public static P2IDocumentViewModel newInstance(EventChannel eventChannel,
      ContentResolver contentResolver, Document2 document, SavedStateHandle savedStateHandle) {
    return new P2IDocumentViewModel(eventChannel, contentResolver, document, savedStateHandle);
  }
}
