/*
 * Runs two finishing steps of the file viewer. Kind 0 cross-fades from the loading overlay to the
 * content. Any other kind fits a Word view to the screen and fades out the zoom overlay. The kind
 * 0 fade hands its start and end actions to ViewOtherFileAnimRunnable.
 */
package com.app.viewer;

import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;
import com.dortalor.pdfreader.xs.wp.control.Word;
import com.app.databinding.ActivityViewOtherFileBinding;
import com.ralrono.media.UiActionTask;

public final class ViewOtherFileLoadRunnable implements Runnable {
    public final int kind;
    public final ViewOtherFileActivity activity;

    public ViewOtherFileLoadRunnable(ViewOtherFileActivity viewOtherFileActivity, int kind) {
        this.kind = kind;
        this.activity = viewOtherFileActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ActivityViewOtherFileBinding) this.activity.binding).loadingOverlay.animate().alpha(0.0f).setDuration(600).withStartAction(new ViewOtherFileAnimRunnable(this, 1)).withEndAction(new ViewOtherFileAnimRunnable(this, 0)).start();
                return;
            default:
                ViewOtherFileActivity viewOtherFileActivity = this.activity;
                // Only a Word view is zoomed to fit and redrawn; other views go straight to the
                // zoom overlay fade, which runs for 500 ms and ends with a UiActionTask.
                if (ViewOtherFileActivity.getControl(viewOtherFileActivity).getView() instanceof Word) {
                    ((Word) ViewOtherFileActivity.getControl(viewOtherFileActivity).getView()).setZoomToFitScreen();
                    ((Word) ViewOtherFileActivity.getControl(viewOtherFileActivity).getView()).invalidate();
                }
                ((ActivityViewOtherFileBinding) viewOtherFileActivity.binding).zoomOverlay.animate().withEndAction(new UiActionTask(this, 11)).alpha(0.0f).setDuration(500).start();
                return;
        }
    }
}
