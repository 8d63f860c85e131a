/*
 * Immutable pair of an owner and a chain task; only the chain task is checked for null, so the
 * owner may be null.
 */
package com.ralrono.dialogs;

public final class TaskChain {
    public final TaskOwner owner;
    public final ChainTask chainTask;

    public TaskChain(TaskOwner owner, ChainTask chainTask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chainTask, "chainTask");
        this.owner = owner;
        this.chainTask = chainTask;
    }
}
