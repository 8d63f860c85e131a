package com.ralrono.lifecycle;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Function0 function;

    public DispatchRunnable(int kind, Function0 function0) {
        super();
        this.kind = kind;
        this.function = function0;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 hand the function to ThreadUtils. Kinds 2 and 3 do nothing when the
        // function is null. Any other kind passes it to com.ralrono.jr.f.e and then invokes it.
        switch (this.kind) {
            case 0:
                ThreadUtils.runTask(function);
                return;
            case 1:
                ThreadUtils.runPendingTask(function);
                return;
            case 2: {
                Function0 function0 = function;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 3: {
                Function0 function0 = function;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;
        }
    }
}
