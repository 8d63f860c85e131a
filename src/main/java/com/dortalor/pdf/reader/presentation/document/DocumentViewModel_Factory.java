/*
 * Creates DocumentViewModel instances for Dagger and Hilt. The constructor only keeps nine
 * providers. get() resolves each one in constructor-parameter order and passes the results to
 * newInstance, which calls the view model's constructor with the same order. The static create
 * builds the factory itself, while newInstance builds the view model from dependencies that are
 * already resolved.
 */
package com.dortalor.pdf.reader.presentation.document;

import android.content.ContentResolver;
import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.work.ConvertWorkerRepository;
import com.ralrono.markers.MarkerB;
import com.app.tags.StorageMarker;
import com.app.tags.SyncMarker;
import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.Document2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentViewModel_Factory implements Factory<DocumentViewModel> {
  // Providers are stored unresolved; each get() asks all nine again, and whether that yields new
  // objects depends on each binding's scope.
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<SettingsMarker> dataStoreProvider;

  private final Provider<StorageMarker> toolRepositoryProvider;

  private final Provider<MarkerB> documentRepositoryProvider;

  private final Provider<SyncMarker> convertRepositoryProvider;

  private final Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider;

  // Bound with the ApplicationContext qualifier, so the view model receives the application
  // context rather than an activity's.
  private final Provider<Context> contextProvider;

  public DocumentViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Document2> documentProvider,
      Provider<SettingsMarker> dataStoreProvider,
      Provider<StorageMarker> toolRepositoryProvider,
      Provider<MarkerB> documentRepositoryProvider,
      Provider<SyncMarker> convertRepositoryProvider,
      Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider,
      Provider<Context> contextProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.documentProvider = documentProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.convertRepositoryProvider = convertRepositoryProvider;
    this.convertWorkerRepositoryProvider = convertWorkerRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentViewModel get() {
    return newInstance(eventChannelProvider.get(), contentResolverProvider.get(), documentProvider.get(), dataStoreProvider.get(), toolRepositoryProvider.get(), documentRepositoryProvider.get(), convertRepositoryProvider.get(), convertWorkerRepositoryProvider.get(), contextProvider.get());
  }

  // Static entry point for generated components; it only wraps the providers and resolves none of
  // them.
  public static DocumentViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Document2> documentProvider,
      Provider<SettingsMarker> dataStoreProvider,
      Provider<StorageMarker> toolRepositoryProvider,
      Provider<MarkerB> documentRepositoryProvider,
      Provider<SyncMarker> convertRepositoryProvider,
      Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider,
      Provider<Context> contextProvider) {
    return new DocumentViewModel_Factory(eventChannelProvider, contentResolverProvider, documentProvider, dataStoreProvider, toolRepositoryProvider, documentRepositoryProvider, convertRepositoryProvider, convertWorkerRepositoryProvider, contextProvider);
  }

  // Direct constructor call with no null checks; it can build the view model from hand-made
  // dependencies without any providers.
  public static DocumentViewModel newInstance(EventChannel eventChannel,
      ContentResolver contentResolver, Document2 document, SettingsMarker dataStore,
      StorageMarker toolRepository, MarkerB documentRepository, SyncMarker convertRepository,
      ConvertWorkerRepository convertWorkerRepository, Context context) {
    return new DocumentViewModel(eventChannel, contentResolver, document, dataStore, toolRepository, documentRepository, convertRepository, convertWorkerRepository, context);
  }
}
