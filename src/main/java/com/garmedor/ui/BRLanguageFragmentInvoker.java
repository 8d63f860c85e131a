/*
 * A Function0 that calls one of the fragment's static producers, chosen by type. Type 0 calls
 * produceOwner, type 1 calls produceStore, and any other value calls produceFactory, each given
 * the held fragment.
 */
package com.garmedor.ui;

import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment;

import kotlin.jvm.functions.Function0;

public final class BRLanguageFragmentInvoker implements Function0 {
    // Selects which fragment callback this instance runs.
    public final int type;
    public final BRLanguageFragment fragment;

    public BRLanguageFragmentInvoker(BRLanguageFragment bRLanguageFragment, int i) {
        this.type = i;
        this.fragment = bRLanguageFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return BRLanguageFragment.produceOwner(this.fragment);
            case 1:
                return BRLanguageFragment.produceStore(this.fragment);
            // Any type other than 0 or 1 calls produceFactory.
            default:
                return BRLanguageFragment.produceFactory(this.fragment);
        }
    }
}
