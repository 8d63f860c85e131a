/*
 * Assisted factory that builds a ScanFeatureNotification worker from WorkManager's context and
 * parameters plus the preferences store. The store comes from the singleton component's
 * DoubleCheck-cached dataStorePrefs provider at each create call, so every worker shares it and
 * only the context and parameters differ.
 */
package com.app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrono.preferences.SettingsMarker;
import com.dortalor.pdf.reader.notification.ScanFeatureNotification;
import com.dortalor.pdf.reader.notification.ScanFeatureNotification_AssistedFactory;

public final class ScanFeatureNotificationFactory implements ScanFeatureNotification_AssistedFactory {

    public final SwitchingProvider switchingProvider;

    public ScanFeatureNotificationFactory(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        return new ScanFeatureNotification(
                context,
                workerParams,
                (SettingsMarker) switchingProvider.singletonComponent.dataStorePrefs.get());
    }
}
