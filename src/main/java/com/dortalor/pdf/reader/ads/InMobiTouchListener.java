/*
 * Forwards every touch on a view to one of four static methods of InMobiAdActivity, chosen by the
 * action code fixed at construction together with the activity. Codes 0, 1 and 2 select a, b and
 * c, any other value falls to d, and that method's boolean becomes onTouch's result.
 */
package com.dortalor.pdf.reader.ads;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchListener implements View.OnTouchListener {
    public final int action;
    public final InMobiAdActivity activity;

    public InMobiTouchListener(InMobiAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (action) {
            case 0:
                return InMobiAdActivity.a(activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(activity, view, motionEvent);
        }
    }

}
