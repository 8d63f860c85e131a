/*
 * Creates HelpfulAnnotateNotification workers from the run-time Context and WorkerParameters plus
 * a SettingsMarker taken from the injected provider. get() is the path the assisted factory
 * implementation uses. newInstance is the bare constructor call, with every argument given.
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
public final class HelpfulAnnotateNotification_Factory {
  // Queried on every get(), so each new worker receives whatever SettingsMarker the provider
  // returns at that moment.
  private final Provider<SettingsMarker> dataStoreProvider;

  public HelpfulAnnotateNotification_Factory(Provider<SettingsMarker> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public HelpfulAnnotateNotification get(Context context, WorkerParameters workerParameters) {
    // Only the SettingsMarker comes from the graph. The Context and parameters belong to the
    // particular worker run.
    return newInstance(context, workerParameters, dataStoreProvider.get());
  }

  public static HelpfulAnnotateNotification_Factory create(
      Provider<SettingsMarker> dataStoreProvider) {
    return new HelpfulAnnotateNotification_Factory(dataStoreProvider);
  }

  public static HelpfulAnnotateNotification newInstance(Context context,
      WorkerParameters workerParameters, SettingsMarker dataStore) {
    return new HelpfulAnnotateNotification(context, workerParameters, dataStore);
  }
}
