/*
 * Builds MergeViewModel instances for Dagger. The constructor stores eight providers, and each
 * get() call takes one value from every provider and passes them in a fixed order to newInstance,
 * which calls the view model's constructor. create is the static way to wrap a set of providers in
 * a factory, while newInstance can also be called directly with values that already exist. The
 * qualifier metadata records that one of the injected bindings carries the application-context
 * qualifier.
 */
package com.dortalor.pdf.reader.presentation.merge;

import android.content.ContentResolver;
import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.app.concurrency.CoroutineDispatchers;
import com.ralrono.repository3.Document2;
import androidx.lifecycle.SavedStateHandle;
import com.app.repository.DocumentRepository;
import com.app.tags.StorageMarker;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MergeViewModel_Factory implements Factory<MergeViewModel> {
  // The class holds providers rather than values, so each get() resolves its dependencies at call
  // time. Whether a provider returns a new or a shared object depends on that binding's scope, not
  // on this class.
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<StorageMarker> toolRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<Context> contextProvider;

  // SavedStateHandle is listed last and passed last. The argument order in get(), create and
  // newInstance must match MergeViewModel's constructor exactly, because several parameters could
  // only be told apart by type.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MergeViewModel_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Document2> documentProvider, Provider<StorageMarker> toolRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DocumentRepository> documentRepositoryProvider, Provider<EventChannel> eventChannelProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.documentProvider = documentProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MergeViewModel get() {
    // Every provider is called on each invocation, so two calls build two separate view models.
    // Arguments are evaluated left to right, so if any provider throws, the exception propagates
    // and no view model is constructed.
    return newInstance(contentResolverProvider.get(), documentProvider.get(), toolRepositoryProvider.get(), coroutineDispatchersProvider.get(), documentRepositoryProvider.get(), eventChannelProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static MergeViewModel_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<Document2> documentProvider, Provider<StorageMarker> toolRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DocumentRepository> documentRepositoryProvider, Provider<EventChannel> eventChannelProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    // No provider is checked here. A null provider only fails later, when get() dereferences it.
    return new MergeViewModel_Factory(contentResolverProvider, documentProvider, toolRepositoryProvider, coroutineDispatchersProvider, documentRepositoryProvider, eventChannelProvider, contextProvider, savedStateHandleProvider);
  }

  public static MergeViewModel newInstance(ContentResolver contentResolver,
      Document2 document, StorageMarker toolRepository,
      CoroutineDispatchers coroutineDispatchers, DocumentRepository documentRepository,
      EventChannel eventChannel, Context context, SavedStateHandle savedStateHandle) {
    // Any caller can use this method without providers, for example to build the view model with
    // hand-made dependencies.
    return new MergeViewModel(contentResolver, document, toolRepository, coroutineDispatchers, documentRepository, eventChannel, context, savedStateHandle);
  }
}
