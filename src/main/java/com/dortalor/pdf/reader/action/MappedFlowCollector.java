/*
 * Acts as a Flow over an upstream CollectableFlow. On collect it wraps the downstream collector in
 * a MappingCollector and lets the upstream drive it, so each value passes through the wrapper
 * before reaching the caller. The kind only chooses the wrapper's mode.
 */
package com.dortalor.pdf.reader.action;

import kotlin.coroutines.Continuation;
import com.core.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlowCollector implements Flow {

    public final int kind;

    public final CollectableFlow upstream;

    public MappedFlowCollector(CollectableFlow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(collector, 0);
                Object result = this.upstream.collect(mappingCollector, continuation);
                // The suspension marker is passed back untouched so the coroutine can be resumed
                // later; any finished result is replaced by Unit, the value collect returns on
                // completion.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                // Every kind other than 0 builds the wrapper with mode 4.
                MappingCollector mappingCollector = new MappingCollector(collector, 4);
                Object result = this.upstream.collect(mappingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
