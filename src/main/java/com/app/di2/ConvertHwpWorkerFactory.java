/*
 * Assisted factory that builds a ConvertHwpWorker from WorkManager's context and parameters. Each
 * create call builds a new ConvertFileRepositoryImpl through
 * SingletonComponent2.createDocumentRepository. The data source comes from the cached
 * documentDataSource provider, so workers share the data source but not the repository object.
 */
package com.app.di2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralrono.markers.MarkerB;
import com.dortalor.pdf.reader.worker.ConvertHwpWorker;
import com.dortalor.pdf.reader.worker.ConvertHwpWorker_AssistedFactory;

public final class ConvertHwpWorkerFactory implements ConvertHwpWorker_AssistedFactory {

    public final SwitchingProvider switchingProvider;

    public ConvertHwpWorkerFactory(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final ConvertHwpWorker create(Context context, WorkerParameters workerParams) {
        return new ConvertHwpWorker(
                context,
                workerParams,
                SingletonComponent2.createDocumentRepository(switchingProvider.singletonComponent),
                (MarkerB) switchingProvider.singletonComponent.documentDataSource.get());
    }
}
