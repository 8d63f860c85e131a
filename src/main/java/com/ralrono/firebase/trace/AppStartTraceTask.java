/*
 * Runnable that, when run, hands its stored AppStartTrace to one of four static AppStartTrace
 * methods chosen by kind.
 */
package com.ralrono.firebase.trace;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartTraceTask implements Runnable {
    public final AppStartTrace trace;
    public final int kind;

    public AppStartTraceTask(AppStartTrace trace, int kind) {
        this.kind = kind;
        this.trace = trace;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppStartTrace.e(trace);
                break;
            case 1:
                AppStartTrace.c(trace);
                break;
            case 2:
                AppStartTrace.d(trace);
                break;
            // Any kind other than 0, 1 or 2, including negative values, reaches this branch.
            default:
                AppStartTrace.b(trace);
                break;
        }
    }
}
