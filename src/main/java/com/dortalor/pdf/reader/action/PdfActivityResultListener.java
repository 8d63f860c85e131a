/*
 * Receives an activity result and hands it, cast to ActivityResult, to a static handler on the
 * owning PdfReaderFragment. Kind 0 goes to the result-launcher handler and any other kind to the
 * drawing-screen handler.
 */
package com.dortalor.pdf.reader.action;

import androidx.activity.result.ActivityResult;

import com.core.result.ResultCallback;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

public final class PdfActivityResultListener implements ResultCallback {

    public final int kind;

    public final PdfReaderFragment fragment;

    public PdfActivityResultListener(PdfReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if anything other than an ActivityResult is
                // delivered.
                PdfReaderFragment.onResultLauncherResult(this.fragment, (ActivityResult) obj);
                return;
            default:
                PdfReaderFragment.onDrawingScreenResult(this.fragment, (ActivityResult) obj);
        }
    }
}
