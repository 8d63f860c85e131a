// Stand-in for androidx.hilt:hilt-work (HiltWorkerFactory), which the registry does not serve.
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * WorkManager's worker factory: builds a worker through the assisted factory bound under the
 * worker's class name; a worker with no factory is left to WorkManager's default (null).
 */
@SuppressWarnings("rawtypes")
public final class HiltWorkerFactory extends WorkerFactory {

    private final Map<String, ? extends Provider> workerFactories;

    HiltWorkerFactory(@NonNull Map<String, ? extends Provider> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext,
            @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
        Provider factoryProvider = workerFactories.get(workerClassName);
        if (factoryProvider == null) {
            return null;
        }
        return ((WorkerAssistedFactory<?>) factoryProvider.get()).create(appContext, workerParameters);
    }
}
