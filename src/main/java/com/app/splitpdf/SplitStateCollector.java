/*
 * Applies values from three flows of the split-selection screen to its views, with type choosing
 * the flow: 0 takes the document list, 1 takes one-off results, and any other type takes the UI
 * state. Each branch updates views through the fragment's binding and returns Unit right away
 * without suspending. Visibility is changed only when it differs from the target value.
 */
package com.app.splitpdf;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.dortalor.pdf.binding.FragmentProtectPdfBinding;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.reader.presentation.split_pdf.SplitPdfSelectionFragment;

import java.util.List;

public final class SplitStateCollector implements FlowCollector {
    public final int type;
    public final SplitPdfSelectionFragment fragment;

    public SplitStateCollector(SplitPdfSelectionFragment splitPdfSelectionFragment, int i) {
        this.type = i;
        this.fragment = splitPdfSelectionFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                SplitPdfSelectionFragment splitPdfSelectionFragment = this.fragment;
                // The list goes to the adapter first, and then the loader is hidden, because a
                // list has arrived.
                splitPdfSelectionFragment.getPdfFileAdapter().submitList(list);
                View loadingView = SplitPdfSelectionFragment.access$getBinding(splitPdfSelectionFragment).flLoading;
                Intrinsics.checkNotNullExpressionValue(loadingView, "flLoading");
                // The values 8 and 0 are View.GONE and View.VISIBLE.
                if (loadingView.getVisibility() != 8) {
                    loadingView.setVisibility(8);
                }
                View noFileView = SplitPdfSelectionFragment.access$getBinding(splitPdfSelectionFragment).imgNoFile;
                Intrinsics.checkNotNullExpressionValue(noFileView, "imgNoFile");
                // An empty list shows the no-file image, and a list with any entries hides it.
                if (list.isEmpty()) {
                    if (noFileView.getVisibility() != 0) {
                        noFileView.setVisibility(0);
                    }
                } else if (noFileView.getVisibility() != 8) {
                    noFileView.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Only the page-preview event acts; other SplitResult values such as SplitSuccess
                // or SplitError are ignored, and a value of another type throws at the cast.
                if (Intrinsics.areEqual((SplitResult) obj, OpenPagePreview.INSTANCE)) {
                    this.fragment.openPDFPagePreview();
                }
                return Unit.INSTANCE;
            default: {
                SplitPdfUiState splitPdfUiState = (SplitPdfUiState) obj;
                FragmentProtectPdfBinding fragmentProtectPdfBinding = SplitPdfSelectionFragment.access$getBinding(this.fragment);
                View view = fragmentProtectPdfBinding.searchToolbar;
                // Search mode shows the toolbar; otherwise the toolbar is removed from the layout.
                if (splitPdfUiState.searchMode) {
                    if (view.getVisibility() != 0) {
                        view.setVisibility(0);
                    }
                } else if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                }
                // Focus is requested before the keyboard opens so typing goes to the search field;
                // this runs on every emission with search mode on, not only when it switches on.
                if (splitPdfUiState.searchMode) {
                    AppCompatEditText appCompatEditText = fragmentProtectPdfBinding.searchInput;
                    appCompatEditText.requestFocus();
                    ViewUtilsKt.showKeyboard(appCompatEditText);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
