/*
 * Continuation that keeps its delegate's behaviour but reports a supplied context instead. Results
 * go straight to the delegate, and the delegate also serves as the caller frame when it is a stack
 * frame.
 */
package com.app.flowinternal;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final CoroutineContext context;
    public final Continuation delegate;

    public ContinuationWrapper(Continuation continuation2, CoroutineContext coroutineContext) {
        this.delegate = continuation2;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation2 = this.delegate;
        // Gives null when the delegate is not a stack frame, which ends the frame chain here.
        CoroutineStackFrame coroutineStackFrame = continuation2 instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation2 : null;
        return coroutineStackFrame;
    }

    @Override // com.app.coroutines.Continuation2
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override // com.app.coroutines.Continuation2
    public final void resumeWith(Object obj) {
        // The result, success or failure, passes through untouched; only the context differs from
        // the delegate's.
        this.delegate.resumeWith(obj);
    }
}
