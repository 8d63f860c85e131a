/*
 * Collects two flows for ProtectPDFFragment, with the branch chosen by type. Type 0 takes UiResult
 * values and hands the document list of each SuccessResult to the fragment. Any other type takes
 * ProtectPdfUiState values and shows or hides the search toolbar.
 */
package com.app.protectpdf;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.reader.presentation.protect_pdf.ProtectPDFFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.dortalor.pdf.binding.FragmentProtectPdfBinding;
import kotlinx.coroutines.flow.FlowCollector;
import com.app.document.SuccessResult;
import com.app.document.UiResult;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProtectPdfStateCollector implements FlowCollector {
    public final int type;
    public final ProtectPDFFragment fragment;

    public ProtectPdfStateCollector(ProtectPDFFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                {
                    UiResult uiResult = (UiResult) obj;
                    boolean isSuccess = uiResult instanceof SuccessResult;
                    Object result = Unit.INSTANCE;
                    // Results that are not a success are dropped without touching the UI.
                    if (isSuccess) {
                        List list = ((SuccessResult) uiResult).data;
                        // handleListPdf is a suspend call. If it suspends, its COROUTINE_SUSPENDED
                        // marker must be returned so the caller's coroutine resumes later;
                        // otherwise emit reports completion with Unit.
                        Object handleListPdf = this.fragment.handleListPdf(list, continuation);
                        if (handleListPdf == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = handleListPdf;
                        }
                    }
                    return result;
                }
            default:
                {
                    ProtectPdfUiState protectPdfUiState = (ProtectPdfUiState) obj;
                    FragmentProtectPdfBinding binding = ProtectPDFFragment.access$getBinding(this.fragment);
                    View searchToolbar = binding.searchToolbar;
                    if (protectPdfUiState.searchMode) {
                        // 0 is View.VISIBLE and 8 is View.GONE. Visibility is set only when it
                        // differs, so a repeated state skips the call.
                        if (searchToolbar.getVisibility() != 0) {
                            searchToolbar.setVisibility(0);
                        }
                    } else if (searchToolbar.getVisibility() != 8) {
                        searchToolbar.setVisibility(8);
                    }
                    // Every emission with searchMode true refocuses the input and shows the
                    // keyboard, even if search was already on.
                    if (protectPdfUiState.searchMode) {
                        AppCompatEditText searchInput = binding.searchInput;
                        searchInput.requestFocus();
                        ViewUtilsKt.showKeyboard(searchInput);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
