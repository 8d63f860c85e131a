/*
 * Single shared continuation with the empty context that ignores whatever result it is resumed
 * with.
 */
package com.app.flowinternal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyCoroutineContext emptyContext;
    public static final EmptyContinuation INSTANCE;

    static {
        // The instance and the context are both set once in the static initializer before any use.
        EmptyContinuation emptyContinuation = new EmptyContinuation();
        INSTANCE = emptyContinuation;
        emptyContext = EmptyCoroutineContext.INSTANCE;
    }

    @Override // com.app.coroutines.Continuation2
    public final CoroutineContext getContext() {
        return emptyContext;
    }

    /**
     * Successes and failures alike are dropped, so resuming this continuation has no effect.
     */
    @Override // com.app.coroutines.Continuation2
    public final void resumeWith(Object result) {
    }
}
