/*
 * Runs a print job through static shared state. startPrint stores the callback, builds the
 * adapter, starts the job and posts the poller to the main thread. cancelPrint removes the poller,
 * cancels the job and clears the fields. The adapter and the poller read listener and printJob
 * from here, so each new startPrint replaces the callback that an earlier job's adapter or poller
 * will use.
 */
package com.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintManager;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

public abstract class PrintHelper {
    /**
     * Bound to the main looper, so the poller always runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static PrintCallback listener = null;
    public static PrintManager printManager = null;
    public static PrintJob printJob = null;
    public static PrintJobPoller pollerTask = new PrintJobPoller();

    public static final void cancelPrint() {
        PrintJobPoller printJobPoller = pollerTask;
        if (printJobPoller != null) {
            mainHandler.removeCallbacks(printJobPoller);
        }
        PrintJob currentJob = printJob;
        if (currentJob != null) {
            currentJob.cancel();
        }
        printJob = null;
        // With the listener cleared, a later adapter or poller callback reports nothing.
        listener = null;
        printManager = null;
    }

    public static final void startPrint(FragmentActivity activity, String printPath, String password, PrintCallback callback) {
        Intrinsics.checkNotNullParameter(printPath, "printPath");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(callback, "listener");
        listener = callback;
        PdfPrintAdapter pdfPrintAdapter = new PdfPrintAdapter(password, activity, printPath);
        Object printService = null;
        if (activity != null) {
            printService = activity.getSystemService(Context.PRINT_SERVICE);
        }
        // With no activity, or no print service, the manager is null, which leads to the exception
        // below and an onPrintError.
        printManager = printService instanceof PrintManager ? (PrintManager) printService : null;
        // With a null activity, string concatenation makes the job name "null Document".
        String jobName = (activity != null ? activity.getString(R.string.app_name) : null) + " Document";
        try {
            PrintManager manager = printManager;
            PrintJob startedJob = manager != null ? manager.print(jobName, pdfPrintAdapter, null) : null;
            if (startedJob != null) {
                Handler handler = mainHandler;
                printJob = startedJob;
                PrintJobPoller printJobPoller = pollerTask;
                if (printJobPoller != null) {
                    // Polling starts as soon as the job exists. The poller then reposts itself
                    // every 500 ms until the job completes, is cancelled or fails.
                    handler.post(printJobPoller);
                    return;
                }
                return;
            }
            // Sends a missing manager or job into the catch, which passes it to the listener.
            throw new NullPointerException("PrintManager is null");
        } catch (Exception e) {
            PrintCallback printCallback = listener;
            if (printCallback != null) {
                printCallback.onPrintError(e);
            }
        }
    }
}
