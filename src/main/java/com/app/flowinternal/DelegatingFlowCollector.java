/*
 * Collector that forwards every emitted value into the channel of the shared flow it wraps.
 */
package com.app.flowinternal;

import com.app.channels.ChannelScope;
import com.app.channels.MutableSharedFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingFlowCollector implements FlowCollector {
    public final ChannelScope delegate;

    public DelegatingFlowCollector(ChannelScope channelScope) {
        this.delegate = channelScope;
    }

    @Override // com.app.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        Object result;
        // The cast expects the scope to be a MutableSharedFlow at run time; any other scope throws
        // ClassCastException.
        result = ((MutableSharedFlow) this.delegate).channel.send(continuation2, obj);
        // A suspended send returns the marker so the emitter suspends; otherwise emission
        // completes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
