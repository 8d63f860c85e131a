/*
 * Collector base whose cancellation test always accepts a child-cancellation exception and asks
 * cancelWithCause about anything else.
 */
package com.app.flowinternal;

import com.app.scope.FlowCollectorBase;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancellationHandler extends FlowCollectorBase {
    public ChildCancellationHandler(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean isCancellation(Throwable th) {
        // Child cancellations count as cancellation at once; for other throwables the answer is
        // whatever cancelWithCause returns.
        return th instanceof ChildCancelledException ? true : cancelWithCause(th);
    }
}
