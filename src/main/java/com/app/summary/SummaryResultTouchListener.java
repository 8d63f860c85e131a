/*
 * Forwards touch events to one of two fragment handlers by kind: 0 goes to onTextAreaTouch and
 * anything else to onScrollAreaTouch.
 */
package com.app.summary;

import android.view.MotionEvent;
import android.view.View;

import com.dortalor.pdf.reader.presentation.summary.SummaryResultFragment;

public final class SummaryResultTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SummaryResultFragment fragment;

    public SummaryResultTouchListener(SummaryResultFragment summaryResultFragment, int i) {
        this.kind = i;
        this.fragment = summaryResultFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SummaryResultFragment summaryResultFragment = this.fragment;
        // The handler's boolean is returned unchanged; true tells Android the touch is consumed,
        // so the view's own onTouchEvent does not receive it.
        switch (this.kind) {
            case 0:
                return SummaryResultFragment.onTextAreaTouch(summaryResultFragment, view, motionEvent);
            default:
                return SummaryResultFragment.onScrollAreaTouch(summaryResultFragment, view, motionEvent);
        }
    }
}
