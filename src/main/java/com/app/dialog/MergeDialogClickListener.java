/*
 * Handles the two buttons of a MergeActionDialog. Kind 0 runs onPrimary and any other kind runs
 * onSecondary; each callback is optional. Both paths then close the dialog with
 * dismissAllowingStateLoss and return Unit.
 */
package com.app.dialog;

import android.view.View;

import com.dortalor.pdf.reader.action.PdfReaderSupplier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MergeDialogClickListener implements Function1 {
    public final int kind;

    public final MergeActionDialog dialog;

    public MergeDialogClickListener(MergeActionDialog mergeactiondialog, int i) {
        this.kind = i;
        this.dialog = mergeactiondialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                MergeActionDialog dialog_mergeactiondialog = this.dialog;

                // Throws a NullPointerException if the dialog or the clicked view is null, before
                // either callback is touched.
                Intrinsics.checkNotNullParameter(dialog_mergeactiondialog, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");

                PdfReaderSupplier primary_pdfreadersupplier = dialog_mergeactiondialog.onPrimary;
                if (primary_pdfreadersupplier != null) {
                    primary_pdfreadersupplier.invoke();
                }

                // Unlike dismiss, dismissAllowingStateLoss does not raise an IllegalStateException
                // when the host has already saved its state.
                dialog_mergeactiondialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            
            default:
                MergeActionDialog dialog_mergeactiondialog2 = this.dialog;

                Intrinsics.checkNotNullParameter(dialog_mergeactiondialog2, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");

                PdfReaderSupplier secondary_pdfreadersupplier = dialog_mergeactiondialog2.onSecondary;
                // A missing secondary callback is skipped; the dismiss still happens.
                if (secondary_pdfreadersupplier != null) {
                    secondary_pdfreadersupplier.invoke();
                }

                dialog_mergeactiondialog2.dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
