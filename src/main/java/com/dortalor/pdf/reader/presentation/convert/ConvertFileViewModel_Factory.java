/*
 * Creates ConvertFileViewModel instances for Dagger from eight providers captured at construction.
 * get resolves all eight at the moment it is called and forwards the values to newInstance.
 * newInstance is the single place here that calls the ViewModel constructor, and create is a
 * static shortcut for the constructor. The class annotation also records that one of these
 * dependencies carries the ApplicationContext qualifier.
 */
package com.dortalor.pdf.reader.presentation.convert;

import android.content.ContentResolver;
import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.tags.SyncMarker;
import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.repository3.Document2;
import androidx.lifecycle.SavedStateHandle;
import com.app.repository.DocumentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ConvertFileViewModel_Factory implements Factory<ConvertFileViewModel> {
  /**
   * The eight provider fields are assigned once and never replaced. None of them is queried before
   * get runs, so every dependency is resolved lazily, once per ViewModel built.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<SyncMarker> convertFileRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  /**
   * Resolved afresh on each get call, so each ViewModel receives whatever handle the provider
   * gives at that moment, rather than one shared across instances built here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  public ConvertFileViewModel_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Document2> documentProvider,
      Provider<SyncMarker> convertFileRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.documentProvider = documentProvider;
    this.convertFileRepositoryProvider = convertFileRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConvertFileViewModel get() {
    // Arguments follow the ViewModel constructor's parameter order. Adding, removing or reordering
    // a constructor parameter means editing this call, newInstance, and the provider fields
    // together.
    return newInstance(contentResolverProvider.get(), documentProvider.get(), convertFileRepositoryProvider.get(), coroutineDispatchersProvider.get(), documentRepositoryProvider.get(), eventChannelProvider.get(), savedStateHandleProvider.get(), contextProvider.get());
  }

  public static ConvertFileViewModel_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<Document2> documentProvider,
      Provider<SyncMarker> convertFileRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    return new ConvertFileViewModel_Factory(contentResolverProvider, documentProvider, convertFileRepositoryProvider, coroutineDispatchersProvider, documentRepositoryProvider, eventChannelProvider, savedStateHandleProvider, contextProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds all eight objects can
   * build the ViewModel without going through Dagger resolution.
   */
  public static ConvertFileViewModel newInstance(ContentResolver contentResolver, Document2 document,
      SyncMarker convertFileRepository, CoroutineDispatchers coroutineDispatchers,
      DocumentRepository documentRepository, EventChannel eventChannel,
      SavedStateHandle savedStateHandle, Context context) {
    return new ConvertFileViewModel(contentResolver, document, convertFileRepository, coroutineDispatchers, documentRepository, eventChannel, savedStateHandle, context);
  }
}
