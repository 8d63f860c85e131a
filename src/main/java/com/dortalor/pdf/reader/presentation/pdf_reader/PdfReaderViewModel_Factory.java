/*
 * Builds PdfReaderViewModel instances from nine providers. The constructor or create stores them,
 * and get() takes one value from each and hands them to newInstance, in constructor order, which
 * calls the view model constructor. The class-level qualifier metadata names Hilt's
 * ApplicationContext. Context is the only parameter of that type, so the context argument is the
 * application-context binding.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader;

import android.content.ContentResolver;
import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.repository3.Document2;
import com.ralrono.preferences.SettingsMarker;
import com.app.repository.DocumentRepository;
import com.app.repository.SignatureRepository;
import com.app.work.ConvertWorkerRepository;
import com.app.concurrency.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PdfReaderViewModel_Factory implements Factory<PdfReaderViewModel> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<EventChannel> eventChannelProvider;

  /**
   * Supplies the Document2 value passed as the view model's document argument.
   */
  private final Provider<Document2> documentProvider;

  /**
   * Supplies the SettingsMarker value, passed fourth as the dataStore argument.
   */
  private final Provider<SettingsMarker> dataStoreProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<SignatureRepository> signatureRepositoryProvider;

  private final Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  /**
   * This Context is bound under the ApplicationContext qualifier. It comes last in every argument
   * list here.
   */
  private final Provider<Context> contextProvider;

  public PdfReaderViewModel_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<EventChannel> eventChannelProvider, Provider<Document2> documentProvider,
      Provider<SettingsMarker> dataStoreProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<Context> contextProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.documentProvider = documentProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.signatureRepositoryProvider = signatureRepositoryProvider;
    this.convertWorkerRepositoryProvider = convertWorkerRepositoryProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PdfReaderViewModel get() {
    // Every provider is called on each get(), so each view model receives whatever its providers
    // hand out at that moment. All nine parameter types differ, so a reordering mistake among
    // these arguments fails at compile time. That holds only while no two parameters share a type.
    return newInstance(contentResolverProvider.get(), eventChannelProvider.get(), documentProvider.get(), dataStoreProvider.get(), documentRepositoryProvider.get(), signatureRepositoryProvider.get(), convertWorkerRepositoryProvider.get(), appCoroutineDispatchersProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same nine providers in the same order.
   */
  public static PdfReaderViewModel_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<EventChannel> eventChannelProvider, Provider<Document2> documentProvider,
      Provider<SettingsMarker> dataStoreProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<SignatureRepository> signatureRepositoryProvider,
      Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<Context> contextProvider) {
    return new PdfReaderViewModel_Factory(contentResolverProvider, eventChannelProvider, documentProvider, dataStoreProvider, documentRepositoryProvider, signatureRepositoryProvider, convertWorkerRepositoryProvider, appCoroutineDispatchersProvider, contextProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no provider involved. get()
   * also goes through here, so construction lives in one place.
   */
  public static PdfReaderViewModel newInstance(ContentResolver contentResolver,
      EventChannel eventChannel, Document2 document, SettingsMarker dataStore,
      DocumentRepository documentRepository, SignatureRepository signatureRepository,
      ConvertWorkerRepository convertWorkerRepository, CoroutineDispatchers appCoroutineDispatchers,
      Context context) {
    return new PdfReaderViewModel(contentResolver, eventChannel, document, dataStore, documentRepository, signatureRepository, convertWorkerRepository, appCoroutineDispatchers, context);
  }
}
