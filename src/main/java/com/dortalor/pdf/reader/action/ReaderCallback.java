/*
 * A no-argument callback bound to a PdfReaderFragment. Code 0 asks the fragment to show its
 * convert confirmation dialog, and any other code resets two fields on the fragment's notification
 * manager. Both branches return Unit.
 */
package com.dortalor.pdf.reader.action;

import com.app.config.UiFlags;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;

import kotlin.jvm.functions.Function0;

public final class ReaderCallback implements Function0 {
    public final int action;
    public final PdfReaderFragment fragment;

    public ReaderCallback(PdfReaderFragment pdfReaderFragment, int action) {
        this.action = action;
        this.fragment = pdfReaderFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.action) {
            case 0:
                this.fragment.showDialogConfirmToConvert();
                return unit;
            default:
                PdfReaderFragment pdfReaderFragment = this.fragment;
                // Fails with NullPointerException if the callback was built with a null fragment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfReaderFragment, "this$0");
                UiFlags notificationPmsManager = pdfReaderFragment.getNotificationPmsManager();
                // enabled becomes true, and hasShownIntro is set to the Boolean object FALSE, not
                // to null.
                notificationPmsManager.enabled = true;
                notificationPmsManager.hasShownIntro = Boolean.FALSE;
                return unit;
        }
    }
}
