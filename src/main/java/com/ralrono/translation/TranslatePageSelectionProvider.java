/*
 * Wraps a TranslatePageSelectionFragment static callback as a no-argument Kotlin function, picked
 * by kind and run on the stored fragment.
 */
package com.ralrono.translation;

import com.dortalor.pdf.reader.presentation.translate.TranslatePageSelectionFragment;

import kotlin.jvm.functions.Function0;

public final class TranslatePageSelectionProvider implements Function0 {
    // Selects which fragment callback this instance runs
    public final int kind;
    public final TranslatePageSelectionFragment fragment;

    public TranslatePageSelectionProvider(TranslatePageSelectionFragment translatePageSelectionFragment, int i) {
        this.kind = i;
        this.fragment = translatePageSelectionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslatePageSelectionFragment.onBackPressedConfirmed(this.fragment);
            // Every kind except 0 runs onRewardGranted, so only kind 0 leads to
            // onBackPressedConfirmed.
            default:
                return TranslatePageSelectionFragment.onRewardGranted(this.fragment);
        }
    }
}
