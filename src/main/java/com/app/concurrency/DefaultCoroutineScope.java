package com.app.concurrency;

import kotlin.coroutines.CoroutineContext;
import com.app.coroutines.CoroutineLauncher;
import com.app.coroutines.Dispatchers;
import kotlinx.coroutines.ParentJob;
import com.app.httpcore.CoroutineContexts;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import com.app.scheduling.IoDispatcher;

/**
 * Application-wide scope. Work launched in it runs on the IO dispatcher under one parent job owned
 * by this instance.
 */
public final class DefaultCoroutineScope implements CoroutineScopeProvider {

    public final CoroutineContext coroutineScope;

    /**
     * The dispatchers argument is checked but not used to build the context.
     */
    public DefaultCoroutineScope(CoroutineDispatchers appCoroutineDispatchers) {
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        DefaultScheduler defaultScheduler = Dispatchers.defaultScheduler;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        // Each instance creates its own parent job, so two instances never share a parent.
        ParentJob parentJob = CoroutineLauncher.createParentJob();

        // IO dispatcher combined with a fresh parent job
        this.coroutineScope = CoroutineContexts.plus(ioDispatcher, parentJob);
    }

    /**
     * Returns the same context on every call.
     */
    @Override
    public final CoroutineContext getCoroutineScope() {
        return this.coroutineScope;
    }

    /**
     * The text is meant for logs only. Do not parse it.
     */
    @Override
    public final String toString() {
        return "DefaultAppCoroutineScope(coroutineContext=" + this.coroutineScope + ")";
    }
}
