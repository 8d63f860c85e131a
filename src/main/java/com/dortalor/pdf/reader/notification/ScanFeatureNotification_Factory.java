/*
 * Builds ScanFeatureNotification workers for WorkManager. The SettingsMarker comes from a Dagger
 * Provider stored at construction, while the Context and WorkerParameters are supplied by the
 * caller of get. create and the constructor only store that provider. get combines it with the
 * call-time arguments and hands all three to newInstance, which calls the worker constructor.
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
public final class ScanFeatureNotification_Factory {
  private final Provider<SettingsMarker> dataStoreProvider;

  public ScanFeatureNotification_Factory(Provider<SettingsMarker> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static ScanFeatureNotification_Factory create(
      Provider<SettingsMarker> dataStoreProvider) {
    return new ScanFeatureNotification_Factory(dataStoreProvider);
  }

  public static ScanFeatureNotification newInstance(Context appContext,
      WorkerParameters workerParams, SettingsMarker dataStore) {
    return new ScanFeatureNotification(appContext, workerParams, dataStore);
  }

  public ScanFeatureNotification get(Context appContext, WorkerParameters workerParams) {
    // The provider is asked for a SettingsMarker once per get call, at the moment the worker is
    // built.
    return newInstance(appContext, workerParams, dataStoreProvider.get());
  }
}
