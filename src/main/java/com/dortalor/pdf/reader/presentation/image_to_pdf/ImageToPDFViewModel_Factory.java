/*
 * Builds ImageToPDFViewModel instances from five providers: a content resolver, the tool
 * repository, the document repository, a saved-state handle and the event channel. get draws one
 * value from each provider and passes them to newInstance. The order of newInstance's arguments
 * must match the view model's constructor. Nothing is cached, so each get yields a new view model.
 */
package com.dortalor.pdf.reader.presentation.image_to_pdf;

import android.content.ContentResolver;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.repository.DocumentRepository;
import androidx.lifecycle.SavedStateHandle;
import com.app.tags.StorageMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageToPDFViewModel_Factory implements Factory<ImageToPDFViewModel> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<StorageMarker> toolRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * The saved-state handle is tied to the view model being created, and this provider is asked for
   * a value on every get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public ImageToPDFViewModel_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<StorageMarker> toolRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public ImageToPDFViewModel get() {
    // Providers are called left to right in constructor order. If any provider throws, no view
    // model is built.
    return newInstance(contentResolverProvider.get(), toolRepositoryProvider.get(), documentRepositoryProvider.get(), savedStateHandleProvider.get(), eventChannelProvider.get());
  }

  public static ImageToPDFViewModel_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<StorageMarker> toolRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new ImageToPDFViewModel_Factory(contentResolverProvider, toolRepositoryProvider, documentRepositoryProvider, savedStateHandleProvider, eventChannelProvider);
  }

  /**
   * Static, so a view model can be built from ready values. The empty qualifier metadata means
   * none of these arguments carries a qualifier.
   */
  public static ImageToPDFViewModel newInstance(ContentResolver contentResolver,
      StorageMarker toolRepository, DocumentRepository documentRepository,
      SavedStateHandle savedStateHandle, EventChannel eventChannel) {
    return new ImageToPDFViewModel(contentResolver, toolRepository, documentRepository, savedStateHandle, eventChannel);
  }
}
