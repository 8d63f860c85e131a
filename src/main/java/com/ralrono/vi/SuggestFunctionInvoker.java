/*
 * Wraps a fragment, a Triple and a kind into a no-argument function so the handling can run later;
 * calling it passes the fragment and Triple to one static fragment handler and returns its result.
 */
package com.ralrono.vi;

import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of two fragment callbacks, selected by kind.
 */
public final class SuggestFunctionInvoker implements Function0 {
    public final int kind;
    public final SuggestFunctionFragment fragment;
    public final Triple triple;

    public SuggestFunctionInvoker(SuggestFunctionFragment fragment, Triple triple, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.triple = triple;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches applyPrimaryTriple; every other value, negatives included, goes to
        // applySecondaryTriple.
        switch (this.kind) {
            case 0:
                return SuggestFunctionFragment.applyPrimaryTriple(this.fragment, this.triple);
            default:
                return SuggestFunctionFragment.applySecondaryTriple(this.fragment, this.triple);
        }
    }
}
