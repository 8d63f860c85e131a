/*
 * Dagger factory that builds a SettingViewModel from five providers: a Context under the
 * ApplicationContext qualifier, SettingsMarker, Document2, ContentResolver and EventChannel. The
 * providers are stored at construction and read on every get, which passes their current values to
 * newInstance in constructor order. No scope is recorded, so each get yields a separate view
 * model.
 */
package com.dortalor.pdf.reader.presentation.setting;

import android.content.ContentResolver;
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
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsMarker> dataStoreProvider;

  private final Provider<Document2> documentProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public SettingViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider, Provider<Document2> documentProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.documentProvider = documentProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public SettingViewModel get() {
    // Each call asks every provider again and builds a new view model; nothing is cached here.
    return newInstance(contextProvider.get(), dataStoreProvider.get(), documentProvider.get(), contentResolverProvider.get(), eventChannelProvider.get());
  }

  /**
   * Static way to wrap the providers; it does the same as calling the constructor.
   */
  public static SettingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsMarker> dataStoreProvider, Provider<Document2> documentProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new SettingViewModel_Factory(contextProvider, dataStoreProvider, documentProvider, contentResolverProvider, eventChannelProvider);
  }

  /**
   * Builds the view model directly from ready values, skipping the providers, for callers that
   * already hold the dependencies.
   */
  public static SettingViewModel newInstance(Context context, SettingsMarker dataStore,
      Document2 document, ContentResolver contentResolver, EventChannel eventChannel) {
    return new SettingViewModel(context, dataStore, document, contentResolver, eventChannel);
  }
}
