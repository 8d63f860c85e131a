/*
 * Wraps an upstream flow as a channel-flow operator. When fused it builds a copy with a new
 * context, capacity and overflow policy, and when no channel is needed it collects the upstream
 * straight into the downstream collector.
 */
package com.app.flowinternal;

import com.app.coroutine.ChannelContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class BufferedChannelFlow extends ChannelFlowOperator {
    // Bits of defaultMask replace context (2), capacity (4) and overflow (8) with their defaults.
    public BufferedChannelFlow(Flow flow, ChannelContext channelContext, int capacity, BufferOverflow bufferOverflow, int defaultMask) {
        // Each set bit swaps one argument for its default: defaultMask 6 gives capacity -3 and the
        // empty context and keeps the given overflow, while 8 alone forces SUSPEND.
        super((defaultMask & 4) != 0 ? -3 : capacity, flow,
                (defaultMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : channelContext,
                (defaultMask & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    @Override
    public final Flow dropChannelOperators() {
        // Removing channel operators yields the bare upstream flow, with none of this instance's
        // buffering settings.
        return this.flow;
    }

    @Override
    public final Object flowCollect(FlowCollector flowCollector, Continuation continuation2) {
        Object result;
        result = this.flow.collect(flowCollector, continuation2);
        // The suspension marker must pass back unchanged so the caller suspends; any other result
        // means collection finished and becomes Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Uses the mask-free constructor, so the fused values are taken exactly as given.
        return new BufferedChannelFlow(i, this.flow, coroutineContext, bufferOverflow);
    }

    public BufferedChannelFlow(int capacity, Flow flow, CoroutineContext coroutineContext, BufferOverflow bufferOverflow) {
        super(capacity, flow, coroutineContext, bufferOverflow);
    }
}
