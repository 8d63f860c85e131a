/*
 * Builds PasswordFeatureNotification workers from the run-time Context and WorkerParameters plus a
 * SettingsMarker fetched from the injected provider. The assisted factory implementation goes
 * through get(). newInstance is the direct constructor call, with all arguments supplied.
 */
package com.dortalor.pdf.reader.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralrono.preferences.SettingsMarker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordFeatureNotification_Factory {
  // Asked again on every get(), so each worker gets the SettingsMarker the provider returns at
  // that time.
  private final Provider<SettingsMarker> dataStoreProvider;

  public PasswordFeatureNotification_Factory(Provider<SettingsMarker> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public PasswordFeatureNotification get(Context context, WorkerParameters workerParameters) {
    // The graph supplies only the SettingsMarker. The Context and parameters belong to the
    // individual worker run.
    return newInstance(context, workerParameters, dataStoreProvider.get());
  }

  public static PasswordFeatureNotification_Factory create(
      Provider<SettingsMarker> dataStoreProvider) {
    return new PasswordFeatureNotification_Factory(dataStoreProvider);
  }

  public static PasswordFeatureNotification newInstance(Context context,
      WorkerParameters workerParameters, SettingsMarker dataStore) {
    return new PasswordFeatureNotification(context, workerParameters, dataStore);
  }
}
