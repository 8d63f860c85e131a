/*
 * A Runnable that applies one int value to one target when it runs, with the action code choosing
 * the target type and the call. Callers post it to run later and supply the target and value up
 * front; run reads both fields and changes neither.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import com.ralrono.pdfview.BorderWidthTask;
import com.ralrono.pdfview.GlideRegistry;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdfreader.manageui.CustomButton;
import com.inmobi.media.A;
import com.inmobi.media.E1;
import com.inmobi.media.P1;
import com.inmobi.media.Q5;
import com.inmobi.media.X5;

public final class DeferredAction implements Runnable {
    public final int action;
    /**
     * The int payload. Case 0 converts it to float; every other case passes it on as an int.
     */
    public final int value;
    public final Object target;

    /**
     * Fixes the action at 4, so an instance built this way runs A.b with the value and the E1
     * target.
     */
    public DeferredAction(int value, E1 e1) {
        this.action = 4;
        this.value = value;
        this.target = e1;
    }

    public DeferredAction(Object obj, int value, int action) {
        this.action = action;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Case 0 queues a BorderWidthTask carrying the value as a float, for example 3
                // becomes 3.0f. If the controller or its taskQueue is null, nothing happens.
                PdfReaderFragment pdfReaderFragment = (PdfReaderFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfReaderFragment, "this$0");
                PdfReaderController pdfReaderController = pdfReaderFragment.pdfReaderController;
                if (pdfReaderController != null) {
                    float f = (float) this.value;
                    GlideRegistry glideRegistry = pdfReaderController.taskQueue;
                    // The started flag keeps startThread from being called again once the queue
                    // runs. The thread is started before the task is enqueued.
                    if (glideRegistry != null && !glideRegistry.started) {
                        glideRegistry.startThread();
                    }
                    GlideRegistry glideRegistry2 = pdfReaderController.taskQueue;
                    if (glideRegistry2 != null) {
                        glideRegistry2.enqueue(new BorderWidthTask(pdfReaderController, f));
                    }
                }
                return;
            case 1:
                CustomButton.applyPendingValue((CustomButton) this.target, this.value);
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Nothing is applied if p.get() yields null; otherwise z receives that view, the
                // value and false.
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.z(view, this.value, false);
                }
                return;
            case 3:
                ((com.ralrono.w1.a) this.target).i(this.value);
                return;
            case 4:
                A.b(this.value, (E1) this.target);
                return;
            case 5:
                P1.x((P1) this.target, this.value);
                return;
            case 6:
                Q5.a((Q5) this.target, this.value);
                return;
            default:
                // Any code other than 0 to 6 reaches this branch, so the target must then be an
                // X5.
                X5.a((X5) this.target, this.value);
                return;
        }
    }
}
