package com.app.flowinternal;

import com.app.flow.FlowCollector;
import com.app.base.Unit;
import com.app.coroutines.Continuation2;

public final class NoopFlowCollector implements FlowCollector {
    public static final NoopFlowCollector INSTANCE = new NoopFlowCollector();

    @Override // com.app.flow.FlowCollector
    public final Object emit(Object obj, Continuation2 continuation2) {
        return Unit.INSTANCE;
    }
}
