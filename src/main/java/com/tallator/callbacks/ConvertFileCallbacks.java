/*
 * Function0 that, by kind, forwards invoke to one of three static ConvertFileActivity helpers and
 * returns their result. For any other kind it calls handleConvertError on the activity and returns
 * Unit.
 */
package com.tallator.callbacks;

import com.dortalor.pdf.reader.presentation.convert.ConvertFileActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ConvertFileCallbacks implements Function0 {
    public final ConvertFileActivity activity;
    public final int kind;

    public ConvertFileCallbacks(ConvertFileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ConvertFileActivity.showErrorAction(activity);
            case 1:
                return ConvertFileActivity.readDocumentItem(activity);
            case 2:
                return ConvertFileActivity.readOpenFrom(activity);
            default:
                ConvertFileActivity activity = this.activity;
                // Throws if the stored activity is null, before handleConvertError is reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleConvertError();
                return Unit.INSTANCE;
        }
    }
}
