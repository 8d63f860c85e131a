/*
 * Runs one no-argument action of the page-selection fragment, chosen by kind. Kinds 0 to 4 call
 * the matching static handler on P2IPageSelectionFragment and return its result, and every other
 * kind handles a failed export inline. The constructor stores the same two fields whatever the
 * kind, so the branch is decided only in invoke.
 */
package com.dortalor.pdf.pagepreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class PageSelectionAction implements Function0 {
    public final int kind;
    public final P2IPageSelectionFragment fragment;

    public PageSelectionAction(P2IPageSelectionFragment fragmentRef, int kindValue) {
        switch (kindValue) {
            case 1: // fun() { exitWithoutSelection() }
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 2: // fun() { onLoadingHidden() }
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 3: // fun() { onFailedDialogDismissed() }
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            case 4: // fun() { createPdfPagingAdapter() }
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
            default: // 0: onCancelConvertClick(), còn lại: xử lý khi xuất thất bại
                this.kind = kindValue;
                this.fragment = fragmentRef;
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 4, negative values included, falls to the failure path.
        switch (this.kind) {
            case 0: // fun() { onCancelConvertClick() }
                return P2IPageSelectionFragment.onCancelConvertClick(this.fragment);
            case 1: // fun() { exitWithoutSelection() }
                return P2IPageSelectionFragment.exitWithoutSelection(this.fragment);
            case 2: // fun() { onLoadingHidden() }
                return P2IPageSelectionFragment.onLoadingHidden(this.fragment);
            case 3: // fun() { onFailedDialogDismissed() }
                return P2IPageSelectionFragment.onFailedDialogDismissed(this.fragment);
            case 4: // fun() { createPdfPagingAdapter() }
                return P2IPageSelectionFragment.createPdfPagingAdapter(this.fragment);
            default: { // xuất thất bại: đóng hộp thoại và báo lỗi
                P2IPageSelectionFragment fragmentRef = this.fragment;
                // A null fragment is rejected before any state changes.
                Intrinsics.checkNotNullParameter(fragmentRef, "this$0");
                fragmentRef.isProcessing = false;
                // Both flags end false, unlike ExportCompletionAction, which sets completed true
                // on success.
                fragmentRef.isCompleted = false;
                androidx.fragment.app.DialogFragment dialog = fragmentRef.quitProcessDialog;
                // The quit dialog may be absent. It is dismissed only when present, and always
                // before the failed dialog is shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
                fragmentRef.showFailedDialog();
                // Only this branch returns Unit directly; the others return whatever their handler
                // returns.
                return Unit.INSTANCE;
            }
        }
    }
}
