/*
 * A single Firebase ComponentFactory class whose eight shared instances each build a different
 * component, chosen by type when the container calls create. Several types are linked through the
 * container: type 7 wraps a lazy provider of CommonComponent, which type 6 creates; type 2 gathers
 * every registered ProviderHolder into a DelegatingHost; type 3 takes a lazy provider of
 * CleanerRegistry, which type 1 creates; and type 5 requests the ReferenceCleaner that type 4
 * builds.
 */
package com.ralrono.factory;

import com.google.android.gms.internal.mlkit_common.zztd;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;
import com.app.common.CommonComponent;
import com.app.component.DelegatingHost;
import com.app.component.ProviderHolder;
import com.app.cleanup.CleanerFactory;
import com.app.cleanup.CleanerRegistry;
import com.app.cleanup.CleanerTask;
import com.app.cleanup.ContextProvider;
import com.app.cleanup.PhantomCleanupRef;
import com.app.cleanup.ReferenceCleaner;
import com.app.cleanup.ResourceCleaner;
import com.app.modelfile.ModelFileHelper;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ServiceFactory implements ComponentFactory {

    /**
     * Values 0 to 6 select a case in create; any other value falls through to the default and
     * builds a ProviderHolder.
     */
    public final int type;

    public static final ServiceFactory primaryFactory = new ServiceFactory(0);
    public static final ServiceFactory gatewayFactory = new ServiceFactory(1);
    public static final ServiceFactory setFactory = new ServiceFactory(2);
    public static final ServiceFactory providerFactory = new ServiceFactory(3);
    public static final ServiceFactory cleanerFactory = new ServiceFactory(4);
    public static final ServiceFactory sharedFactory = new ServiceFactory(5);
    public static final ServiceFactory registryFactory = new ServiceFactory(6);
    public static final ServiceFactory defaultFactory = new ServiceFactory(7);

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (type) {
            case 0:
                final ContextProvider contextProvider = componentContainer.get(ContextProvider.class);
                return new ModelFileHelper();
            case 1:
                return new CleanerRegistry();
            case 2:
                final Set s = componentContainer.setOf(ProviderHolder.class);
                return new DelegatingHost(s);
            case 3:
                // getProvider defers the lookup, so the registry is resolved only when the
                // CleanerFactory asks for it.
                final Provider<CleanerRegistry> provider = componentContainer.getProvider(CleanerRegistry.class);
                return new CleanerFactory(provider, 0);
            case 4:
                // Registers the cleaner itself and starts a daemon thread draining its reference queue.
                final ReferenceCleaner cleaner = new ReferenceCleaner();
                final ReferenceQueue queue = cleaner.queue;
                final Set references = cleaner.references;
                // A phantom reference is enqueued only while it is still reachable. Holding it in
                // the set, which the draining task also keeps, lets the queue receive it once the
                // cleaner itself becomes unreachable.
                references.add(new PhantomCleanupRef(cleaner, queue, references));
                final CleanerTask runnable = new CleanerTask(1, queue, references);
                final Thread thread = new Thread(runnable, "MlKitCleaner");
                // As a daemon thread, it never keeps the process from exiting.
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            case 5:
                final ReferenceCleaner referenceCleaner = componentContainer.get(ReferenceCleaner.class);
                return new ResourceCleaner();
            case 6:
                final ContextProvider sharedContextProvider = componentContainer.get(ContextProvider.class);
                zztd.zzb("common");
                return new CommonComponent();
            default:
                final Provider provider2 = componentContainer.getProvider(CommonComponent.class);
                return new ProviderHolder(provider2);
        }
    }
}
