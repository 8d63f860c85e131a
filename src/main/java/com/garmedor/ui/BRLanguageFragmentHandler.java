/*
 * A single Function1 class serves as three BRLanguageFragment callbacks, chosen by type. Type 0
 * handles a language item click and casts the argument to Language. Type 1 handles the next click
 * and any other type handles the back click, and both cast the argument to View.
 */
package com.garmedor.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.app.language.Language;
import com.dortalor.pdf.reader.presentation.language.BRLanguageFragment;

public final class BRLanguageFragmentHandler implements Function1 {
    // Selects which fragment callback this instance runs.
    public final int type;
    public final BRLanguageFragment fragment;

    public BRLanguageFragmentHandler(BRLanguageFragment bRLanguageFragment, int i) {
        this.type = i;
        this.fragment = bRLanguageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return BRLanguageFragment.onLanguageItemClick(this.fragment, (Language) obj);
            case 1:
                return BRLanguageFragment.onNextClick(this.fragment, (View) obj);
            // Any type other than 0 or 1 lands here.
            default:
                return BRLanguageFragment.onBackClick(this.fragment, (View) obj);
        }
    }
}
