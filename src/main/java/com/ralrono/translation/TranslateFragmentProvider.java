/*
 * Wraps one of four TranslateFragment static callbacks as a no-argument Kotlin function, chosen by
 * kind and run against the stored fragment.
 */
package com.ralrono.translation;

import com.dortalor.pdf.reader.presentation.translate.TranslateFragment;

import kotlin.jvm.functions.Function0;

public final class TranslateFragmentProvider implements Function0 {
    // Selects which fragment callback this instance runs
    public final int kind;
    public final TranslateFragment fragment;

    public TranslateFragmentProvider(TranslateFragment translateFragment, int i) {
        this.kind = i;
        this.fragment = translateFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TranslateFragment.finishActivityOnErrorDismiss(this.fragment);
            case 1:
                return TranslateFragment.fetchFontAssetsOnRetry(this.fragment);
            case 2:
                return TranslateFragment.finishActivityOnDismiss(this.fragment);
            // Any kind other than 0, 1 or 2, including negative values, runs
            // finishActivityOnCancel.
            default:
                return TranslateFragment.finishActivityOnCancel(this.fragment);
        }
    }
}
