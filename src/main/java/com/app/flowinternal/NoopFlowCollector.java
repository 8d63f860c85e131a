/*
 * Single shared collector that discards every value and returns Unit at once, so emitting to it
 * never suspends.
 */
package com.app.flowinternal;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoopFlowCollector implements FlowCollector {
    public static final NoopFlowCollector INSTANCE = new NoopFlowCollector();

    @Override // com.app.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
