/*
 * Click handler for the AI options sheet, chosen by kind: 0 starts translation and any other value
 * starts a summary. Both paths close the sheet first. They then ask the sheet's view model to
 * start only when it holds a document and the sheet still has a context.
 */
package com.dortalor.pdf.reader.action;

import android.view.View;

import com.dortalor.pdf.reader.presentation.pdf_reader.OptionAIBottomSheet;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OptionAIClickHandler implements Function1 {

    public final int kind;
    public final OptionAIBottomSheet sheet;

    public OptionAIClickHandler(OptionAIBottomSheet optionAIBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = optionAIBottomSheet;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        View view = (View) p1;
        switch (kind) {
            case 0: {
                OptionAIBottomSheet bottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // Dismissed before the checks, so the sheet closes even when nothing is started;
                // the state-loss variant does not fail if the host state is already saved.
                bottomSheet.dismissAllowingStateLoss();
                PdfReaderViewModel viewModel = bottomSheet.getViewModelDelegate();
                // When no document is loaded, return without starting anything.
                if (viewModel.getDocumentItem() == null) {
                    return Unit.INSTANCE;
                }
                // A null context means the sheet has detached, so no action is started.
                if (bottomSheet.getContext() == null) {
                    return Unit.INSTANCE;
                }
                // The reader opens the translate screen with its document when its mode turns to TRANSLATE.
                viewModel.startTranslate();
                return Unit.INSTANCE;
            }
            default: {
                OptionAIBottomSheet bottomSheet = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                bottomSheet.dismissAllowingStateLoss();
                PdfReaderViewModel viewModel = bottomSheet.getViewModelDelegate();
                if (viewModel.getDocumentItem() == null) {
                    return Unit.INSTANCE;
                }
                if (bottomSheet.getContext() == null) {
                    return Unit.INSTANCE;
                }
                viewModel.startSummary();
                return Unit.INSTANCE;
            }
        }
    }
}
