/*
 * Pairs a coroutine context with a throwable. All four context operations go to the wrapped
 * context, so lookups never see the exception.
 */
package com.app.flowinternal;

import kotlin.jvm.functions.Function2;
import com.app.coroutines.ContextElement;
import com.app.coroutines.ContextKey;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(CoroutineContext context, Throwable th) {
        this.context = context;
        this.exception = th;
    }

    @Override // com.app.coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        // Folding visits only the wrapped context's elements; the stored exception is not
        // included.
        return this.context.fold(obj, function2);
    }

    @Override // com.app.coroutines.CoroutineContext
    public final ContextElement get(ContextKey contextKey) {
        return this.context.get(contextKey);
    }

    @Override // com.app.coroutines.CoroutineContext
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return this.context.minusKey(contextKey);
    }

    @Override // com.app.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Both plus and minusKey return the wrapped context's result rather than a new wrapper, so
        // the exception is not carried into the new context.
        return this.context.plus(coroutineContext);
    }
}
