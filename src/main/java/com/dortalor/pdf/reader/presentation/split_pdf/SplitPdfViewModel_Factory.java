/*
 * Builds SplitPdfViewModel by passing all six dependencies through its constructor, with no field
 * injection afterward. get asks each provider once, in constructor order, and calls newInstance.
 * The empty qualifier metadata means none of the bindings is qualified.
 */
package com.dortalor.pdf.reader.presentation.split_pdf;

import android.content.ContentResolver;

import androidx.lifecycle.SavedStateHandle;

import com.app.repository.DocumentRepository;
import com.ralrono.repository3.Document2;
import com.app.tags.StorageMarker;
import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplitPdfViewModel_Factory implements Factory<SplitPdfViewModel> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<StorageMarker> toolRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * The SavedStateHandle comes from the view model component, so each view model gets the handle
   * tied to its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SplitPdfViewModel_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<StorageMarker> toolRepositoryProvider,
      Provider<EventChannel> eventChannelProvider, Provider<Document2> documentProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.documentProvider = documentProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Stores the providers without asking any of them. Nothing is resolved until get runs.
   */
  public static SplitPdfViewModel_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<StorageMarker> toolRepositoryProvider,
      Provider<EventChannel> eventChannelProvider, Provider<Document2> documentProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplitPdfViewModel_Factory(contentResolverProvider, toolRepositoryProvider, eventChannelProvider, documentProvider, documentRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Produces a fully built view model, because no field injection step follows here.
   */
  public static SplitPdfViewModel newInstance(ContentResolver contentResolver,
      StorageMarker toolRepository, EventChannel eventChannel, Document2 document,
      DocumentRepository documentRepository, SavedStateHandle savedStateHandle) {
    return new SplitPdfViewModel(contentResolver, toolRepository, eventChannel, document, documentRepository, savedStateHandle);
  }

  @Override
  public SplitPdfViewModel get() {
    // Providers are asked in argument order: resolver, tool repository, event channel, document,
    // document repository, saved state.
    return newInstance(contentResolverProvider.get(), toolRepositoryProvider.get(), eventChannelProvider.get(), documentProvider.get(), documentRepositoryProvider.get(), savedStateHandleProvider.get());
  }
}
