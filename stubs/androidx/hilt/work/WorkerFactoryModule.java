// Stand-in for androidx.hilt:hilt-work (WorkerFactoryModule), which the registry does not serve.
package androidx.hilt.work;

import androidx.annotation.NonNull;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the HiltWorkerFactory over the map of assisted factories keyed by worker class name.
 */
public abstract class WorkerFactoryModule {
    private WorkerFactoryModule() {
    }

    @NonNull
    public static HiltWorkerFactory provideFactory(@NonNull Map<String, ? extends Provider> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
