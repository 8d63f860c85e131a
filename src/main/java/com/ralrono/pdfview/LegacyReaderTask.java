/*
 * A Runnable that runs one high-quality patch action on a page view hosted by a ReaderViewOld.
 * Mode 0 refreshes the patch with updateHqPatch(false), and any other mode clears it with clearHq.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderViewOld;

public final class LegacyReaderTask implements Runnable {
    public final int mode;
    public final ReaderViewOld view;
    public final View target;

    public LegacyReaderTask(ReaderViewOld el, View v, int i) {
        this.mode = i;
        this.view = el;
        this.target = v;
    }

    @Override
    public final void run() {
        View target = this.target;
        ReaderViewOld view = this.view;
        switch (mode) {
            case 0: {
                // Both the view and target references must be non-null, or the check throws before
                // the page is touched. The view is only checked, never otherwise used, and the
                // target must be a PageView for the cast to succeed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$v");
                ((PageView)target).updateHqPatch(false);
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$v");
                ((PageView)target).clearHq();
                break;
            }
        }
    }
}
