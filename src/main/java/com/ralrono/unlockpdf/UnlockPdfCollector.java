/*
 * Flow collector for the unlock-PDF fragment with two roles chosen by kind. Kind 0 takes a
 * UiResult and, on success, hands its data to the view model's suspending filterLockedList. Any
 * other kind renders an UnlockPdfUiState: it shows or hides the search bar, opens the keyboard in
 * search mode, reloads the adapter, and sets the loading and empty views.
 */
package com.ralrono.unlockpdf;

import android.view.View;

import com.dortalor.global.ui.ViewUtilsKt;
import com.dortalor.pdf.reader.presentation.unlock_pdf.UnlockPdfFragment;
import kotlin.coroutines.Continuation;
import com.dortalor.pdf.binding.FragmentProtectPdfBinding;
import kotlinx.coroutines.flow.FlowCollector;
import com.app.lang.NoValue;
import com.app.document.SuccessResult;
import com.app.document.UiResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UnlockPdfCollector implements FlowCollector {
    public final int kind;
    public final UnlockPdfFragment fragment;

    public UnlockPdfCollector(UnlockPdfFragment unlockPdfFragment, int i) {
        this.kind = i;
        this.fragment = unlockPdfFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiResult result = (UiResult) obj;
                boolean isSuccess = result instanceof SuccessResult;
                Object outcome = NoValue.INSTANCE;
                if (isSuccess) {
                    // The collector's continuation is passed on, so when filtering suspends, this
                    // emission waits until it resumes.
                    Object filtered = this.fragment.getUnlockPdfViewModel().filterLockedList(((SuccessResult) result).data, continuation);
                    // Pass suspension on to the caller; otherwise finish with no value
                    if (filtered == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = filtered;
                    }
                }
                return outcome;
            }
            default: {
                UnlockPdfUiState state = (UnlockPdfUiState) obj;
                UnlockPdfFragment unlockPdfFragment = this.fragment;
                FragmentProtectPdfBinding binding = UnlockPdfFragment.access$getBinding(unlockPdfFragment);
                View searchBar = binding.searchBar;
                if (state.searchMode) {
                    // Visibility is set only when it differs, which avoids redundant view updates
                    // on repeated states.
                    if (searchBar.getVisibility() != View.VISIBLE) {
                        searchBar.setVisibility(View.VISIBLE);
                    }
                } else if (searchBar.getVisibility() != View.GONE) {
                    searchBar.setVisibility(View.GONE);
                }
                // The keyboard is shown on every emission in search mode, not only when the bar
                // first appears.
                if (state.searchMode) {
                    ViewUtilsKt.showKeyboard(binding.searchInput);
                }
                // The adapter items and the empty check read the view model's current state value,
                // not the emitted state, so they reflect the latest list even when this emission
                // is older.
                unlockPdfFragment.getPdfFileAdapter().setItems(((UnlockPdfUiState) unlockPdfFragment.getUnlockPdfViewModel().getUiState().getValue()).listPdfUnlocked);
                View loadingView = UnlockPdfFragment.access$getBinding(unlockPdfFragment).loadingView;
                boolean isLoading = state.isLoading;
                if (isLoading) {
                    if (loadingView.getVisibility() != View.VISIBLE) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } else if (loadingView.getVisibility() != View.GONE) {
                    loadingView.setVisibility(View.GONE);
                }
                View emptyView = UnlockPdfFragment.access$getBinding(unlockPdfFragment).emptyView;
                // The empty view shows only when the current list is empty and the emitted state
                // is not loading. For example, an empty list with isLoading true shows the loading
                // view and hides the empty view.
                if (((UnlockPdfUiState) unlockPdfFragment.getUnlockPdfViewModel().getUiState().getValue()).listPdfUnlocked.isEmpty() && !isLoading) {
                    if (emptyView.getVisibility() != View.VISIBLE) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (emptyView.getVisibility() != View.GONE) {
                    emptyView.setVisibility(View.GONE);
                }
                return NoValue.INSTANCE;
            }
        }
    }
}
