/*
 * Application-wide coroutine scope whose context is fixed once in the constructor and returned
 * unchanged by getCoroutineContext. Every coroutine launched from it therefore shares the same
 * dispatcher and parent job.
 */
package com.app.concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ParentJob;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DefaultCoroutineScope implements CoroutineScopeProvider {

    public final CoroutineContext coroutineScope;

    public DefaultCoroutineScope(CoroutineDispatchers appCoroutineDispatchers) {
        Intrinsics.checkNotNullParameter(appCoroutineDispatchers, "appCoroutineDispatchers");
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // A SupervisorJob with no parent: a failing child does not cancel its siblings or the
        // scope, and the job is not tied to any outer job's lifetime.
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);

        // IO dispatcher combined with a fresh parent job
        this.coroutineScope = ioDispatcher.plus(parentJob);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope;
    }

    @Override
    public final String toString() {
        return "DefaultAppCoroutineScope(coroutineContext=" + this.coroutineScope + ")";
    }
}
