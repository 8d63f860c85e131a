/*
 * Lets the activity's two tasks run as a Runnable: kind 0 calls runPrimaryTask and any other kind
 * calls runSecondaryTask, both static calls given the activity.
 */
package com.app.viewer;

import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;

public final class ViewOtherFileRunnable implements Runnable {
    public final int kind;
    public final ViewOtherFileActivity activity;

    public ViewOtherFileRunnable(ViewOtherFileActivity viewOtherFileActivity, int kind) {
        this.kind = kind;
        this.activity = viewOtherFileActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewOtherFileActivity.runPrimaryTask(this.activity);
                return;
            default:
                ViewOtherFileActivity.runSecondaryTask(this.activity);
                return;
        }
    }
}
