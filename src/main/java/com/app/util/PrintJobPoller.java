package com.app.util;

import android.print.PrintJob;

/**
 * Polls the shared print job every 500 ms on the main handler. It reports completion once and then
 * stops. With no job it keeps rescheduling itself.
 */
public final class PrintJobPoller implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        PrintJob printJob = PrintHelper.printJob;
        if (printJob != null && printJob.isCompleted()) {
            PrintCallback printCallback = PrintHelper.listener;
            if (printCallback != null) {
                printCallback.onPrintComplete();
            }
            PrintHelper.mainHandler.removeCallbacks(this);
            return;
        }
        PrintHelper.mainHandler.postDelayed(this, 500L);
    }
}
