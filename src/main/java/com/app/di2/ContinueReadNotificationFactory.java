/*
 * Assisted factory that builds a ContinueReadNotification worker from WorkManager's context and
 * parameters plus the singleton document provider. It reaches that provider through the
 * SwitchingProvider it was built with, at each create call. Because that provider is
 * DoubleCheck-cached, every worker gets the same instance.
 */
package com.app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrono.repository3.Document2;
import com.dortalor.pdf.reader.notification.ContinueReadNotification;
import com.dortalor.pdf.reader.notification.ContinueReadNotification_AssistedFactory;

public final class ContinueReadNotificationFactory implements ContinueReadNotification_AssistedFactory {

    public final SwitchingProvider switchingProvider;

    public ContinueReadNotificationFactory(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParams) {
        return new ContinueReadNotification(
                context,
                workerParams,
                (Document2) switchingProvider.singletonComponent.documentProvider.get());
    }
}
