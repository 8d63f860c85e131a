// Stand-in for androidx.hilt:hilt-work (HiltWrapper_WorkerFactoryModule), which the registry does
// not serve.
package androidx.hilt.work;

/**
 * The module that Hilt installs in the singleton component for WorkerFactoryModule.
 */
public final class HiltWrapper_WorkerFactoryModule {
    private HiltWrapper_WorkerFactoryModule() {
    }
}
