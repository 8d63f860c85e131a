/*
 * A Function1 that dispatches to a LanguageFragment callback chosen by type. Types 0, 1 and 2
 * handle the back, apply and close clicks and cast the argument to View. Any other type treats the
 * argument as a Language item click.
 */
package com.garmedor.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.app.language.Language;
import com.dortalor.pdf.reader.presentation.language.LanguageFragment;

public final class LanguageFragmentListener implements Function1 {
    // Selects which fragment callback this instance runs.
    public final int type;
    public final LanguageFragment fragment;

    public LanguageFragmentListener(LanguageFragment languageFragment, int i) {
        this.type = i;
        this.fragment = languageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return LanguageFragment.onBackClick(this.fragment, (View) obj);
            case 1:
                return LanguageFragment.onApplyClick(this.fragment, (View) obj);
            case 2:
                return LanguageFragment.onCloseClick(this.fragment, (View) obj);
            // The selected language goes to the view model, the ad view in widgetAdView is
            // reloaded, and Unit is returned because Function1 must yield a value.
            default:
                Language language = (Language) obj;
                LanguageFragment languageFragment = this.fragment;
                languageFragment.getViewModel().handleClickLanguageItem(language);
                languageFragment.reCallLoadAdView(languageFragment.widgetAdView);
                return Unit.INSTANCE;
        }
    }
}
