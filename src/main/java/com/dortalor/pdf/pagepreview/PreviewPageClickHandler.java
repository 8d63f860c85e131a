/*
 * Acts as a one-argument callback for the page preview fragment, taking the clicked View, with the
 * action chosen by kind. Kind 0 toggles selection of the previewed page in the fragment's view
 * model, and every other kind calls the fragment's onBackPressed. Each path returns Unit.
 */
package com.dortalor.pdf.pagepreview;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageViewModel;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.PreviewPageFragment;

public final class PreviewPageClickHandler implements Function1 {
    public final int kind;
    public final PreviewPageFragment fragment;

    public PreviewPageClickHandler(PreviewPageFragment previewPageFragment, int i) {
        this.kind = i;
        this.fragment = previewPageFragment;
    }

    @Override // com.app.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a non-null View; anything else fails the cast or the null check
        // before any action is taken.
        switch (this.kind) {
            case 0:
                PreviewPageFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Number number = this$0.previewItem;
                // previewItem is nullable, so with no previewed page, kind 0 does nothing.
                if (number != null) {
                    int intValue = number.intValue();
                    ((P2IPageViewModel) this$0.viewModel.getValue()).toggleSelection(intValue);
                    return unit;
                }
                return unit;
            case 1:
                PreviewPageFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this$02.onBackPressed();
                return unit;
            default:
                PreviewPageFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this$03.onBackPressed();
                return unit;
        }
    }
}
