/*
 * A Runnable acting on a page of a ReaderViewBase. Mode 0 calls updateHqPatch(false) on the target
 * page, and any other mode calls clearHq.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PageView;
import com.dortalor.android.control.ReaderViewBase;

public final class ReaderBaseTask implements Runnable {
    public final int mode;
    public final ReaderViewBase view;
    public final View target;

    public ReaderBaseTask(ReaderViewBase el, View v, int i) {
        this.mode = i;
        this.view = el;
        this.target = v;
    }

    @Override
    public final void run() {
        View target = this.target;
        ReaderViewBase view = this.view;
        switch (mode) {
            case 0: {
                // Only the view is null-checked. A null target instead fails when the method is
                // called on it, and a target that is not a PageView fails at the cast.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
                ((PageView)target).updateHqPatch(false);
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
                ((PageView)target).clearHq();
                break;
            }
        }
    }
}
