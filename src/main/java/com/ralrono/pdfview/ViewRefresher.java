/*
 * Performs a small UI update on a PageView when run. Variant 0 shows its progress bar, and any
 * other variant invalidates its overlay; either step is skipped when that view is null.
 */
package com.ralrono.pdfview;

import android.view.View;

import com.dortalor.android.control.PageView;

public final class ViewRefresher implements Runnable {
    public final int variant;
    public final PageView view;

    public ViewRefresher(PageView pageView, int variant) {
        this.variant = variant;
        this.view = pageView;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the views, because both branches touch views directly.
        switch (this.variant) {
            case 0:
                View progressBar = this.view.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                View overlay = this.view.overlayView;
                if (overlay != null) {
                    overlay.invalidate();
                    return;
                }
                return;
        }
    }
}
