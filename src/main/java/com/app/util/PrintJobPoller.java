package com.app.util;

import android.print.PrintJob;

import java.util.concurrent.CancellationException;

/**
 * Polls the shared print job every 500 ms on the main handler. It reports completion, or a cancelled
 * or failed job as an error, once and then stops. With no job it keeps rescheduling itself.
 */
public final class PrintJobPoller implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        PrintJob printJob = PrintHelper.printJob;
        if (printJob != null && (printJob.isCompleted() || printJob.isCancelled() || printJob.isFailed())) {
            PrintCallback printCallback = PrintHelper.listener;
            if (printCallback != null && printJob.isCompleted()) {
                printCallback.onPrintComplete();
            } else if (printCallback != null) {
                printCallback.onPrintError(printJob.isCancelled() ? new CancellationException("Print job cancelled") : new IllegalStateException("Print job failed"));
            }
            PrintHelper.mainHandler.removeCallbacks(this);
            return;
        }
        PrintHelper.mainHandler.postDelayed(this, 500L);
    }
}
