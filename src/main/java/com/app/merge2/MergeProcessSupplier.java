/*
 * Wraps one of four fragment actions as a no-argument Kotlin function, picked by the kind fixed at
 * construction. Kinds 0 to 2 forward to the fragment's quit-merge handlers and return their
 * results. Any other kind removes the merge loading overlay itself and returns Unit.
 */
package com.app.merge2;

import android.view.ViewGroup;

import com.dortalor.pdf.binding.LoadingAnimBinding;
import com.dortalor.pdf.reader.presentation.merge.process.MergeProcessFragment;

import kotlin.jvm.functions.Function0;

public final class MergeProcessSupplier implements Function0 {
    public final int kind;
    public final MergeProcessFragment fragment;

    public MergeProcessSupplier(MergeProcessFragment mergeProcessFragment, int i) {
        this.kind = i;
        this.fragment = mergeProcessFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MergeProcessFragment mergeProcessFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return MergeProcessFragment.onQuitMergeConfirmed(mergeProcessFragment);
            case 1:
                return MergeProcessFragment.onQuitMergeAccepted(mergeProcessFragment);
            case 2:
                return MergeProcessFragment.onQuitMergeDeclined(mergeProcessFragment);
            default:
                // Removes the loading overlay from the fragment's root view
                ViewGroup rootView = MergeProcessFragment.access$getBinding(mergeProcessFragment).rootLayout;
                // This is the same teardown as MergeProcessHandler's message 4, but it leaves the
                // processing flag alone; nulling the field makes later null checks see no overlay.
                LoadingAnimBinding loadingBinding = mergeProcessFragment.layoutLoadingMergeBinding;
                rootView.removeView(loadingBinding != null ? loadingBinding.rootLayout : null);
                mergeProcessFragment.layoutLoadingMergeBinding = null;
                return kotlin.Unit.INSTANCE;
        }
    }
}
