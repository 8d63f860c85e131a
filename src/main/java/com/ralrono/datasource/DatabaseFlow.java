/*
 * Wraps an upstream flow so that collecting it collects the upstream through a DocumentMapFlow
 * built around the downstream collector. mode picks which DocumentMapFlow constructor runs: modes
 * 0 and 1 give it two Integers, the flag and the mode number, and other modes give it a
 * RoomDatabase, the flag and a SwitchLambda. The Object-typed fields carry either shape and are
 * cast back in collect.
 */
package com.ralrono.datasource;

import androidx.room.RoomDatabase;

import com.dortalor.pdf.reader.lambdas.SwitchLambda;
import com.ralrono.fu.f;
import com.ralrono.fu.g;
import com.ralrono.fu.j;
import kotlin.Unit;
import com.ralrono.yq.b;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DatabaseFlow implements f {
    public final Object extra;
    public final int mode;
    public final Object source;
    public final boolean flag;
    public final f upstream;

    public DatabaseFlow(
        f upstream, RoomDatabase source, boolean flag, SwitchLambda extra) {
        // Fixed at 2 so collect takes the default branch and casts source and extra back to these
        // types.
        this.mode = 2;
        this.upstream = upstream;
        this.source = source;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * mode must be 0 or 1 here, as only those branches cast source and extra to Integer.
     */
    public DatabaseFlow(j upstream, Integer source, Integer extra, boolean flag, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.source = source;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final Object collect(g flowCollector, b continuation) {
        Object result;
        switch (mode) {
            case 0 -> {
                boolean flagValue = flag;
                DocumentMapFlow flowWrapper = new DocumentMapFlow(flowCollector,
                        (Integer) source, (Integer) extra, flagValue, 0);
                result = ((j) upstream).collect(flowWrapper, continuation);
            }
            case 1 -> {
                boolean flagValue = flag;
                DocumentMapFlow flowWrapper = new DocumentMapFlow(flowCollector,
                        (Integer) source, (Integer) extra, flagValue, 1);
                result = ((j) upstream).collect(flowWrapper, continuation);
            }
            default -> {
                DocumentMapFlow flowWrapper = new DocumentMapFlow(flowCollector,
                    (RoomDatabase) source, flag, (SwitchLambda) extra);
                result = upstream.collect(flowWrapper, continuation);
            }
        }
        // The suspension marker is passed up unchanged so the caller's coroutine suspends; any
        // other result means collection ended, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
