/*
 * Builds HomeViewModel instances for Hilt from four providers. get() resolves every provider anew
 * and passes the values to newInstance, so each call yields a separate view model, while create
 * only wraps the providers. The qualifier metadata records that a constructor dependency carries
 * the ApplicationContext qualifier.
 */
package com.dortalor.pdf.reader.presentation.home;

import android.content.Context;

import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.Document2;
import com.dortalor.pdf.reader.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsMarker> dataStoreProvider;

  public HomeViewModel_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<Document2> documentProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.documentProvider = documentProvider;
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HomeViewModel get() {
    // Argument order follows the constructor parameters: EventChannel, Document2, Context,
    // SettingsMarker.
    return newInstance(eventChannelProvider.get(), documentProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<Document2> documentProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider) {
    return new HomeViewModel_Factory(eventChannelProvider, documentProvider, contextProvider, dataStoreProvider);
  }

  /**
   * Takes already-resolved values, so a view model can be built without any provider.
   */
  public static HomeViewModel newInstance(EventChannel eventChannel, Document2 document,
      Context context, SettingsMarker dataStore) {
    return new HomeViewModel(eventChannel, document, context, dataStore);
  }
}
