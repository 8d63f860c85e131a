// Stand-in for androidx.hilt:hilt-work (WorkerFactoryModule_ProvideFactoryFactory), which the
// registry does not serve.
package androidx.hilt.work;

import java.util.Map;

import javax.inject.Provider;

/**
 * The generated factory of WorkerFactoryModule.provideFactory.
 */
public final class WorkerFactoryModule_ProvideFactoryFactory {
    private WorkerFactoryModule_ProvideFactoryFactory() {
    }

    public static HiltWorkerFactory provideFactory(Map<String, ? extends Provider> workerFactories) {
        return WorkerFactoryModule.provideFactory(workerFactories);
    }
}
