/*
 * Fills three fields of a RecentFileWidgetProvider: a SettingsMarker, a Document2 and a
 * ContentResolver. Each provider is stored at construction and queried once per injectMembers
 * call. The results pass through static setters that assign the widget's fields directly.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget;

import android.content.ContentResolver;

import com.ralrono.preferences.SettingsMarker;
import com.ralrono.repository3.Document2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecentFileWidgetProvider_MembersInjector implements MembersInjector<RecentFileWidgetProvider> {
  /**
   * Source for the widget's dataStorePrefs field, which holds a SettingsMarker.
   */
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  /**
   * The field this fills is itself named documentProvider, though it holds a Document2 and not a
   * Provider.
   */
  private final Provider<Document2> documentProvider;

  /**
   * Yields whatever ContentResolver the component's binding supplies; this class does not obtain
   * one from a Context.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public RecentFileWidgetProvider_MembersInjector(
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<Document2> documentProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.documentProvider = documentProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  public static MembersInjector<RecentFileWidgetProvider> create(
      Provider<SettingsMarker> dataStorePrefsProvider,
      Provider<Document2> documentProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new RecentFileWidgetProvider_MembersInjector(dataStorePrefsProvider, documentProvider, contentResolverProvider);
  }

  @Override
  public void injectMembers(RecentFileWidgetProvider instance) {
    // The three setters only assign, and none reads another field, so this order carries no
    // dependency between them.
    injectDataStorePrefs(instance, dataStorePrefsProvider.get());
    // documentProvider here is this class's Provider field. Its get() result is assigned to the
    // widget's own field of the same name.
    injectDocumentProvider(instance, documentProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider.dataStorePrefs")
  public static void injectDataStorePrefs(RecentFileWidgetProvider instance,
      SettingsMarker dataStorePrefs) {
    instance.dataStorePrefs = dataStorePrefs;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider.documentProvider")
  public static void injectDocumentProvider(RecentFileWidgetProvider instance,
      Document2 documentProvider) {
    instance.documentProvider = documentProvider;
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider.contentResolver")
  public static void injectContentResolver(RecentFileWidgetProvider instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }
}
