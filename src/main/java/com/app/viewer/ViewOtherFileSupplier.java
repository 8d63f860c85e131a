/*
 * Adapts the activity's two value factories to Kotlin's Function0: each invoke calls
 * createPrimaryValue for kind 0 or createSecondaryValue for any other kind, passing the activity.
 */
package com.app.viewer;

import com.dortalor.pdf.reader.presentation.doc_file.ViewOtherFileActivity;

import kotlin.jvm.functions.Function0;

public final class ViewOtherFileSupplier implements Function0 {
    public final int kind;
    public final ViewOtherFileActivity activity;

    public ViewOtherFileSupplier(ViewOtherFileActivity viewOtherFileActivity, int kind) {
        this.kind = kind;
        this.activity = viewOtherFileActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ViewOtherFileActivity.createPrimaryValue(this.activity);
            default:
                return ViewOtherFileActivity.createSecondaryValue(this.activity);
        }
    }
}
