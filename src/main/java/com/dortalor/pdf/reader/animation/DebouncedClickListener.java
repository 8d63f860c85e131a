/*
 * Runs a click callback either directly or, when debounce is true, guarded so that taps on an
 * already disabled view are dropped.
 */
package com.dortalor.pdf.reader.animation;

import android.view.View;

import com.ralrono.bottombar.BottomAppBarRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {

    public final Function1 action;
    public final boolean debounce;

    public DebouncedClickListener(final boolean debounce, final Function1 action) {
        this.debounce = debounce;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        final Function1 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // Without debounce the action runs even when the view is disabled.
        if (!this.debounce) {
            Intrinsics.checkNotNull(view);
            action.invoke(view);
        }
        else if (view.isEnabled()) {
            // Disable the view while handling the click and re-enable it after a short delay.
            view.setEnabled(false);
            // The try/finally schedules the 800 ms delayed task even when the action throws.
            try {
                action.invoke(view);
            }
            finally {
                view.postDelayed(new BottomAppBarRunnable(view, 2), 800L);
            }
        }
    }
}
