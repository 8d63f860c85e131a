/*
 * Runs a completion step for the page-to-image export screen, chosen by kind. Kind 0 hands the
 * fragment and items to showSuccessInterAd and returns its result, while any other kind finishes
 * the export inline. The constructor stores the same three fields for every kind.
 */
package com.dortalor.pdf.pagepreview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.dortalor.pdf.reader.presentation.pdf_to_image.page_selection.P2IPageSelectionFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ExportCompletionAction implements Function0 {
    public final int kind;
    public final P2IPageSelectionFragment fragment;
    public final ArrayList items;

    public ExportCompletionAction(P2IPageSelectionFragment fragmentRef, ArrayList itemsParam, int kindValue) {
        switch (kindValue) {
            default:
                this.kind = kindValue;
                this.fragment = fragmentRef;
                this.items = itemsParam;
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                return P2IPageSelectionFragment.showSuccessInterAd(this.fragment, items);

            default: {
                P2IPageSelectionFragment fragmentRef = this.fragment;
                // Rejects a null fragment before any state changes.
                Intrinsics.checkNotNullParameter(fragmentRef, "this$0");

                // Khi nhận kết quả, đặt trạng thái hoàn thành và tắt cờ xử lý
                fragmentRef.isProcessing = false;
                // Processing is cleared and completed set before the success animation starts with
                // the same items, and Unit is returned.
                fragmentRef.isCompleted = true;

                // Hiển thị animation thành công cho các hình ảnh đã xuất
                fragmentRef.showSuccessAnimation(items);
                return Unit.INSTANCE;
            }
        }
    }
}
