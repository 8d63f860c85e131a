/*
 * A Runnable that applies a high-quality patch action to a page shown by a ReaderView. Mode 0
 * refreshes the patch via updateHqPatch(false), and every other mode clears it with clearHq.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderView;

public final class PageViewTask implements Runnable {
    public final int mode;
    public final ReaderView view;
    public final View target;

    public PageViewTask(ReaderView el, View v, int i) {
        this.mode = i;
        this.view = el;
        this.target = v;
    }

    @Override
    public final void run() {
        View target = this.target;
        ReaderView view = this.view;
        switch (mode) {
            case 0: {
                // A null view or target makes the check throw first. The view is not used beyond
                // this check, and a target that is not a PageView fails at the cast.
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
