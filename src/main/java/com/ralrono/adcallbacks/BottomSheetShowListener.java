/*
 * Once a bottom sheet dialog is shown, finds the Material bottom sheet container inside it and
 * makes that container's background transparent, so only the content's own background is drawn.
 */
package com.ralrono.adcallbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;
import com.dortalor.pdf.reader.base.BaseBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BaseBottomSheetDialog dialog;

    public BottomSheetShowListener(BaseBottomSheetDialog baseBottomSheetDialog) {
        this.dialog = baseBottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        Intrinsics.checkNotNullParameter(baseBottomSheetDialog, "this$0");
        Intrinsics.checkNotNull(dialogInterface);
        // The cast requires the shown dialog to be a Material BottomSheetDialog; any other dialog
        // throws ClassCastException.
        View findViewById = ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        // If the container is absent, nothing changes; requestLayout re-lays the container out
        // after its background is changed.
        if (findViewById != null) {
            findViewById.setBackgroundColor(Color.TRANSPARENT);
            findViewById.requestLayout();
        }
    }
}
