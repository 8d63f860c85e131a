/*
 * Runs the two ends of the loading-overlay fade that ViewOtherFileLoadRunnable starts. Kind 1 is
 * the start action: it makes the content view visible (0) and fades it to full opacity over 600
 * ms. Kind 0 is the end action: it sets the overlay to GONE (8) once it has faded out. Both reach
 * their views through the runner's activity binding.
 */
package com.app.viewer;

import com.app.databinding.ActivityViewOtherFileBinding;

public final class ViewOtherFileAnimRunnable implements Runnable {
    public final int kind;
    public final ViewOtherFileLoadRunnable runner;

    public ViewOtherFileAnimRunnable(ViewOtherFileLoadRunnable viewOtherFileLoadRunnable, int kind) {
        this.kind = kind;
        this.runner = viewOtherFileLoadRunnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ActivityViewOtherFileBinding) this.runner.activity.binding).loadingOverlay.setVisibility(8);
                return;
            default:
                ViewOtherFileLoadRunnable viewOtherFileLoadRunnable = this.runner;
                ((ActivityViewOtherFileBinding) viewOtherFileLoadRunnable.activity.binding).contentView.setVisibility(0);
                ((ActivityViewOtherFileBinding) viewOtherFileLoadRunnable.activity.binding).contentView.animate().alpha(1.0f).setDuration(600).start();
                return;
        }
    }
}
