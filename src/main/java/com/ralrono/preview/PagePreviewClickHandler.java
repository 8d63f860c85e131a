/*
 * Implements the page-preview screen's button actions as one Function1 whose fixed kind chooses
 * the action. Each call receives the clicked View, which must be non-null, and returns Unit. The
 * select toggle changes only the button; only the confirm action copies that button state into the
 * view model before leaving.
 */
package com.ralrono.preview;

import android.view.View;

import com.dortalor.pdf.reader.presentation.page_preview.PagePreviewFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handlers of {@link PagePreviewFragment}; {@code kind} selects which one:
 *   0 — toggles the select button
 *   1 — goes back
 *   2 — stores the selection state of the previewed page, then goes back
 */
public final class PagePreviewClickHandler implements Function1 {
    public final int kind;
    public final PagePreviewFragment fragment;

    /**
     * Any kind other than 0 or 1 runs the confirm action.
     */
    public PagePreviewClickHandler(PagePreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.kind) {
            case 0: {
                PagePreviewFragment fragment = this.fragment;
                View view = (View)obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                // Flips the button's selected state; nothing is stored until the confirm action
                // runs.
                fragment.getBinding().btnSelectAll.setSelected(! fragment.getBinding().btnSelectAll.isSelected());
                return Unit.INSTANCE;
            }
            case 1: {
                PagePreviewFragment fragment = this.fragment;
                View view = (View)obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.onBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                PagePreviewFragment fragment = this.fragment;
                View view = (View)obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                Integer num = (Integer)fragment.selectedIndex.getValue();
                // With no index available the update is skipped, but the screen still goes back.
                if(num != null) {
                    // The update runs before onBackPressed, so the choice is recorded before the
                    // fragment leaves.
                    fragment.getPagePreviewViewModel().updateSelectedPosition(num.intValue(), fragment.getBinding().btnSelectAll.isSelected(), false);
                }
                fragment.onBackPressed();
                return Unit.INSTANCE;
            }
        }
    }
}
