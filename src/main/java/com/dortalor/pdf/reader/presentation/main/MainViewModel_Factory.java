/*
 * Builds MainViewModel instances for Hilt from nine providers. The constructor or create stores
 * the providers. Each get call pulls a value from every provider and passes them, in constructor
 * order, to newInstance, which calls the MainViewModel constructor. The factory holds no state
 * beyond the providers, so each get returns a new view model.
 */
package com.dortalor.pdf.reader.presentation.main;

import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.preferences.SettingsMarker;
import com.app.work.ConvertWorkerRepository;
import com.app.repository.DocumentRepository;
import com.ralrono.hf.IKBilling;
import com.ralrono.repository3.Document2;
import com.app.concurrency.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  /**
   * This provider and dataStoreProvider share the SettingsMarker type, so only position tells them
   * apart. Their order in the constructor, create and newInstance must stay in step with
   * MainViewModel's parameters.
   */
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<SettingsMarker> dataStoreProvider;

  private final Provider<CoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<IKBilling> ikBillingProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider;

  /**
   * The only Context input; the class's qualifier metadata records the ApplicationContext
   * qualifier that selects this binding.
   */
  private final Provider<Context> contextProvider;

  public MainViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<SettingsMarker> dataStorePrefsProvider, Provider<Document2> documentProvider,
      Provider<SettingsMarker> dataStoreProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<IKBilling> ikBillingProvider, Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider,
      Provider<Context> contextProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.documentProvider = documentProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.ikBillingProvider = ikBillingProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.convertWorkerRepositoryProvider = convertWorkerRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    // Reads all nine providers on every call. Whether a dependency is fresh or shared with an
    // earlier view model depends on its binding's scope.
    return newInstance(eventChannelProvider.get(), dataStorePrefsProvider.get(), documentProvider.get(), dataStoreProvider.get(), appCoroutineDispatchersProvider.get(), ikBillingProvider.get(), documentRepositoryProvider.get(), convertWorkerRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static factory with the same nine parameters, in the same order, as the constructor.
   */
  public static MainViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<SettingsMarker> dataStorePrefsProvider, Provider<Document2> documentProvider,
      Provider<SettingsMarker> dataStoreProvider,
      Provider<CoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<IKBilling> ikBillingProvider, Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ConvertWorkerRepository> convertWorkerRepositoryProvider,
      Provider<Context> contextProvider) {
    return new MainViewModel_Factory(eventChannelProvider, dataStorePrefsProvider, documentProvider, dataStoreProvider, appCoroutineDispatchersProvider, ikBillingProvider, documentRepositoryProvider, convertWorkerRepositoryProvider, contextProvider);
  }

  /**
   * Builds a MainViewModel from ready values without providers, passing the arguments straight
   * through in the same order.
   */
  public static MainViewModel newInstance(EventChannel eventChannel,
      SettingsMarker dataStorePrefs, Document2 document, SettingsMarker dataStore,
      CoroutineDispatchers appCoroutineDispatchers, IKBilling ikBilling,
      DocumentRepository documentRepository, ConvertWorkerRepository convertWorkerRepository,
      Context context) {
    return new MainViewModel(eventChannel, dataStorePrefs, document, dataStore, appCoroutineDispatchers, ikBilling, documentRepository, convertWorkerRepository, context);
  }
}
