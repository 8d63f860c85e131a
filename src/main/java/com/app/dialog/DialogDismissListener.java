/*
 * Handles the two buttons of a NotSavedFileDialog. Kind 0 runs the dialog's onSave callback and
 * any other kind runs onCancel. Both paths then dismiss the dialog and return Unit, as a Kotlin
 * function type requires.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.action.PdfReaderSupplier;
import com.dortalor.pdf.reader.widget.dialog.NotSavedFileDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogDismissListener implements Function1 {
    public final int kind;

    public final NotSavedFileDialog dialog;

    public DialogDismissListener(NotSavedFileDialog notsavedfiledialog, int i) {
        this.kind = i;
        this.dialog = notsavedfiledialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                NotSavedFileDialog dialog_notsavedfiledialog = this.dialog;

                // checkNotNullParameter throws a NullPointerException naming the parameter if the
                // dialog or the clicked view is null, before any callback runs.
                Intrinsics.checkNotNullParameter(dialog_notsavedfiledialog, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");

                PdfReaderSupplier pdfreadersupplier = dialog_notsavedfiledialog.onSave;
                // A null onSave is allowed and simply skipped; the dialog is dismissed either way,
                // after the callback has returned.
                if (pdfreadersupplier != null) {
                    pdfreadersupplier.invoke();
                }

                dialog_notsavedfiledialog.dismiss();
                return Unit.INSTANCE;
            
            default:
                NotSavedFileDialog dialog_notsavedfiledialog2 = this.dialog;

                Intrinsics.checkNotNullParameter(dialog_notsavedfiledialog2, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");

                // Same null-tolerant pattern as the save path, using onCancel instead.
                PdfReaderSupplier cancel_pdfreadersupplier = dialog_notsavedfiledialog2.onCancel;
                if (cancel_pdfreadersupplier != null) {
                    cancel_pdfreadersupplier.invoke();
                }

                dialog_notsavedfiledialog2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
