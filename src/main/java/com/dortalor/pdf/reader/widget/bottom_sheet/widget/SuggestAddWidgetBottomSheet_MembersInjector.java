/*
 * Injects the one SettingsMarker field, dataStorePrefs, of a SuggestAddWidgetBottomSheet. The
 * provider kept at construction is queried on each injectMembers call, and its value is assigned
 * to the sheet's field.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.widget;

import com.ralrono.preferences.SettingsMarker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SuggestAddWidgetBottomSheet_MembersInjector implements MembersInjector<SuggestAddWidgetBottomSheet> {
  private final Provider<SettingsMarker> dataStorePrefsProvider;

  public SuggestAddWidgetBottomSheet_MembersInjector(
      Provider<SettingsMarker> dataStorePrefsProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
  }

  public static MembersInjector<SuggestAddWidgetBottomSheet> create(
      Provider<SettingsMarker> dataStorePrefsProvider) {
    return new SuggestAddWidgetBottomSheet_MembersInjector(dataStorePrefsProvider);
  }

  @Override
  public void injectMembers(SuggestAddWidgetBottomSheet instance) {
    // A new get() per injection, so the sheet receives whatever instance the binding's scope
    // yields at that moment.
    injectDataStorePrefs(instance, dataStorePrefsProvider.get());
  }

  @InjectedFieldSignature("com.dortalor.pdf.reader.widget.bottom_sheet.widget.SuggestAddWidgetBottomSheet.dataStorePrefs")
  public static void injectDataStorePrefs(SuggestAddWidgetBottomSheet instance,
      SettingsMarker dataStorePrefs) {
    instance.dataStorePrefs = dataStorePrefs;
  }
}
