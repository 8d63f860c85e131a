/*
 * Builds HomeViewModel2 instances on demand from four providers. get pulls one value from each
 * provider in the order event channel, document, context, settings store. It hands them to
 * newInstance, which calls the view model's constructor in that same order. The qualifier metadata
 * names ApplicationContext, so the Context supplied is the one bound under that qualifier.
 */
package com.dortalor.pdf.reader.presentation.home_2;

import android.content.Context;

import com.dortalor.pdf.reader.base.EventChannel;
import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.Document2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class HomeViewModel2_Factory implements Factory<HomeViewModel2> {
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsMarker> dataStoreProvider;

  public HomeViewModel2_Factory(Provider<EventChannel> eventChannelProvider,
      Provider<Document2> documentProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider) {
    this.eventChannelProvider = eventChannelProvider;
    this.documentProvider = documentProvider;
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Nothing is cached. Every get call asks each provider again and builds a new view model.
   */
  @Override
  public HomeViewModel2 get() {
    return newInstance(eventChannelProvider.get(), documentProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static HomeViewModel2_Factory create(Provider<EventChannel> eventChannelProvider,
      Provider<Document2> documentProvider, Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider) {
    return new HomeViewModel2_Factory(eventChannelProvider, documentProvider, contextProvider, dataStoreProvider);
  }

  /**
   * Static, so a view model can be built from ready values without going through providers.
   */
  public static HomeViewModel2 newInstance(EventChannel eventChannel, Document2 document,
      Context context, SettingsMarker dataStore) {
    return new HomeViewModel2(eventChannel, document, context, dataStore);
  }
}
