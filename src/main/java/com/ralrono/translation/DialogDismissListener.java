/*
 * Adapts a font download dialog's button clicks into one Kotlin Function1. The stored kind decides
 * whether a click acts as cancel or download. Either way the dialog is dismissed first, and then
 * the matching optional callback on the dialog, onCancel or onDownload, runs if it is set.
 */
package com.ralrono.translation;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements kotlin.jvm.functions.Function1 {
    // 0: cancel button, anything else: download button
    public final int kind;
    public final FontDownloadDialog dialog;

    public DialogDismissListener(FontDownloadDialog fontDownloadDialog, int i) {
        this.kind = i;
        this.dialog = fontDownloadDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FontDownloadDialog fontDownloadDialog = this.dialog;
        // The argument must be a View. A null view gets through the cast but fails the not-null
        // check in either branch, before anything is dismissed.
        View it = (View) obj;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                fontDownloadDialog.dismiss();
                Function0 function0 = fontDownloadDialog.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                fontDownloadDialog.dismiss();
                Function0 function02 = fontDownloadDialog.onDownload;
                if (function02 != null) {
                    function02.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
